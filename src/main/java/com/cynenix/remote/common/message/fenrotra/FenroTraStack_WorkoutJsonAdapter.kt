/*
 * Converts FenroTraStack.Workout to and from a JSON object with imageUrl, topLabel and
 * bottomLabel. imageUrl is nullable, so an explicit null and an absent key both leave it null. The
 * two labels go through a non-null String adapter: a JSON null label throws while reading, and an
 * absent label throws after the object closes. toJson passes all three values to their adapters in
 * a fixed order, and a null imageUrl goes to the nullable adapter instead of throwing.
 */
package com.cynenix.remote.common.message.fenrotra

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FenroTraStack_WorkoutJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FenroTraStack.Workout>() {

    /**
     * A key's index here is what selectName returns, matching when branches 0, 1 and 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("imageUrl", "topLabel", "bottomLabel")
    /**
     * Both adapters are requested for String::class.java. The nullable and non-null declarations
     * only change how this class checks fromJson results.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "imageUrl"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "topLabel"
    )
    
    override fun fromJson(reader: JsonReader): FenroTraStack.Workout {
        var imageUrl: String? = null
        var topLabel: String? = null
        var bottomLabel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check, so a JSON null is stored as is, and a repeated key
                // overwrites the earlier value.
                0 -> imageUrl = nullableStringAdapter.fromJson(reader)
                1 -> topLabel =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "topLabel",
                        "topLabel",
                        reader
                    )
    
                2 -> bottomLabel =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bottomLabel",
                        "bottomLabel",
                        reader
                    )
    
                -1 -> {
                    // Unknown keys are skipped together with their full value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"topLabel":"A","bottomLabel":"B"} yields Workout(imageUrl = null, topLabel =
        // "A", bottomLabel = "B"), and dropping bottomLabel instead throws missingProperty.
        return FenroTraStack.Workout(
            imageUrl = imageUrl,
            topLabel = topLabel ?: throw Util.missingProperty("topLabel", "topLabel", reader),
            bottomLabel = bottomLabel ?: throw Util.missingProperty("bottomLabel", "bottomLabel",
                    reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value: FenroTraStack.Workout?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("topLabel")
        stringAdapter.toJson(writer, value.topLabel)
        writer.name("bottomLabel")
        stringAdapter.toJson(writer, value.bottomLabel)
        writer.endObject()
    }
    
    /**
     * 49 matches the length of "GeneratedJsonAdapter(FenroTraStack.Workout)".
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("FenroTraStack.Workout").append(')')
    }
}
