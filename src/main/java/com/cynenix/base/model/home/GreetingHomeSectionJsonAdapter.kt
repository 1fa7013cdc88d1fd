/*
 * Converts GreetingHomeSection to and from a JSON object with the keys greeting and is_hidden.
 * Moshi finds this class by name for the @JsonClass type, which is why it is marked unused.
 * Reading walks the object key by key, and any field that is absent or null is left null.
 */
package com.cynenix.base.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class GreetingHomeSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GreetingHomeSection>() {
    /**
     * The order of keys here fixes the indexes selectName returns: 0 is greeting and 1 is
     * is_hidden.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("greeting", "is_hidden")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "greeting")

    /**
     * The boxed Boolean type lets a JSON null read as null instead of failing.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isHidden")

    override fun fromJson(reader: JsonReader): GreetingHomeSection {
        var greeting: String? = null
        var isHidden: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> greeting = this.stringAdapter.fromJson(reader)
                1 -> isHidden = this.booleanAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume a name it cannot match, so the name and then its
                    // value are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GreetingHomeSection(
            greeting,
            isHidden
        )
    }

    @Suppress("RedundantNullableReturnType")
    override fun toJson(writer: JsonWriter, value: GreetingHomeSection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("greeting")
        this.stringAdapter.toJson(writer, value.greeting)
        writer.name("is_hidden")
        this.booleanAdapter.toJson(writer, value.isHidden)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("GreetingHomeSection").append(')')
        }
    }
}
