/*
 * Builds a request to the GetLiveEvent endpoint for one live event id. It also declares the
 * Gson-mapped reply: a wrapper holding a result code and that event.
 */
package com.fennobex.ottvs.call.getLiveEvent

import com.fennobex.ottvs.call.Call
import com.fennobex.ottvs.models.LiveEvent
import com.google.gson.annotations.SerializedName

class GetLiveEventCall(
        liveEventId: Int
): Call<GetLiveEventCall.GetLiveEventResponse>(
        GetLiveEventResponse::class.java
) {
    init {
        parameters["LiveEventId"] = liveEventId
    }

    override fun endpoint(): String {
        return "/GetLiveEvent"
    }

    class GetLiveEventResponse {

        @SerializedName("GetLiveEventResult")
        var getLiveEventResult: GetLiveEventResult? = null
    }

    /**
     * Both fields default to null and stay null when the JSON lacks a "Result" or "LiveEvent" key.
     */
    class GetLiveEventResult {
        @SerializedName("Result")
        var result: Int? = null

        @SerializedName("LiveEvent")
        var liveEvent: LiveEvent? = null
    }
}
