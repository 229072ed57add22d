package com.obbetec.recordplay.Interfaces;

/**
 * <p>An interface for single object result events</p>
 */
public interface OnObjectResult<Type> {
	/**
	 * Type is always a reference type, so a null response can be delivered.
	 */
	void OnResponse(Type response);
}
