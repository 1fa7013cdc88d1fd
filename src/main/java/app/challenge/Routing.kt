/*
 * Exposes the celebration route's challenge codec and a fromJson shorthand over decode.
 */
package app.challenge

import com.cynenix.base.model.Challenge
import json.ParamsEncoder

/** The celebration route's ("/challengeCelebration/{challenge}") codec, under the names its view model reads. */
internal object Routing {
    /**
     * The cast is unchecked, so an adapter of another type fails only where a decoded value is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    val challengeAdapter: ParamsEncoder<Challenge> get() = BadgeEarnedChallenge.ADAPTER as ParamsEncoder<Challenge>
}

internal fun <T> ParamsEncoder<T>.fromJson(json: String): T? = decode(json)
