package com.obbetec.recordplay.Interfaces;

/**
 * <p>An interface for Alert Dialogs events</p>
 */
public interface OnMessageCallback {
	void OnOkClicked();
	/**
	 * Only this callback carries input; the other two pass no values.
	 */
	void OnProfileOkClicked(String id, String name);
	void OnCancelClicked();
}
