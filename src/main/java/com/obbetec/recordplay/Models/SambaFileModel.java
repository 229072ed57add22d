/*
 * File entry of SambaMediaModel: a url plus a SambaFileInfoModel.
 */
package com.obbetec.recordplay.Models;

public final class SambaFileModel {
	public SambaFileInfoModel fileInfo;
	public String url;
}
