/*
 * Builds a GetSubscriptionSubPlan request for one subscription plan id. It declares the
 * Gson-mapped reply: a result code and the list of sub-plans under that plan.
 */
package com.fennobex.ottvs.call.getSubscriptionSubPlan

import com.fennobex.ottvs.call.Call
import com.fennobex.ottvs.models.SubscriptionSubPlan
import com.google.gson.annotations.SerializedName

class GetSubscriptionSubPlanCall(subscriptionPlanId: Int) :
    Call<GetSubscriptionSubPlanCall.GetSubscriptionSubPlanResponse>(
        GetSubscriptionSubPlanResponse::class.java
    ) {
    init {
        parameters["SubscriptionPlanId"] = subscriptionPlanId
    }

    override fun endpoint(): String {
        return "/GetSubscriptionSubPlan"
    }

    class GetSubscriptionSubPlanResponse {
        @SerializedName("GetSubscriptionSubPlanResult")
        var getSubscriptionSubPlanResult: GetSubscriptionSubPlanResult? = null
    }

    /**
     * Both fields are nullable with null defaults, so callers must handle a missing "Result" or
     * "SubscriptionSubPlans" key.
     */
    class GetSubscriptionSubPlanResult {
        @SerializedName("Result")
        var result: Int? = null

        @SerializedName("SubscriptionSubPlans")
        var subscriptionSubPlans: List<SubscriptionSubPlan>? = null
    }
}
