/*
 * Converts StartWorkoutRemoteRequest.Workout to and from a JSON object with Moshi. fromJson
 * collects the three known keys, skips any others, and calls the constructor directly, since no
 * default handling is needed here. toJson writes the same three keys in order. workoutId is
 * required: a JSON null throws unexpectedNull and an absent key throws missingProperty.
 * collectionId and navigationSource become null when absent.
 */
package com.cynenix.remote.common.message.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartWorkoutRemoteRequest_WorkoutJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StartWorkoutRemoteRequest.Workout>() {
  private val options: JsonReader.Options = JsonReader.Options.of("workoutId", "collectionId",
      "navigationSource")

  /**
   * This is a primitive-type adapter for the required id, so fromJson still guards its result with
   * unexpectedNull.
   */
  private val workoutIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "workoutId")

  private val collectionIdAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "collectionId")

  private val navigationSourceAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "navigationSource")

  override fun toString(): String = "GeneratedJsonAdapter(StartWorkoutRemoteRequest.Workout)"

  override fun fromJson(reader: JsonReader): StartWorkoutRemoteRequest.Workout {
    var workoutId: Int? = null
    var collectionId: Int? = null
    var navigationSource: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // workoutId
          workoutId = workoutIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workoutId",
              "workoutId", reader)
        }
        1 -> {
          // collectionId
          collectionId = collectionIdAdapter.fromJson(reader)
        }
        2 -> {
          // navigationSource
          navigationSource = navigationSourceAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Key order in the input does not matter, because values are only combined after endObject,
    // and a repeated key keeps its last value.
    return StartWorkoutRemoteRequest.Workout(
        workoutId = workoutId ?: throw Util.missingProperty("workoutId", "workoutId", reader),
        collectionId = collectionId,
        navigationSource = navigationSource
    )
  }

  override fun toJson(writer: JsonWriter, value: StartWorkoutRemoteRequest.Workout?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("workoutId")
    workoutIdAdapter.toJson(writer, value.workoutId)
    writer.name("collectionId")
    collectionIdAdapter.toJson(writer, value.collectionId)
    writer.name("navigationSource")
    navigationSourceAdapter.toJson(writer, value.navigationSource)
    writer.endObject()
  }
}
