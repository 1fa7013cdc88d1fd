/*
 * Moshi reading and writing for the upgrade request body, which is an object with two required
 * strings. fromJson gathers customerId and origin in one pass and skips unknown keys. It fails if
 * either value is null or absent. toJson writes customerId first and then origin through the
 * single shared String adapter.
 */
package com.cynenix.network.service.subscription

class SubscriptionRetrofitClient_RequestJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<com.cynenix.network.service.subscription.SubscriptionRetrofitClient.Request>() {
    /**
     * Index 0 is customerId and 1 is origin, matching the when branches.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("customerId", "origin")

    /**
     * Both properties share this adapter; the field name only labels lookup errors.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            kotlin.collections.emptySet(),
            "customerId",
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
     * Example: {"customerId":"c1"} reads customerId_ and then throws missingProperty for origin
     * after endObject, while {"customerId":null} throws unexpectedNull inside the loop.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.cynenix.network.service.subscription.SubscriptionRetrofitClient.Request {
        var customerId_: String? = null
        var origin_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // On -1 both the key and its value are skipped, so the next hasNext and selectName see
            // the following key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    customerId_ =
                        stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "customerId",
                            "customerId",
                            reader,
                        )
                }
                1 -> {
                    origin_ =
                        stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "origin",
                            "origin",
                            reader,
                        )
                }
            }
        }
        reader.endObject()
        // Checks run in constructor order, so when both keys are missing, customerId is the one
        // reported.
        return com.cynenix.network.service.subscription.SubscriptionRetrofitClient.Request(
            customerId =
                customerId_ ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "customerId",
                    "customerId",
                    reader,
                ),
            origin =
                origin_ ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "origin",
                    "origin",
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
        value_: com.cynenix.network.service.subscription.SubscriptionRetrofitClient.Request?,
    ) {
        // Only non-null requests are accepted; a nullable use site needs nullSafe().
        if (value_ == null) {
            throw java.lang.NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("customerId")
        stringAdapter.toJson(writer, value_.customerId)
        writer.name("origin")
        stringAdapter.toJson(writer, value_.origin)
        writer.endObject()
    }

    /**
     * The capacity 56 is the length of "GeneratedJsonAdapter(SubscriptionRetrofitClient.Request)":
     * 21 + 34 + 1.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("SubscriptionRetrofitClient.Request").append(')')
    }
}
