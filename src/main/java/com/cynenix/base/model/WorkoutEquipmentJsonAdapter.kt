/*
 * Converts WorkoutEquipment to and from a JSON object with Moshi's streaming reader and writer.
 * fromJson gathers values into local holders. It rejects an explicit null for a required string as
 * soon as it is read, and a missing one after the object closes. toJson writes all four keys in
 * table order.
 */
package com.cynenix.base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WorkoutEquipmentJsonAdapter(moshi: Moshi) : JsonAdapter<WorkoutEquipment>() {
    /**
     * selectName returns indices 0 to 3 in this order, and they pick the when branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "iconUrl", "filterTag")
    /**
     * Shared by the three required strings id, name and iconUrl; filterTag uses the nullable
     * adapter below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "filterTag")

    override fun fromJson(reader: JsonReader): WorkoutEquipment {
        var id: String? = null
        var name: String? = null
        var iconUrl: String? = null
        var filterTag: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped along with its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required string fails at once; the same rule
                    // holds for name and iconUrl.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    iconUrl = stringAdapter.fromJson(reader)
                    if (iconUrl == null) throw Util.unexpectedNull("iconUrl", "iconUrl", reader)
                }
                // filterTag is optional: a JSON null and a missing key both leave it null.
                3 -> filterTag = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required keys never seen in the object are reported after it closes, id first.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (name == null) throw Util.missingProperty("name", "name", reader)
        if (iconUrl == null) throw Util.missingProperty("iconUrl", "iconUrl", reader)
        return WorkoutEquipment(id, name, iconUrl, filterTag)
    }

    override fun toJson(writer: JsonWriter, value_: WorkoutEquipment?) {
        // A null equipment is refused; wrapping with nullSafe() is needed to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("iconUrl")
        stringAdapter.toJson(writer, value_.iconUrl)
        writer.name("filterTag")
        nullableStringAdapter.toJson(writer, value_.filterTag)
        writer.endObject()
    }

    /**
     * Capacity 38 matches the result GeneratedJsonAdapter(WorkoutEquipment): 21 + 16 + 1
     * characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("WorkoutEquipment").append(')')
    }
}
