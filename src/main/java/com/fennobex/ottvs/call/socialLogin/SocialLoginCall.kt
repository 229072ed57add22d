/*
 * Sends a social login service name and code to the SocialLogin endpoint and reads back a result
 * code, a message and optional credentials.
 */
package com.fennobex.ottvs.call.socialLogin

import com.fennobex.ottvs.call.Call
import com.google.gson.annotations.SerializedName

class SocialLoginCall(
    service:String? = null,
    code: String? = null
) : Call<SocialLoginCall.SocialLoginResponse>(
    SocialLoginResponse::class.java
) {
    /**
     * Changing these fields after construction does not update parameters, which init fills only
     * once.
     */
    var service: String? = null
    var code: String? = null

    init {
        this.service = service
        this.code = code
        // Both keys are set even when their value is null, unlike the optional keys in the other
        // calls.
        parameters["Service"] = this.service
        parameters["Code"] = this.code
    }

    class SocialLoginResponse(
        @SerializedName("SocialLoginResult")
        var socialLoginResult: SocialLoginResult
    )

    class SocialLoginResult (
        @SerializedName("Result")
        var result: Int,
        @SerializedName("Message")
        var message: String?,
        @SerializedName("UserName")
        val userName: String? = null,
        @SerializedName("Password")
        val password: String? = null
    )

    override fun endpoint(): String {
        return "/SocialLogin"
    }
}
