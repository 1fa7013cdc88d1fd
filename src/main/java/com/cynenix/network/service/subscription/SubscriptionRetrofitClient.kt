/*
 * Retrofit declaration of the upgrade POST, whose path resolves against the Retrofit base URL; the
 * converter turns the Request body into JSON, and the raw Response comes back without throwing on
 * an error status.
 */
package com.cynenix.network.service.subscription

import com.squareup.moshi.JsonClass
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface SubscriptionRetrofitClient {

    @JsonClass(generateAdapter = true)
    data class Request(val customerId: String, val origin: String) {}

    @POST(".netlify/functions/upgradeMembership")
    suspend fun upgradeMembership(
        @HeaderMap headers: Map<String?, String?>?,
        @Body request: Request
    ): Response<Unit>
}
