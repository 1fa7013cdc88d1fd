/*
 * Converts AssignMotionAlgorithmRemoteRequest to and from JSON with Moshi, using the keys
 * trackerIds, algorithm and requestId. The constructor gets one delegate adapter for each key from
 * the Moshi instance it is given. fromJson collects the values into locals and builds the request
 * only after the whole object has been read. requestId is not a constructor parameter, so it is
 * set on the finished object afterwards.
 */
package com.cynenix.remote.common.message.tracker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tracker.MotionAlgorithm

class AssignMotionAlgorithmRemoteRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AssignMotionAlgorithmRemoteRequest>() {
  /**
   * The index order must match the when branches in fromJson: 0 is trackerIds, 1 is algorithm and
   * 2 is requestId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("trackerIds", "algorithm",
      "requestId")

  private val trackerIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "trackerIds")

  private val algorithmAdapter: JsonAdapter<MotionAlgorithm> = moshi.adapter(MotionAlgorithm::class.java, emptySet(),
      "algorithm")

  private val requestIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  override fun fromJson(reader: JsonReader): AssignMotionAlgorithmRemoteRequest {
    var trackerIds: List<String>? = null
    var algorithm: MotionAlgorithm? = null
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index, or -1 for a key not in options. If a key repeats, the
      // later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> trackerIds = trackerIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackerIds",
            "trackerIds", reader)
        1 -> algorithm = algorithmAdapter.fromJson(reader) ?: throw Util.unexpectedNull("algorithm",
            "algorithm", reader)
        2 -> requestId = requestIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId", "requestId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing trackerIds or algorithm key fails here with missingProperty. An explicit null for
    // either key has already failed in the loop with unexpectedNull.
    return AssignMotionAlgorithmRemoteRequest(
        trackerIds = trackerIds ?: throw Util.missingProperty("trackerIds", "trackerIds", reader),
        algorithm = algorithm ?: throw Util.missingProperty("algorithm", "algorithm", reader)
    ).apply {
      // If the JSON has no requestId key, the value the base class already set is kept.
      this.requestId = requestId ?: this.requestId
    }
  }

  /**
   * Keys are always written in the same order, and the adapters used are the same ones fromJson
   * uses.
   */
  override fun toJson(writer: JsonWriter, value: AssignMotionAlgorithmRemoteRequest?) {
    if (value ==
        null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trackerIds")
    trackerIdsAdapter.toJson(writer, value.trackerIds)
    writer.name("algorithm")
    algorithmAdapter.toJson(writer, value.algorithm)
    writer.name("requestId")
    requestIdAdapter.toJson(writer, value.requestId)
    writer.endObject()
  }

  /**
   * The capacity of 56 is the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 34 for the class name and 1 for ")".
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("AssignMotionAlgorithmRemoteRequest").append(')') }
}
