package com.obbetec.recordplay.Models;

/**
 * <p>Generic model class.</p>
 */
public class BaseModel {

}
