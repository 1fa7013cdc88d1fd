/*
 * Holds one download's byte size and media URLs, each with a default value.
 */
package com.cynenix.base.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DownloadInfo(
    val sizeBytes: Int = 0,
    val videoUrl: String = "",
    val subtitleUrl: String? = null,
    val thumbnailUrl: String? = null,
)
