/*
 * Builds a GetLiveEvents request for a date range and declares the reply, which carries events and
 * countries. The formatted start date and the optional end date go into a nested map that becomes
 * the single "criteria" parameter.
 */
package com.fennobex.ottvs.call.getLiveEvents

import com.fennobex.ottvs.call.Call
import com.fennobex.ottvs.models.LiveEvent
import com.fennobex.ottvs.models.LiveEventCountry
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class GetLiveEventsCall(startDate: Date, endDate: Date? = null):
        Call<GetLiveEventsCall.GetLiveEventsResponse>(
                GetLiveEventsResponse::class.java
        ) {
    init {
        val dateStartString = formatDate(startDate)

        val criteria = hashMapOf<String, String>()
        criteria["dateStart"] = dateStartString

        // With no end date, "dateEnd" is left out entirely rather than sent empty.
        endDate?.let {
            val dateEndString = formatDate(it)
            criteria["dateEnd"] = dateEndString
        }

        parameters["criteria"] = criteria
    }

    override fun endpoint(): String {
        return "/GetLiveEvents"
    }

    /**
     * Formats to minute precision in the America/Sao_Paulo zone, whatever the device zone is, and
     * drops seconds. For example, 12:30 UTC becomes "T09:30" while that zone is three hours behind
     * UTC.
     */
    private fun formatDate(date: Date): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm")
        simpleDateFormat.timeZone = TimeZone.getTimeZone("America/Sao_Paulo")
        return simpleDateFormat.format(date)
    }

    class GetLiveEventsResponse {

        @SerializedName("GetLiveEventsResult")
        var getLiveEventsResult: GetLiveEventsResult? = null
    }

    class GetLiveEventsResult {
        @SerializedName("Result")
        var result: Int? = null

        /**
         * These keys are matched in lowercase, unlike "Result", so the JSON must use "liveEvents"
         * and "countries" exactly.
         */
        @SerializedName("liveEvents")
        var liveEvents: List<LiveEvent>? = null

        @SerializedName("countries")
        var countries: List<LiveEventCountry>? = null
    }
}
