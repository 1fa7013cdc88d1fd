/*
 * Reads and writes UserSegment JSON for Moshi, where both properties are optional. fromJson
 * gathers segment and tags in one pass, skips unknown keys and builds the instance without any
 * required-key checks, so {} yields UserSegment(null, null). toJson names both keys in a fixed
 * order and leaves null handling to the writer.
 */
package com.cynenix.base.personalization.model

class UserSegmentJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<com.cynenix.base.personalization.model.UserSegment>() {
    /**
     * Index 0 is segment and 1 is tags, matching the when branches.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("segment", "tags")

    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            kotlin.collections.emptySet(),
            "segment",
        )

    /**
     * A JSON array is read into a Set, so repeated tag strings collapse to one entry.
     */
    private val nullableSetOfStringAdapter: com.squareup.moshi.JsonAdapter<Set<String>?> =
        moshi.adapter(
            com.squareup.moshi.Types.newParameterizedType(
                Set::class.java,
                String::class.java,
            ),
            kotlin.collections.emptySet(),
            "tags",
        )

    @OptIn(kotlin.ExperimentalStdlibApi::class)
    @kotlin.Suppress(
        "UNCHECKED_CAST",
        "DEPRECATION_ERROR",
        "RedundantVisibilityModifier",
        "LocalVariableName",
        "RedundantExplicitType",
        "PlatformExtensionReceiverOfInline",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    )
    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.cynenix.base.personalization.model.UserSegment {
        var segment_: String? = null
        var tags_: Set<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped together with their values; a JSON null and
            // an absent key both leave a property null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    segment_ = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    tags_ = nullableSetOfStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return com.cynenix.base.personalization.model.UserSegment(
            segment = segment_,
            tags = tags_,
        )
    }

    @OptIn(kotlin.ExperimentalStdlibApi::class)
    @kotlin.Suppress(
        "UNCHECKED_CAST",
        "DEPRECATION_ERROR",
        "RedundantVisibilityModifier",
        "LocalVariableName",
        "RedundantExplicitType",
        "PlatformExtensionReceiverOfInline",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    )
    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value_: com.cynenix.base.personalization.model.UserSegment?,
    ) {
        // Only non-null segments are accepted; a nullable use site needs nullSafe().
        if (value_ == null) {
            throw java.lang.NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("segment")
        nullableStringAdapter.toJson(writer, value_.segment)
        writer.name("tags")
        nullableSetOfStringAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }

    /**
     * The capacity 33 is the length of "GeneratedJsonAdapter(UserSegment)": 21 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("UserSegment").append(')')
    }
}
