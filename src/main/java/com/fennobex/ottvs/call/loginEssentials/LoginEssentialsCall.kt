/*
 * Sends a username and password, plus an optional source id, to the LoginEssentials endpoint. The
 * reply is read with LoginCall's LoginResult type.
 */
package com.fennobex.ottvs.call.loginEssentials

import com.fennobex.ottvs.call.Call
import com.fennobex.ottvs.call.login.LoginCall
import com.google.gson.annotations.SerializedName

class LoginEssentialsCall(
    username: String,
    password: String,
    sourceId: Int? = null
) : Call<LoginEssentialsCall.LoginEssentialsResponse>(
    LoginEssentialsResponse::class.java
) {
    init {
        parameters["Username"] = username
        parameters["Password"] = password

        // The key is lowercase "sourceId", unlike the capitalized keys above, and is left out when
        // no source id is given.
        sourceId?.let {
            parameters["sourceId"] = sourceId
        }
    }

    override fun endpoint(): String {
        return "/LoginEssentials"
    }

    class LoginEssentialsResponse(
        @SerializedName("LoginEssentialsResult")
        var loginEssentialsResult: LoginCall.LoginResult
    )
}
