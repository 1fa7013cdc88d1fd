/*
 * Holds one subscription record whose Moshi adapter requires id, status and customerId and lets
 * the other fields be null.
 */
package com.cynenix.base.model

import com.squareup.moshi.JsonClass
import app.workout2.BillingPeriod
import app.workout2.Progress

@JsonClass(generateAdapter = true)
data class Subscription (
    val id: String,
    val plan: BillingPeriod?,
    val status: Progress,
    val accountId: Int?,
    val createdAt: String?,
    val customerId: String,
    val hasOwnership: Boolean?,
    val activationCode: String?
)
