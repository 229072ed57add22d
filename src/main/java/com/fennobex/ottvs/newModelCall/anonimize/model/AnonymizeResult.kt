/*
 * Nested anonymize outcome: an integer code read from "Result", plus an optional message that
 * defaults to null.
 */
package com.fennobex.ottvs.newModelCall.anonimize.model

import com.google.gson.annotations.SerializedName

data class AnonymizeResult(
    @SerializedName("Result")
    val result: Int,
    @SerializedName("message")
    val message: String? = null
)
