/*
 * List of HomeItemDTO rows returned by getHomeModel and getHomeSimpleModel, plus the inherited
 * httpCode.
 */
package com.obbetec.recordplay.Models;

import java.util.List;

public final class HomeDTO extends ResponseDTO {
	public List<HomeItemDTO> items;
}
