/*
 * Returned by getProfiles and postProfile. index is an int here, but OnInitializationResult passes
 * it as a String.
 */
package com.obbetec.recordplay.Models;

public class ProfileDTO {
	public String _id;
	public String name;
	public int index;
}
