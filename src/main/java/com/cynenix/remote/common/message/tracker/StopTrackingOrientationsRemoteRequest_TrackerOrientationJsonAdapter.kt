/*
 * Converts one StopTrackingOrientationsRemoteRequest.TrackerOrientation to and from a JSON object
 * with the keys address and orientation. It is called once for each element of the enclosing
 * request's list. Both keys are mandatory: an explicit null throws during the read loop, and an
 * absent key throws when the object is built. Unknown keys are ignored.
 */
package com.cynenix.remote.common.message.tracker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StopTrackingOrientationsRemoteRequest_TrackerOrientationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StopTrackingOrientationsRemoteRequest.TrackerOrientation>() {
  /**
   * Index 0 is address and index 1 is orientation. The when in fromJson relies on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "orientation")

  private val addressAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address")

  private val orientationAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "orientation")

  override fun fromJson(reader: JsonReader):
      StopTrackingOrientationsRemoteRequest.TrackerOrientation {
    var address: String? = null
    var orientation: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"orientation":2,"address":"a","x":true} is read in any order: orientation
      // goes to branch 1, address goes to branch 0, and x returns -1 and is skipped.
      when (reader.selectName(options)) {
        0 -> address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        1 -> orientation = orientationAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("orientation", "orientation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs after endObject. A key that never appeared leaves its local as null, which
    // triggers missingProperty.
    return StopTrackingOrientationsRemoteRequest.TrackerOrientation(
        address = address ?: throw Util.missingProperty("address", "address", reader),
        orientation = orientation ?: throw Util.missingProperty("orientation", "orientation",
            reader)
    )
  }

  /**
   * A null value throws here, so a null element cannot be written unless the adapter is wrapped
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter,
      value: StopTrackingOrientationsRemoteRequest.TrackerOrientation?) {
    if (value ==
        null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    addressAdapter.toJson(writer, value.address)
    writer.name("orientation")
    orientationAdapter.toJson(writer, value.orientation)
    writer.endObject()
  }

  /**
   * The capacity is 78, which is 21 + 56 for
   * "StopTrackingOrientationsRemoteRequest.TrackerOrientation" + 1.
   */
  override fun toString(): String = buildString(78) {
      append("GeneratedJsonAdapter(").append("StopTrackingOrientationsRemoteRequest.TrackerOrientation").append(')') }
}
