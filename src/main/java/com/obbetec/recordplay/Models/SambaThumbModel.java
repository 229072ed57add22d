/*
 * One thumbnail: a url plus an int width and height.
 */
package com.obbetec.recordplay.Models;

public final class SambaThumbModel {
	public String url;
	public int width;
	public int height;
}
