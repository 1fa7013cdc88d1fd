/*
 * Holds three required strings, title, content and proTip, bound from JSON by Moshi.
 */
package com.cynenix.onboarding.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryUpdateItem(
    val title: String,
    val content: String,
    val proTip: String,
)
