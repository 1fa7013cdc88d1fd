/*
 * Serializes a Node2 badge record of twelve fields to JSON and back. The nested image objects go
 * to ResourceAdapter and VideoUrlAdapter, and the type field goes through the AchievementType
 * enum. toJson emits the fields in responseKeys order, with HashHelper.writeAndName handling the
 * repeats value and the name that follows it. fromJson collects values into local variables in
 * whatever order they arrive and builds Node2 only after the loop ends. id, type, title,
 * description, progress and repeats are required; the rest become null when absent.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.enums.AchievementType
import api.fragments.ResourceAdapter
import app.graphql.EmptyImage2
import app.graphql.Image
import app.graphql.Node2
import app.ui.helpers.HashHelper

public object BadgeAdapter2 : Adapter<Node2> {
  /**
   * Indices 0 to 11 in this list match the when branches in fromJson, so a name added or moved
   * here needs the branch numbers shifted with it.
   */
  public val responseKeys: List<String> = listOf("id", "identifier", "type", "title",
      "value", "description", "progress", "earnedAt", "remaining", "repeats", "image", "emptyImage")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Node2,
  ) {
    writer.apply {
      name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      name("identifier")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.identifier)
      name("type")
      // The enum is written as its rawValue string, the same text fromJson matches against
      // knownValues.
      value.type.rawValue.let(writer::value)
      name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      name("progress")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.progress)
      name("earnedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.earnedAt)
      name("remaining")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.remaining)
      name("repeats")
      // Writes the repeat count, then the name of the next field
      HashHelper.writeAndName(value.repeats, IntAdapter, writer,
          customScalarAdapters, "image")
      // No name call precedes this, because writeAndName has already written "image" after the
      // repeat count.
      ResourceAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.image)
      name("emptyImage")
      // Both images are wrapped with nullable(), so a null image or emptyImage is written as JSON
      // null.
      VideoUrlAdapter.obj(false).nullable().toJson(writer,
          customScalarAdapters, value.emptyImage)
    }
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node2 {
    var id:kotlin.String? = null
    var identifier:kotlin.Int? = null
    var type:AchievementType? = null
    var title:kotlin.String? = null
    var value:kotlin.String? = null
    var description:kotlin.String? = null
    var progress:kotlin.Double? = null
    var earnedAt:kotlin.String? = null
    var remaining:kotlin.Int? = null
    var repeats:kotlin.Int? = null
    var image:Image? = null
    var emptyImage:EmptyImage2? = null

    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> identifier = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // Any raw string not among knownValues maps to AchievementType.UNKNOWN__ instead of failing.
        2 -> type = reader.nextString()!!.let { rawName -> AchievementType.knownValues.find { e -> e.rawValue == rawName } ?: AchievementType.UNKNOWN__ }
        3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
        6 -> progress = DoubleAdapter.fromJson(reader, customScalarAdapters)
        7 -> earnedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        8 -> remaining = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // repeats is read with the non-null IntAdapter, unlike identifier and remaining, so it is
        // not allowed to be null.
        9 -> repeats = IntAdapter.fromJson(reader, customScalarAdapters)
        10 -> image =
            ResourceAdapter.obj(false).nullable().fromJson(reader,
            customScalarAdapters)
        11 -> emptyImage =
            VideoUrlAdapter.obj(false).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // The required fields are checked in declaration order, so the first absent one among id,
    // type, title, description, progress and repeats is the one reported.
    return Node2(
      id = id ?: missingField(reader, "id"),
      identifier = identifier,
      type = type ?: missingField(reader, "type"),
      title = title ?: missingField(reader, "title"),
      value = value,
      description = description ?: missingField(reader, "description"),
      progress = progress ?: missingField(reader, "progress"),
      earnedAt = earnedAt,
      remaining = remaining,
      repeats = repeats ?: missingField(reader, "repeats"),
      image = image,
      emptyImage = emptyImage
    )
  }
}
