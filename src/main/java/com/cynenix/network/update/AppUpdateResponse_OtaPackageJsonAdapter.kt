/*
 * Converts the nested package object between JSON and OtaPackage. It reads the single url key,
 * skips any other keys, and requires url to be present and non-null; toJson writes just that key.
 */
package com.cynenix.network.update

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppUpdateResponse_OtaPackageJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppUpdateResponse.OtaPackage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun fromJson(reader: JsonReader): AppUpdateResponse.OtaPackage {
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null url throws at once; a repeated url key keeps the last value.
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A package object without url, such as {}, fails here after the object has been fully
    // consumed.
    return AppUpdateResponse.OtaPackage(
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppUpdateResponse.OtaPackage?) {
    // Null input is refused; nullSafe must wrap the adapter to emit JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("AppUpdateResponse.OtaPackage").append(')') }
}
