/*
 * Reads and writes AppUpdateResponse JSON with Moshi by handing each field to a per-type adapter
 * fetched from the Moshi instance at construction. fromJson walks the object's names once,
 * matching them against a fixed option list. It builds the response only after endObject, so all
 * three fields must be present. toJson writes the fields in a fixed order under their JSON names.
 */
package com.cynenix.network.update

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppUpdateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppUpdateResponse>() {
  /**
   * The position of each name here is the index that selectName returns: 0 appVersion, 1
   * mandatory, 2 package. Reordering this list without changing the when branches would assign
   * values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appVersion", "mandatory",
      "package")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appVersion")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "mandatory")

  private val otaPackageAdapter: JsonAdapter<AppUpdateResponse.OtaPackage> =
      moshi.adapter(AppUpdateResponse.OtaPackage::class.java, emptySet(), "otaPackage")

  override fun fromJson(reader: JsonReader): AppUpdateResponse {
    var appVersion: String? = null
    var mandatory: Boolean? = null
    var otaPackage: AppUpdateResponse.OtaPackage? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options, and that name and its value are skipped,
      // so extra keys are ignored. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, which is distinct from the key being absent.
        0 -> appVersion = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("appVersion", "appVersion", reader)
        1 -> mandatory = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("mandatory", "mandatory", reader)
        2 -> otaPackage = otaPackageAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("otaPackage", "package", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught only here, after the whole object is read. The error names both the
    // Kotlin and JSON names, for example otaPackage and package.
    return AppUpdateResponse(
        appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
        mandatory = mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader),
        otaPackage = otaPackage ?: throw Util.missingProperty("otaPackage", "package",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppUpdateResponse?) {
    // This adapter rejects null itself; wrapping it with nullSafe writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appVersion")
    stringAdapter.toJson(writer, value_.appVersion)
    writer.name("mandatory")
    booleanAdapter.toJson(writer, value_.mandatory)
    writer.name("package")
    otaPackageAdapter.toJson(writer, value_.otaPackage)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AppUpdateResponse").append(')') }
}
