/*
 * Holds a profile id and a name, both required by its only constructor.
 */
package com.obbetec.recordplay.Models.Params;

public class PutProfileParam {

    public String profileId;
    public String name;

    public PutProfileParam(String _profileId,String _name) {
        this.profileId = _profileId;
        this.name = _name;
    }

}
