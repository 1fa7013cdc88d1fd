/*
 * Reads and writes ChallengeDetailsDestination.Params as a JSON object keyed by "challengeId" and
 * "challenge". fromJson collects fields in any order, records in a bitmask whether "challenge"
 * appeared, then builds Params directly or through the defaults-aware constructor so that an
 * absent challenge takes its Kotlin default.
 */
package com.cynenix.android.screen.challenges.details

import com.cynenix.base.model.Challenge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class ChallengeDetailsDestination_ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ChallengeDetailsDestination.Params>() {
  /**
   * selectName returns the index of the matching name, so the order here must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("challengeId", "challenge")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "challengeId")

  private val challengeAdapter: JsonAdapter<Challenge?> = moshi.adapter(Challenge::class.java,
      emptySet(), "challenge")

  @Volatile
  private var constructorRef: Constructor<ChallengeDetailsDestination.Params>? = null

  override fun fromJson(reader: JsonReader): ChallengeDetailsDestination.Params {
    var challengeId: String? = null
    var challenge: Challenge? = null
    // Starts with all bits set; a set bit asks the defaults constructor to use that parameter's
    // default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws here; an absent key only fails after the whole object is
        // read.
        0 -> challengeId = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("challengeId", "challengeId", reader)
        1 -> {
          challenge = challengeAdapter.fromJson(reader)
          // The bit is cleared even when the value is null, so an explicit null counts as
          // supplied.
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // {"challengeId":"42","challenge":null} leaves the mask equal to this value and calls the
    // constructor directly, while {"challengeId":"42"} keeps -1 and goes the reflective way.
    if (mask == 0xfffffffd.toInt()) {
      return ChallengeDetailsDestination.Params(
          challengeId = challengeId ?: throw missingProperty("challengeId", "challengeId", reader),
          challenge = challenge
      )
    }
    val localConstructor: Constructor<ChallengeDetailsDestination.Params> = this.constructorRef ?:
        ChallengeDetailsDestination.Params::class.java.getDeclaredConstructor(String::class.java,
            Challenge::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // The trailing null fills the marker parameter; bit 1 of mask makes challenge take its
    // default.
    return localConstructor.newInstance(
        challengeId ?: throw missingProperty("challengeId", "challengeId", reader),
        challenge,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ChallengeDetailsDestination.Params?) {
    if (value == null) {
      // Nullable values must go through a nullSafe wrapper instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("challengeId")
    stringAdapter.toJson(writer, value.challengeId)
    writer.name("challenge")
    challengeAdapter.toJson(writer, value.challenge)
    writer.endObject()
  }

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("ChallengeDetailsDestination.Params").append(')')
    }
}
