/*
 * Account data from getUser. billingDay is boxed and may be null, and addonsList holds AddonDTO
 * entries.
 */
package com.obbetec.recordplay.Models;

import java.util.List;

public final class UserDTO {
    public List<AddonDTO> addonsList;
    public Integer billingDay;
    public String email;
    public String facebookUserId;
    public String imageUrl;
    public String name;
    public String phoneNumber;
    public String subscriptionProduct;
    public String type;
}
