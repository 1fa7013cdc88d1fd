/*
 * Builds one Moshi JSON codec for Challenge and shares it under two names.
 */
package app.challenge.summary

import com.cynenix.base.model.Challenge
import com.cynenix.base.util.LocalDateTimeAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import json.ParamsEncoder

/**
 * The challenge that the details screen hands to the result screen ("/challengeProgressReport/{challenge}") as JSON,
 * built the way the challenge details route builds its params codec.
 */
object ChallengeSerializer {
    /**
     * The date-time adapter is added before the reflective Kotlin factory, so Moshi uses it for
     * LocalDateTime fields and falls back to reflection for the rest.
     */
    val codec: ParamsEncoder<Challenge> = ParamsEncoder(
        Moshi.Builder().add(LocalDateTimeAdapter()).add(KotlinJsonAdapterFactory()).build().adapter(Challenge::class.java)
    )
    val paramsCodec: ParamsEncoder<Challenge> = codec
}
