/*
 * Reads and writes HomeSectionInfo, handing each section to the adapter Moshi supplies for that
 * section's type. All six adapters are resolved once in the constructor and reused on every call.
 * fromJson scans the keys in any order and stores each section in a local. Five sections stay null
 * when they are absent or null, but workout_list_sections must appear and be non-null, or parsing
 * fails. Unknown keys are skipped, and a repeated key keeps its last value.
 */
package com.cynenix.base.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("unused")
class HomeSectionInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeSectionInfo>() {
    /**
     * Indexes 0 to 5 in this list drive the when branches in fromJson, so reordering it means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "greeting_section",
        "hero_section",
        "marketing_section",
        "workout_list_sections",
        "workout_subtype_section",
        "program_section"
    )

    private val greetingSectionAdapter: JsonAdapter<GreetingHomeSection?> =
        moshi.adapter(
            GreetingHomeSection::class.java,
            emptySet(),
            "greetingSection"
        )

    private val heroHomeSectionAdapter: JsonAdapter<HeroHomeSection?> =
        moshi.adapter(
            HeroHomeSection::class.java,
            emptySet(),
            "heroHomeSection"
        )

    private val marketingSectionAdapter: JsonAdapter<MarketingHomeSection?> =
        moshi.adapter(
            MarketingHomeSection::class.java,
            emptySet(),
            "marketingSection"
        )

    /**
     * Built from a parameterized List<WorkoutListItemResponse> type, so each element goes through
     * the element type's own adapter.
     */
    private val workoutListSectionAdapter: JsonAdapter<List<WorkoutListItemResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            WorkoutListItemResponse::class.java
        ),
        emptySet(),
        "workoutListSection"
    )

    private val workoutSubtypeSectionAdapter: JsonAdapter<WorkoutSubtypeSection?> =
        moshi.adapter(
            WorkoutSubtypeSection::class.java,
            emptySet(),
            "workoutSubtypeSection"
        )

    private val programSectionAdapter: JsonAdapter<ProgramHomeSection?> =
        moshi.adapter(
            ProgramHomeSection::class.java,
            emptySet(),
            "programSection"
        )

    override fun fromJson(reader: JsonReader): HomeSectionInfo {
        var greetingSection: GreetingHomeSection? = null
        var heroHomeSection: HeroHomeSection? = null
        var marketingSection: MarketingHomeSection? = null
        var workoutListSection: List<WorkoutListItemResponse>? = null
        var workoutSubtypeSection: WorkoutSubtypeSection? = null
        var programSection: ProgramHomeSection? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A nested section that is null in the JSON stays null here; errors inside a
                // nested object propagate from its adapter unchanged.
                0 -> greetingSection =
                    this.greetingSectionAdapter.fromJson(reader)
                1 -> heroHomeSection =
                    this.heroHomeSectionAdapter.fromJson(reader)
                2 -> marketingSection =
                    this.marketingSectionAdapter.fromJson(reader)
                3 -> {
                    workoutListSection =
                        this.workoutListSectionAdapter.fromJson(reader)
                    // Only the list is required. An explicit null, such as
                    // "workout_list_sections": null, fails here, while an empty array is accepted.
                    if (workoutListSection == null) {
                        throw unexpectedNull(
                            "workoutListSection",
                            "workout_list_sections",
                            reader
                        )
                    }
                }
                4 -> workoutSubtypeSection =
                    this.workoutSubtypeSectionAdapter.fromJson(reader)
                5 -> programSection =
                    this.programSectionAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unknown name unread, so the name and its whole value,
                    // including any nested objects, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The list check is the only missing-key check. A payload of {} yields missingProperty for
        // workoutListSection, while any other absent section simply becomes null.
        return HomeSectionInfo(
            greetingSection,
            heroHomeSection,
            marketingSection,
            workoutListSection ?: throw missingProperty(
                "workoutListSection",
                "workout_list_sections",
                reader
            ),
            workoutSubtypeSection,
            programSection
        )
    }

    @Suppress("RedundantNullableReturnType")
    override fun toJson(writer: JsonWriter, value: HomeSectionInfo?) {
        // Null values are refused; writing null requires wrapping this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are written in a fixed order; the writer's serializeNulls setting decides
        // whether null sections appear in the output.
        writer.beginObject()
        writer.name("greeting_section")
        this.greetingSectionAdapter.toJson(writer, value.greetingSection)
        writer.name("hero_section")
        this.heroHomeSectionAdapter.toJson(writer, value.heroHomeSection)
        writer.name("marketing_section")
        this.marketingSectionAdapter.toJson(writer, value.marketingSection)
        writer.name("workout_list_sections")
        this.workoutListSectionAdapter.toJson(writer, value.workoutListSection)
        writer.name("workout_subtype_section")
        this.workoutSubtypeSectionAdapter.toJson(writer, value.workoutSubtypeSection)
        writer.name("program_section")
        this.programSectionAdapter.toJson(writer, value.programSection)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the exact length: 21 prefix characters, 15 for the type name and 1 for the
        // parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("HomeSectionInfo").append(')')
        }
    }
}
