/*
 * Returned by createUser, login, autologin and both social logins; it includes a token string.
 */
package com.obbetec.recordplay.Models;

public final class ContextDTO {
    public String token;
    public String type;
    public String accountStatus;
    public String subscriptionProduct;
    public String email;
    public String name;
    public String imageUrl;
    public String facebookUserId;
}
