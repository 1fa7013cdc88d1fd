/*
 * Converts WhatsNewParams to and from JSON for Moshi. The three delegate adapters are looked up
 * once from the Moshi instance when the adapter is built, and both directions share them. fromJson
 * makes a single pass over the object and holds each matched value in a local. It builds the
 * instance only after endObject, so a missing required key is reported at the end and not as soon
 * as it is noticed. toJson writes the five keys in a fixed order.
 */
package com.cynenix.base.navigation.params

class WhatsNewParamsJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<com.cynenix.base.navigation.params.WhatsNewParams>() {
    /**
     * The key order fixes the indexes that selectName returns: id is 0, buttonText 1, deepLink 2,
     * tagText 3 and sections 4, matching the when branches below.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("id", "buttonText", "deepLink", "tagText", "sections")

    /**
     * One String adapter serves id, buttonText and tagText because they share a type and have no
     * qualifier annotations; the trailing name only labels lookup errors.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            kotlin.collections.emptySet(),
            "id",
        )

    /**
     * This is the same String lookup as above, but nulls are kept because deepLink is nullable and
     * no null check follows its use.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            kotlin.collections.emptySet(),
            "deepLink",
        )

    /**
     * Each Section element goes through whatever adapter the Moshi instance supplies for that
     * type, and a JSON array becomes a List.
     */
    private val sectionsAdapter: com.squareup.moshi.JsonAdapter<List<app.promo.Section>> =
        moshi.adapter(
            com.squareup.moshi.Types.newParameterizedType(
                List::class.java,
                app.promo.Section::class.java,
            ),
            kotlin.collections.emptySet(),
            "sections",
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
    /**
     * Every local starts null so that an absent key can be told apart after the loop, and a key
     * that appears twice keeps its last value. Example: {"id":"a","extra":1} sets id_, skips extra
     * and then throws missingProperty for buttonText.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.cynenix.base.navigation.params.WhatsNewParams {
        var id_: String? = null
        var buttonText_: String? = null
        var deepLink_: String? = null
        var tagText_: String? = null
        var sections_: List<app.promo.Section>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options; skipping both the name and the value
            // keeps the reader lined up on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required key fails here at once, with the
                    // reader's path, instead of being treated as absent.
                    id_ =
                        stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                }
                1 -> {
                    buttonText_ =
                        stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "buttonText",
                            "buttonText",
                            reader,
                        )
                }
                2 -> {
                    // There is no null check, so a JSON null and an absent key both leave
                    // deepLink_ null and cannot be told apart.
                    deepLink_ = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    tagText_ =
                        stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "tagText",
                            "tagText",
                            reader,
                        )
                }
                4 -> {
                    sections_ =
                        sectionsAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "sections",
                            "sections",
                            reader,
                        )
                }
            }
        }
        reader.endObject()
        // Required keys are checked in constructor order, so the first missing one among id,
        // buttonText, tagText and sections is the one reported.
        return com.cynenix.base.navigation.params.WhatsNewParams(
            id =
                id_ ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "id",
                    "id",
                    reader,
                ),
            buttonText =
                buttonText_ ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "buttonText",
                    "buttonText",
                    reader,
                ),
            deepLink = deepLink_,
            tagText =
                tagText_ ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "tagText",
                    "tagText",
                    reader,
                ),
            sections =
                sections_ ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "sections",
                    "sections",
                    reader,
                ),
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
        value_: com.cynenix.base.navigation.params.WhatsNewParams?,
    ) {
        // Only non-null values are accepted; a nullable use site must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw java.lang.NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // A null deepLink is passed to the writer as a null value, so whether its key appears
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("buttonText")
        stringAdapter.toJson(writer, value_.buttonText)
        writer.name("deepLink")
        nullableStringAdapter.toJson(writer, value_.deepLink)
        writer.name("tagText")
        stringAdapter.toJson(writer, value_.tagText)
        writer.name("sections")
        sectionsAdapter.toJson(writer, value_.sections)
        writer.endObject()
    }

    /**
     * The capacity 36 is the exact length of "GeneratedJsonAdapter(WhatsNewParams)": 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("WhatsNewParams").append(')')
    }
}
