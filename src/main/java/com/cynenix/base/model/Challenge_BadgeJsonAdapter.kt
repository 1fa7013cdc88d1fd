/*
 * Converts JSON objects to and from Challenge.Badge with Moshi, using one String adapter for id,
 * name and imageUrl and one Int adapter for pointsRequirements and level. fromJson collects keys
 * in any order, skips unknown ones and requires all five fields. It throws unexpectedNull for an
 * explicit JSON null and missingProperty for an absent key. toJson writes the five keys back in a
 * fixed order. No field has a default here, so Badge is always built by its constructor directly,
 * without reflection.
 */
package com.cynenix.base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Challenge_BadgeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Challenge.Badge>() {
    /**
     * This order sets the selectName indices used in fromJson, from id at 0 through level at 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "imageUrl",
            "pointsRequirements",
            "level",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Shared by pointsRequirements and level despite its label; Int::class.java asks for the
     * primitive int adapter.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "pointsRequirements",
        )

    /**
     * Duplicate keys overwrite earlier values, so only the last occurrence of each key reaches the
     * Badge.
     */
    override fun fromJson(reader: JsonReader): Challenge.Badge {
        var id: String? = null
        var name: String? = null
        var imageUrl: String? = null
        var pointsRequirements: Int? = null
        var level: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skips the unknown name and its complete value so the next hasNext call sees
                    // the following key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    id =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )

                1 ->
                    name =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader,
                        )

                2 ->
                    imageUrl =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "imageUrl",
                            "imageUrl",
                            reader,
                        )

                3 ->
                    pointsRequirements =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "pointsRequirements",
                            "pointsRequirements",
                            reader,
                        )

                4 ->
                    level =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "level",
                            "level",
                            reader,
                        )
            }
        }

        reader.endObject()

        // All five arguments are required; for example, a badge object without level passes the
        // loop and then fails here with missingProperty for level.
        return Challenge.Badge(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            pointsRequirements
                ?: throw Util.missingProperty(
                    "pointsRequirements",
                    "pointsRequirements",
                    reader,
                ),
            level ?: throw Util.missingProperty("level", "level", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Challenge.Badge?,
    ) {
        // Non-null only; nullable call sites need nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("pointsRequirements")
        intAdapter.toJson(writer, value_.pointsRequirements)
        writer.name("level")
        intAdapter.toJson(writer, value_.level)
        writer.endObject()
    }

    /**
     * The capacity 37 equals the label length: 21 for the prefix, 15 for Challenge.Badge and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("Challenge.Badge").append(')') }
}
