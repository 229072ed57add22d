/*
 * Top-level anonymize reply, whose nested result Gson reads from the "anonimizeResponse" key.
 */
package com.fennobex.ottvs.newModelCall.anonimize.model

import com.google.gson.annotations.SerializedName

data class AnonymizeResponse(
    @SerializedName("anonimizeResponse")
    val anonymizeResult: AnonymizeResult
)
