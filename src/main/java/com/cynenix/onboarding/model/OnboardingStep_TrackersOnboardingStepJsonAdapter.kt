/*
 * Converts a TrackersOnboardingStep to and from a JSON object with five string keys. The options
 * table, the one shared string adapter and the two methods work together: fromJson matches each
 * key by its index in options, keeps the value in a local variable, and builds the step once the
 * object ends; toJson writes the same keys in the same order. Every field is required and
 * non-null, so a JSON null fails at once and an absent key fails after the whole object has been
 * read. The JSON key "step" feeds the property name, and no other key is renamed.
 */
package com.cynenix.onboarding.model

import com.cynenix.onboarding.model.OnboardingStep.TrackersOnboardingStep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnboardingStep_TrackersOnboardingStepJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrackersOnboardingStep>() {
    /**
     * The position of each key here is the index that selectName returns, so the when branches in
     * fromJson depend on this order; reordering the list without renumbering the branches would
     * put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "step",
            "title",
            "description",
            "videoUrl",
        )

    /**
     * One adapter serves all five fields, because each one is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"OnboardingStep.TrackersOnboardingStep"})"

    override fun fromJson(reader: JsonReader): TrackersOnboardingStep {
        // Locals start as null, meaning not seen yet. A key that appears twice keeps its last
        // value.
        var id: String? = null
        var name: String? = null
        var title: String? = null
        var description: String? = null
        var videoUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name that is not listed.
            when (reader.selectName(options)) {
                0 ->
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )

                // The value under the JSON key "step" lands in name. Errors report both names, the
                // property first and then the JSON key.
                1 ->
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "name",
                                "step",
                                reader,
                            )

                2 ->
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "title",
                                "title",
                                reader,
                            )

                3 ->
                    description =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "description",
                                "description",
                                reader,
                            )

                4 ->
                    videoUrl =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "videoUrl",
                                "videoUrl",
                                reader,
                            )

                -1 -> {
                    // The unknown name and its whole value, including any nested object or array,
                    // are consumed so the loop can go on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing-key checks run only after endObject, so a required key can appear anywhere in
        // the object. For example, {"id":"a"} fails on name/"step", the first absent field checked
        // in argument order.
        return TrackersOnboardingStep(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "step", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            videoUrl = videoUrl ?: throw Util.missingProperty("videoUrl", "videoUrl", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TrackersOnboardingStep?,
    ) {
        // The adapter does not accept null; a caller that needs to write JSON null must wrap it
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        // Writing name under "step" mirrors fromJson, so output read back by this adapter gives an
        // equal step.
        writer.name("step")
        stringAdapter.toJson(writer, value_.name)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("videoUrl")
        stringAdapter.toJson(writer, value_.videoUrl)
        writer.endObject()
    }
}
