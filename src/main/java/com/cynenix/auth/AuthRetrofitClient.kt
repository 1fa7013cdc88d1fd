/*
 * Declares a Retrofit POST to the relative path email-exists that sends an email and returns
 * whether it exists.
 */
package com.cynenix.auth

import com.squareup.moshi.JsonClass
import retrofit2.http.Body
import retrofit2.http.POST as o_2

interface AuthRetrofitClient {

    @JsonClass(generateAdapter = true)
    data class Request(val email: String)

    @JsonClass(generateAdapter = true)
    data class Response(val exists: Boolean)

    @o_2("email-exists")
    suspend fun emailExists(@Body body: Request): Response
}
