/*
 * Locale entry from getLocales, holding a string _id and a name.
 */
package com.obbetec.recordplay.Models;

public class LocaleDTO {
    public String _id;
    public String name;
}
