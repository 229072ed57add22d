/*
 * Addon entry in UserDTO. price is an abstract Number, so readers choose intValue or doubleValue.
 */
package com.obbetec.recordplay.Models;

public class AddonDTO {
    public String imageUrl;
    public Number price;
    public String name;
}
