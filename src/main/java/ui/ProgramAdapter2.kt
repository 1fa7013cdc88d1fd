/*
 * Maps a Program to and from JSON across 26 fields, mixing scalars, one enum, nested objects and
 * lists, each handled by a matching adapter. fromJson keeps one nullable local per field, fills
 * them as keys arrive in any order, then builds the Program, throwing through missingField for
 * each required field still unset. toJson mirrors the same field list with the same adapter
 * chains, writing every key in RESPONSE_NAMES order. The two methods and RESPONSE_NAMES must
 * therefore be changed together.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.enums.ComboLevelValue
import app.graphql.Badge
import app.graphql.Equipment
import app.graphql.HeroImageDetail
import app.graphql.NextRecommendedContent4
import app.graphql.Program
import app.graphql.RecommendedSchedule
import app.graphql.SectionDetail
import app.graphql.Trailer
import app.graphql.Stats
import app.graphql.TrainerSummary2

object ProgramAdapter2 : Adapter<Program> {
  /**
   * Each name's position is the index that the when in fromJson matches on, from 0 for "id" to 25
   * for "hidden". Inserting a name mid-list shifts every later branch onto the wrong field.
   */
  val RESPONSE_NAMES = listOf("id", "identifier", "title", "description", "skillLevel",
      "fitnessLevel", "numberOfWeeks", "numberOfActiveDays", "minutesPerDayMin", "minutesPerDayMax",
      "trailer", "heroImage", "trainers", "equipment", "badge", "recommendedSchedule", "sections",
      "progress", "optInDate", "optOutDate", "isOptedIn", "stats", "contentIds",
      "completedContentIds", "nextRecommendedContent", "hidden")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Program {
    // Every local starts null. A null left at the end means the key never arrived or, for the
    // fields read with nullable adapters, arrived as JSON null.
    var id: String? = null
    var identifier: Int? = null
    var title: String? = null
    var description: String? = null
    var skillLevel: ComboLevelValue? = null
    var fitnessLevel: Double? = null
    var numberOfWeeks: Int? = null
    var numberOfActiveDays: Int? = null
    var minutesPerDayMin: Int? = null
    var minutesPerDayMax: Int? = null
    var trailer: Trailer? = null
    var heroImage: HeroImageDetail? = null
    var trainers: List<TrainerSummary2>? = null
    var equipment: List<Equipment>? = null
    var badge: Badge? = null
    var recommendedSchedule: List<RecommendedSchedule>? = null
    var sections: List<SectionDetail>? = null
    var progress: Double? = null
    var optInDate: String? = null
    var optOutDate: String? = null
    var isOptedIn: Boolean? = null
    var stats: Stats? = null
    var contentIds: List<String?>? = null
    var completedContentIds: List<String?>? = null
    var nextRecommendedContent: NextRecommendedContent4? = null
    var hidden: Boolean? = null

    // A key that appears twice overwrites the earlier value, because each branch just reassigns
    // its local; any result outside 0 to 25 ends the loop.
    while (true) {
      // Branch 4 unwraps nextString() with !!, so if it returns null the read throws there rather
      // than reaching the missingField check for "skillLevel".
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> identifier = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
        // Unrecognised raw values map to UNKNOWN__
        4 -> skillLevel = ComboLevelValue.safeValueOf(reader.nextString()!!)
        5 -> fitnessLevel = DoubleAdapter.fromJson(reader, customScalarAdapters)
        6 -> numberOfWeeks = IntAdapter.fromJson(reader, customScalarAdapters)
        7 -> numberOfActiveDays = IntAdapter.fromJson(reader, customScalarAdapters)
        8 -> minutesPerDayMin = IntAdapter.fromJson(reader, customScalarAdapters)
        9 -> minutesPerDayMax = IntAdapter.fromJson(reader, customScalarAdapters)
        // trailer and badge go through nullable(), so a JSON null is kept as null. heroImage,
        // stats and the list fields have no such wrapper and are not accepted as JSON null.
        10 -> trailer = VideoAdapter4.obj(false).nullable().fromJson(reader,
            customScalarAdapters)
        11 -> heroImage = FileAdapter3.obj(false).fromJson(reader,
            customScalarAdapters)
        // list() applies the wrapped adapter to each array element. The elements of trainers,
        // equipment, recommendedSchedule and sections are objects, each opened and closed by
        // obj(false).
        12 -> trainers = UserAdapter2.obj(false).list().fromJson(reader,
            customScalarAdapters)
        13 -> equipment = CategoryAdapter.obj(false).list().fromJson(reader,
            customScalarAdapters)
        14 -> badge = ExerciseCategoryAdapter.obj(false).nullable().fromJson(reader,
            customScalarAdapters)
        15 -> recommendedSchedule = ProgramAdapter3.obj(false).list().fromJson(reader,
            customScalarAdapters)
        16 -> sections = SectionAdapter.obj(false).list().fromJson(reader,
            customScalarAdapters)
        17 -> progress = DoubleAdapter.fromJson(reader, customScalarAdapters)
        18 -> optInDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        19 -> optOutDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        20 -> isOptedIn = BooleanAdapter.fromJson(reader, customScalarAdapters)
        21 -> stats = TotalStatsAdapter.obj(false).fromJson(reader, customScalarAdapters)
        // The list itself is required, but its entries may be null, matching List<String?>: ["a",
        // null] reads as a two-element list.
        22 -> contentIds = NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
        23 -> completedContentIds = NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
        24 -> nextRecommendedContent = IdTitleAdapter2.obj(false).nullable().fromJson(
            reader, customScalarAdapters)
        // hidden uses NullableBooleanAdapter while isOptedIn uses BooleanAdapter, so only hidden
        // accepts JSON null.
        25 -> hidden = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Each missingField call throws, and the arguments are evaluated top to bottom, so with both
    // "title" and "stats" absent the error names "title". trailer, badge, optInDate, optOutDate,
    // nextRecommendedContent and hidden are passed through unchecked, so their missing keys leave
    // them null.
    return Program(
      id = id ?: missingField(reader, "id"),
      identifier = identifier ?: missingField(reader, "identifier"),
      title = title ?: missingField(reader, "title"),
      description = description ?: missingField(reader, "description"),
      skillLevel = skillLevel ?: missingField(reader, "skillLevel"),
      fitnessLevel = fitnessLevel ?: missingField(reader, "fitnessLevel"),
      numberOfWeeks = numberOfWeeks ?: missingField(reader, "numberOfWeeks"),
      numberOfActiveDays = numberOfActiveDays ?: missingField(reader, "numberOfActiveDays"),
      minutesPerDayMin = minutesPerDayMin ?: missingField(reader, "minutesPerDayMin"),
      minutesPerDayMax = minutesPerDayMax ?: missingField(reader, "minutesPerDayMax"),
      trailer = trailer,
      heroImage = heroImage ?: missingField(reader, "heroImage"),
      trainers = trainers ?: missingField(reader, "trainers"),
      equipment = equipment ?: missingField(reader, "equipment"),
      badge = badge,
      recommendedSchedule = recommendedSchedule ?: missingField(reader, "recommendedSchedule"),
      sections = sections ?: missingField(reader, "sections"),
      progress = progress ?: missingField(reader, "progress"),
      optInDate = optInDate,
      optOutDate = optOutDate,
      isOptedIn = isOptedIn ?: missingField(reader, "isOptedIn"),
      stats = stats ?: missingField(reader, "stats"),
      contentIds = contentIds ?: missingField(reader, "contentIds"),
      completedContentIds = completedContentIds ?: missingField(reader, "completedContentIds"),
      nextRecommendedContent = nextRecommendedContent,
      hidden = hidden
    )
  }

  /**
   * Writes only names and values, so the caller must already have opened the object, as an obj()
   * wrapper does. Every key is emitted, and a null trailer or hidden is written as JSON null
   * rather than left out, so a Program read without "hidden" is written back with "hidden": null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Program) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("identifier")
    IntAdapter.toJson(writer, customScalarAdapters, value.identifier)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("skillLevel")
    // skillLevel goes out as its rawValue string, the same form that safeValueOf turns back into a
    // ComboLevelValue on read.
    writer.value(value.skillLevel.rawValue)
    writer.name("fitnessLevel")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.fitnessLevel)
    writer.name("numberOfWeeks")
    IntAdapter.toJson(writer, customScalarAdapters, value.numberOfWeeks)
    writer.name("numberOfActiveDays")
    IntAdapter.toJson(writer, customScalarAdapters, value.numberOfActiveDays)
    writer.name("minutesPerDayMin")
    IntAdapter.toJson(writer, customScalarAdapters, value.minutesPerDayMin)
    writer.name("minutesPerDayMax")
    IntAdapter.toJson(writer, customScalarAdapters, value.minutesPerDayMax)
    writer.name("trailer")
    VideoAdapter4.obj(false).nullable().toJson(writer, customScalarAdapters, value.trailer)
    writer.name("heroImage")
    FileAdapter3.obj(false).toJson(writer, customScalarAdapters, value.heroImage)
    writer.name("trainers")
    UserAdapter2.obj(false).list().toJson(writer, customScalarAdapters, value.trainers)
    writer.name("equipment")
    CategoryAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.equipment)
    writer.name("badge")
    ExerciseCategoryAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.badge)
    writer.name("recommendedSchedule")
    ProgramAdapter3.obj(false).list().toJson(writer, customScalarAdapters,
        value.recommendedSchedule)
    writer.name("sections")
    SectionAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.sections)
    writer.name("progress")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.progress)
    writer.name("optInDate")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.optInDate)
    writer.name("optOutDate")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.optOutDate)
    writer.name("isOptedIn")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isOptedIn)
    writer.name("stats")
    TotalStatsAdapter.obj(false).toJson(writer, customScalarAdapters, value.stats)
    writer.name("contentIds")
    NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.contentIds)
    writer.name("completedContentIds")
    NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.completedContentIds)
    writer.name("nextRecommendedContent")
    IdTitleAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters,
        value.nextRecommendedContent)
    writer.name("hidden")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hidden)
  }
}
