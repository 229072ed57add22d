package com.obbetec.recordplay.Interfaces;

import com.obbetec.recordplay.Models.ListResponseDTO;

/** 
 * <p>An interface for List of objects result events</p>
 */
public interface OnListResult<Type> {
	/**
	 * Receives the whole wrapper, so lastPage, id and title travel with the list.
	 */
	void OnResponse(ListResponseDTO<Type> response);
}
