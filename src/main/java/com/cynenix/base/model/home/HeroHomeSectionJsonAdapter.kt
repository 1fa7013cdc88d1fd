/*
 * Reads and writes HeroHomeSection as a JSON object whose four keys are all required and non-null.
 * fromJson scans the keys in any order and stores each value in a nullable local. It rejects an
 * explicit null at once, and only after endObject does it check that every key was seen. A later
 * duplicate key overwrites the earlier value. toJson writes the four keys in a fixed order.
 */
package com.cynenix.base.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("unused")
class HeroHomeSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HeroHomeSection>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "subtitle",
        "button_title",
        "index"
    )

    /**
     * One String adapter serves title, subtitle and button_title; the trailing name only labels
     * the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "index")

    override fun fromJson(reader: JsonReader): HeroHomeSection {
        var title: String? = null
        var subtitle: String? = null
        var buttonTitle: String? = null
        var index: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = this.stringAdapter.fromJson(reader)
                    // A JSON null for a required key fails here with unexpectedNull, which names
                    // both the Kotlin property and the JSON key.
                    if (title == null) {
                        throw unexpectedNull("title", "title", reader)
                    }
                }
                1 -> {
                    subtitle = this.stringAdapter.fromJson(reader)
                    if (subtitle == null) {
                        throw unexpectedNull("subtitle", "subtitle", reader)
                    }
                }
                2 -> {
                    buttonTitle = this.stringAdapter.fromJson(reader)
                    if (buttonTitle == null) {
                        throw unexpectedNull("buttonTitle", "button_title", reader)
                    }
                }
                3 -> {
                    index = this.intAdapter.fromJson(reader)
                    if (index == null) {
                        throw unexpectedNull("index", "index", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are caught here. For example, {"title":"A","subtitle":"B","index":2} ends
        // the loop with buttonTitle still null, so missingProperty reports buttonTitle and
        // button_title.
        return HeroHomeSection(
            title = title ?: throw missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw missingProperty("subtitle", "subtitle", reader),
            buttonTitle = buttonTitle ?: throw missingProperty("buttonTitle", "button_title", reader),
            index = index ?: throw missingProperty("index", "index", reader)
        )
    }

    @Suppress("RedundantNullableReturnType")
    override fun toJson(writer: JsonWriter, value: HeroHomeSection?) {
        // Null input is refused because this adapter writes only objects; callers that need null
        // output wrap it with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        this.stringAdapter.toJson(writer, value.subtitle)
        writer.name("button_title")
        this.stringAdapter.toJson(writer, value.buttonTitle)
        writer.name("index")
        this.intAdapter.toJson(writer, value.index)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 37 is the exact length: 21 for the prefix, 15 for the type name and 1
        // for the parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("HeroHomeSection").append(')')
        }
    }
}
