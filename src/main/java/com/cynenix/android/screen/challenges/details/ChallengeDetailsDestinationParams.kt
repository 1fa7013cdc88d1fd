/*
 * Carries the challenge id and an optional challenge object into the challenge details screen.
 */
package com.cynenix.android.screen.challenges.details

import com.cynenix.base.model.Challenge
import com.squareup.moshi.JsonClass

object ChallengeDetailsDestination {
    @JsonClass(generateAdapter = true)
    data class Params(
        val challengeId: String,
        val challenge: Challenge? = null,
    )
}
