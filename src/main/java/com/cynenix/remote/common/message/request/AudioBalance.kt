/*
 * Moshi reads and writes the @Json names, so the constant names never appear in the JSON.
 */
package com.cynenix.remote.common.message.request

import com.squareup.moshi.Json

/**
 * The mix of trainer voice and music on the console, under the console's names for the same three
 * choices as BalanceMode.
 */
enum class AudioBalance {
    @Json(name = "more_trainer") MORE_TRAINER,
    @Json(name = "more_music") MORE_MUSIC,
    @Json(name = "balanced") BALANCED
}
