/*
 * Request body for the anonymize call; Gson writes the user id under the JSON key "userid".
 */
package com.fennobex.ottvs.newModelCall.anonimize.model

import com.fennobex.ottvs.newModelCall.BaseRequest
import com.google.gson.annotations.SerializedName

data class AnonymizeRequest(
    @SerializedName("userid")
    val userId: Int
) : BaseRequest()
