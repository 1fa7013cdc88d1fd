/*
 * Converts StartWorkoutRemoteRequest.Music to and from JSON with Moshi. fromJson collects the five
 * properties in any order and skips unknown names. It calls the constructor directly, because
 * Music declares no defaults. mode and balance are required, while the other three become null
 * when absent or null. toJson writes all five names in declaration order.
 */
package com.cynenix.remote.common.message.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartWorkoutRemoteRequest_MusicJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StartWorkoutRemoteRequest.Music>() {
  /**
   * Indices 0 to 4 here select the when branches in fromJson.
   */
  private val options: Options = Options.of("mode", "balance", "stationId", "stationName",
      "musicSource")

  private val aggregateAdapterAdapter: JsonAdapter<MusicType> =
      moshi.adapter<MusicType>(MusicType::class.java, emptySet(), "mode")

  private val badgeTypeAdapter: JsonAdapter<AudioBalance> = moshi.adapter<AudioBalance>(AudioBalance::class.java,
      emptySet(), "balance")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "stationId")

  /**
   * Shared by stationName and musicSource.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "stationName")

  override fun fromJson(reader: JsonReader): StartWorkoutRemoteRequest.Music {
    var mode: MusicType? = null
    var balance: AudioBalance? = null
    var stationId: Int? = null
    var stationName: String? = null
    var musicSource: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the key and its entire value, so unknown fields do not stop parsing.
          reader.skipValue()
        }
        0 -> {
          // A JSON null for mode or balance throws unexpectedNull; a missing key is reported after
          // the loop by missingProperty.
          mode = aggregateAdapterAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode",
              reader)
        }
        1 -> {
          balance = badgeTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance",
              "balance", reader)
        }
        2 -> stationId = nullableIntAdapter.fromJson(reader)

        3 -> stationName = nullableStringAdapter.fromJson(reader)

        4 -> musicSource = nullableStringAdapter.fromJson(reader)

      }
    }
    reader.endObject()
    // No presence mask is needed: a nullable property with no value is simply passed as null,
    // since none has a default to fall back on.
    return StartWorkoutRemoteRequest.Music(
        mode = mode ?: throw Util.missingProperty("mode", "mode", reader),
        balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
        stationId = stationId,
        stationName = stationName,
        musicSource = musicSource,
    )
  }

  override fun toJson(writer: JsonWriter, value: StartWorkoutRemoteRequest.Music?) {
    // A null Music is rejected; a nullSafe() wrapper is needed to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mode")
    aggregateAdapterAdapter.toJson(writer, value.mode)
    writer.name("balance")
    badgeTypeAdapter.toJson(writer, value.balance)
    writer.name("stationId")
    nullableIntAdapter.toJson(writer, value.stationId)
    writer.name("stationName")
    nullableStringAdapter.toJson(writer, value.stationName)
    writer.name("musicSource")
    nullableStringAdapter.toJson(writer, value.musicSource)
    writer.endObject()
  }

  /**
   * 53 is only the initial buffer capacity.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("StartWorkoutRemoteRequest.Music").append(')') }
}
