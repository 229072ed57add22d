/*
 * Retrofit definition of the anonymize POST, whose target URL is computed at call time through
 * OTTVS instead of being fixed in the annotation.
 */
package com.fennobex.ottvs.newModelCall.anonimize.service

import com.fennobex.ottvs.OTTVS
import com.fennobex.ottvs.newModelCall.anonimize.model.AnonymizeRequest
import com.fennobex.ottvs.newModelCall.anonimize.model.AnonymizeResponse

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface AnonymizeService {
    @POST
    suspend fun anonymize(
        @Url endpointUrl: String = OTTVS.getEndpointUrl("/Anonimize"),
        @Body request: AnonymizeRequest
    ): AnonymizeResponse
}
