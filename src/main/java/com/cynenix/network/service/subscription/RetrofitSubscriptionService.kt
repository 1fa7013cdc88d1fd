/*
 * Calls the membership-upgrade endpoint for one customer and reports the outcome as a Result
 * instead of throwing. Only an HTTP status of exactly 200 counts as success. Any other status, and
 * any exception from the call, becomes a failure that is passed through failWith with the logger.
 */
package com.cynenix.network.service.subscription

import billing.SubscriptionService
import app.injection2.AuthSession
import app.logging.BreadcrumbLogger
import logging.failWith
import org.json.JSONException
import org.json.JSONObject

class RetrofitSubscriptionService(
    private val client: SubscriptionRetrofitClient,
    private val apiConfig: AuthSession,
) : SubscriptionService {
    private val logger = BreadcrumbLogger("RetrofitSubscriptionService")

    override suspend fun upgradeToAnnual(customerId: String): Result<Unit> {
        val headers = HashMap<String?, String?>().apply {
            put("x-api-key", apiConfig.supportUrl)
            put("Content-Type", "application/json")
        }
        val request = SubscriptionRetrofitClient.Request(
            customerId = customerId,
            origin = "android"
        )
        return try {
            logger.leaveRequestBreadcrumb("upgradeSubscriptionToAnnual", emptyMap())
            val response = client.upgradeMembership(headers, request)
            // For example, a 201 or a 204 also ends up here. With no error body, the message
            // becomes the text "null", which does not parse as JSON and stays as it is.
            if (response.raw().code != 200) {
                // Prefer the server's "message" field when the error body is JSON
                val error = response.errorBody()?.string().toString()
                var message = error
                try {
                    val json = JSONObject(error)
                    message = json.getString("message")
                } catch (_: JSONException) {
                }
                throw Exception(message)
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure<Unit>(e).failWith(logger)
        }
    }
}
