/*
 * Converts between a JSON course object and Path2 in both directions, field by field. fromJson
 * matches each key against RESPONSE_NAMES and hands the value to a scalar, list or nested-object
 * adapter chosen by the key's index. It builds Path2 once the loop ends. toJson walks the same
 * fields in list order and writes each name followed by its value through the matching adapter.
 * Neither method opens or closes the JSON object, so the caller must already be inside it.
 */
package ui

import app.adapters.Adapter
import app.adapters.Adapters
import app.adapters.CustomScalarAdapters
import app.assertions.missingField
import app.graphql.Path2
import app.json.JsonReader
import app.json.JsonWriter

object CourseAdapter : Adapter<Path2> {
  /**
   * Index order here drives the when branches in fromJson. For example, "progress" sits at index
   * 8, so selectName returning 8 sends the value to DoubleAdapter. Inserting or reordering a name
   * without renumbering the branches would route values into the wrong fields.
   */
  val RESPONSE_NAMES = listOf("id", "identifier", "title", "name", "shortDescription",
      "longDescription", "contentIds", "completedContentIds", "progress", "badgeImage", "heroImage",
      "chapters", "stats", "nextRecommendedContent", "hidden")

  /**
   * Each field starts as null and is filled when its key appears, in whatever order the keys come.
   * A repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Path2 {
    var id: kotlin.String? = null
    var identifier: Int? = null
    var title: kotlin.String? = null
    var name: kotlin.String? = null
    var shortDescription: kotlin.String? = null
    var longDescription: kotlin.String? = null
    var contentIds: List<kotlin.String?>? = null
    var completedContentIds: List<kotlin.String?>? = null
    var progress: kotlin.Double? = null
    var badgeImage: app.graphql.BadgeImage? = null
    var heroImage: app.graphql.HeroImage? = null
    var chapters: List<app.graphql.Chapter>? = null
    var stats: app.graphql.Stats? = null
    var nextRecommendedContent: app.graphql.NextRecommendedContent3? = null
    var hidden: kotlin.Boolean? = null
    while (true) {
      // Any result outside 0..14 falls to else and ends the loop, which fromJson treats as the end
      // of the object.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> identifier = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> shortDescription = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> longDescription = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The list itself is required, but NullableStringAdapter lets single entries be null, so
        // ["a", null] parses to a two-element list.
        6 -> contentIds = Adapters.list(Adapters.NullableStringAdapter).fromJson(reader,
            customScalarAdapters)
        7 -> completedContentIds = Adapters.list(Adapters.NullableStringAdapter).fromJson(reader,
            customScalarAdapters)
        8 -> progress = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
        9 -> badgeImage = Adapters.obj(ui.UrlAdapter3, false).fromJson(reader,
            customScalarAdapters)
        10 -> heroImage = Adapters.obj(ui.FileAssetAdapter2, false).fromJson(reader,
            customScalarAdapters)
        11 -> chapters = Adapters.list(Adapters.obj(ui.ContentCardAdapter, false)).fromJson(reader,
            customScalarAdapters)
        12 -> stats = Adapters.obj(ui.TotalStatsAdapter, false).fromJson(reader,
            customScalarAdapters)
        // Unlike the other nested objects, this one is wrapped in Adapters.nullable, matching its
        // optional slot in Path2 below.
        13 -> nextRecommendedContent = Adapters.nullable(Adapters.obj(ui.IdTitleAdapter,
            false)).fromJson(reader, customScalarAdapters)
        14 -> hidden = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Twelve of the fifteen fields are required, and any that is still null here goes to
    // missingField with its name. Only longDescription, nextRecommendedContent and hidden pass
    // through as null when their keys are absent.
    return Path2(
      id = id ?: missingField(reader, "id"),
      identifier = identifier ?: missingField(reader, "identifier"),
      title = title ?: missingField(reader, "title"),
      name = name ?: missingField(reader, "name"),
      shortDescription = shortDescription ?: missingField(reader, "shortDescription"),
      longDescription = longDescription,
      contentIds = contentIds ?: missingField(reader, "contentIds"),
      completedContentIds = completedContentIds ?: missingField(reader, "completedContentIds"),
      progress = progress ?: missingField(reader, "progress"),
      badgeImage = badgeImage ?: missingField(reader, "badgeImage"),
      heroImage = heroImage ?: missingField(reader, "heroImage"),
      chapters = chapters ?: missingField(reader, "chapters"),
      stats = stats ?: missingField(reader, "stats"),
      nextRecommendedContent = nextRecommendedContent,
      hidden = hidden
    )
  }

  /**
   * Writes all fifteen names in RESPONSE_NAMES order, including the three optional ones when null,
   * so the output carries every key fromJson looks for.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Path2
  ) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("identifier")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.identifier)
    writer.name("title")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("name")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("shortDescription")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
    writer.name("longDescription")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.longDescription)
    writer.name("contentIds")
    Adapters.list(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
        value.contentIds)
    writer.name("completedContentIds")
    Adapters.list(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
        value.completedContentIds)
    writer.name("progress")
    Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.progress)
    writer.name("badgeImage")
    Adapters.obj(ui.UrlAdapter3, false).toJson(writer, customScalarAdapters,
        value.badgeImage)
    writer.name("heroImage")
    Adapters.obj(ui.FileAssetAdapter2, false).toJson(writer, customScalarAdapters,
        value.heroImage)
    writer.name("chapters")
    Adapters.list(Adapters.obj(ui.ContentCardAdapter, false)).toJson(writer, customScalarAdapters,
        value.chapters)
    writer.name("stats")
    Adapters.obj(ui.TotalStatsAdapter, false).toJson(writer, customScalarAdapters,
        value.stats)
    writer.name("nextRecommendedContent")
    Adapters.nullable(Adapters.obj(ui.IdTitleAdapter, false)).toJson(writer,
        customScalarAdapters, value.nextRecommendedContent)
    writer.name("hidden")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hidden)
  }
}
