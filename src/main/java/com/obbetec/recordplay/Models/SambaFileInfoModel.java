/*
 * Width, height and duration of one file, all as ints.
 */
package com.obbetec.recordplay.Models;

public final class SambaFileInfoModel {
	public int width;
	public int height;
	public int duration;
}
