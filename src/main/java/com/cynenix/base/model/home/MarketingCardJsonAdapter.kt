/*
 * Reads and writes MarketingCard as a JSON object with the keys img_url and deeplink. Both fields
 * are optional: a missing key or a JSON null leaves the field null, and unknown keys are skipped.
 * A repeated key keeps its last value.
 */
package com.cynenix.base.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class MarketingCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarketingCard>() {
    private val options: JsonReader.Options = JsonReader.Options.of("img_url", "deeplink")

    /**
     * One nullable String adapter serves both fields; the imgUrl name only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imgUrl")

    override fun fromJson(reader: JsonReader): MarketingCard {
        var imgUrl: String? = null
        var deepLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> imgUrl = this.stringAdapter.fromJson(reader)
                1 -> deepLink = this.stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so the name and then its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MarketingCard(
            imgUrl,
            deepLink
        )
    }

    @Suppress("RedundantNullableReturnType")
    override fun toJson(writer: JsonWriter, value: MarketingCard?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("img_url")
        this.stringAdapter.toJson(writer, value.imgUrl)
        writer.name("deeplink")
        this.stringAdapter.toJson(writer, value.deepLink)
        writer.endObject()
    }

    override fun toString(): String {
        // 35 is the exact length: 21 for the prefix, 13 for the type name and 1 for the
        // parenthesis.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("MarketingCard").append(')')
        }
    }
}
