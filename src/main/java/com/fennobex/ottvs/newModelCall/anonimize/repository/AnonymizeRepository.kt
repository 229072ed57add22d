/*
 * Hides request building from callers by turning a bare user id into an AnonymizeRequest and
 * passing it to the injected service.
 */
package com.fennobex.ottvs.newModelCall.anonimize.repository

import com.fennobex.ottvs.newModelCall.anonimize.model.AnonymizeRequest
import com.fennobex.ottvs.newModelCall.anonimize.model.AnonymizeResponse
import com.fennobex.ottvs.newModelCall.anonimize.service.AnonymizeService

class AnonymizeRepository(val service: AnonymizeService) {

    /**
     * With no try/catch here, any failure the service throws reaches the caller unchanged.
     */
    suspend fun anonymize(userId: Int): AnonymizeResponse {
        return service.anonymize(request = AnonymizeRequest(userId = userId))
    }
}
