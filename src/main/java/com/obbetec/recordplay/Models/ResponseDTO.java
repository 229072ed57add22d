package com.obbetec.recordplay.Models;

/**
 * <p>Generic model class used in API responses</p>
 */
public class ResponseDTO {
    /**
     * httpCode is a primitive int, so it reads 0 until set.
     */
    public int httpCode;
}
