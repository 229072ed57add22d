/*
 * Mutable holder of a single public name, set directly or through the one-argument constructor.
 */
package com.obbetec.recordplay.Models.Params;

public class CreateProfileParam {

    public String name;
    public CreateProfileParam() {

    }

    public CreateProfileParam(String _name) {
        this.name = _name;
    }

}
