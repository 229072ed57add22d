/*
 * Final holder of a token, user details and a facebook flag.
 */
package com.obbetec.recordplay.Models.Params;

public final class SocialLoginParam {

    public String token;
    public String name;
    public String email;
    public String imageUrl;
    public String userId;
    public boolean facebook;

}
