/*
 * Converts AppUpdateRemoteMessage to and from a JSON object with the single field state, handing
 * the BadgeType value to the adapter Moshi supplies for that type. Unlike the request adapters,
 * state is a constructor parameter without a default, so parsing must see it.
 */
package com.cynenix.remote.common.message.ota.new_

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import remotestate.BadgeType

class AppUpdateRemoteMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppUpdateRemoteMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("state")

  private val stateAdapter: JsonAdapter<BadgeType> = moshi.adapter(BadgeType::class.java,
      emptySet(), "state")

  /**
   * Passing null throws; callers wrap this adapter with nullSafe() to allow nulls.
   */
  public override fun toJson(writer: JsonWriter, value_: AppUpdateRemoteMessage?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    stateAdapter.toJson(writer, value_.state)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AppUpdateRemoteMessage {
    var state: BadgeType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null state throws unexpectedNull; other names are skipped.
        0 -> state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppUpdateRemoteMessage(
      state = state ?: throw Util.missingProperty("state", "state", reader),
    )
  }

  /**
   * The capacity 44 is the 21-character prefix plus the 22-character class name and the
   * parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AppUpdateRemoteMessage").append(')') }
}
