/*
 * Moshi-serializable pair in which both segment and tags may be null.
 */
package com.cynenix.base.personalization.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSegment(
    val segment: String?,
    val tags: Set<String>?,
)
