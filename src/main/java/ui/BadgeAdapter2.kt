package ui

import api.enums.NodeType
import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.EmptyImage2
import app.graphql.Image
import app.graphql.Node2
import app.json.JsonReader
import app.json.JsonWriter
import app.ui.helpers.HashHelper
import xx.ReaderErrors

/**
 * Reads and writes Node2; responseKeys order fixes the index of each when branch in read.
 */
public object BadgeAdapter : Resolver<Node2> {
  public val responseKeys: List<String> = listOf("id", "identifier", "type", "title",
      "value", "description", "progress", "earnedAt", "remaining", "repeats", "image", "emptyImage")

  public override fun write(
    writer: JsonWriter,
    customScalarAdapters: ResponseMap,
    `value`: Node2,
  ) {
    writer.apply {
      name("id")
      Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.id)
      name("identifier")
      Adapters.intAdapter.resolve(writer, customScalarAdapters, value.identifier)
      name("type")
      // type is written as its raw enum string directly, with no adapter.
      value.type.rawValue.let(writer::value)
      name("title")
      Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.title)
      name("value")
      Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, value.value)
      name("description")
      Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.description)
      name("progress")
      Adapters.doubleAdapter.resolve(writer, customScalarAdapters, value.progress)
      name("earnedAt")
      Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, value.earnedAt)
      name("remaining")
      Adapters.intAdapter.resolve(writer, customScalarAdapters, value.remaining)
      name("repeats")
      // Writes the repeat count, then the name of the next field
      HashHelper.writeAndName(value.repeats, Adapters.intScalarAdapter, writer,
          customScalarAdapters, "image")
      // Preceded by writeAndName, which already wrote the "image" name; emptyImage below still
      // needs its own name call.
      Adapters.nullable(Adapters.nonNull(FileAdapter, false)).resolve(writer, customScalarAdapters,
          value.image)
      name("emptyImage")
      Adapters.nullable(Adapters.nonNull(VideoUrlAdapter, false)).resolve(writer,
          customScalarAdapters, value.emptyImage)
    }
  }

  /**
   * Local value shadows nothing from write; it holds the JSON "value" field only.
   */
  public override fun read(reader: JsonReader, customScalarAdapters: ResponseMap): Node2 {
    var id:kotlin.String? = null
    var identifier:kotlin.Int? = null
    var type:NodeType? = null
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
      // Branch numbers must match positions in responseKeys; inserting a key shifts every later
      // index.
      when (reader.indexOf(responseKeys)) {
        0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> identifier = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
        // Any raw string not among knownValues maps to NodeType.UNKNOWN__ instead of failing.
        2 -> type = reader.nextName()!!.let { rawName -> NodeType.knownValues().find { e -> e.rawValue == rawName } ?: NodeType.UNKNOWN__ }
        3 -> title = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        4 -> value = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> description = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        6 -> progress = Adapters.doubleAdapter.fromJson(reader, customScalarAdapters)
        7 -> earnedAt = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        8 -> remaining = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
        9 -> repeats = Adapters.intScalarAdapter.fromJson(reader, customScalarAdapters)
        10 -> image =
            Adapters.nullable(Adapters.nonNull(FileAdapter, false)).fromJson(reader,
            customScalarAdapters)
        11 -> emptyImage =
            Adapters.nullable(Adapters.nonNull(VideoUrlAdapter, false)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // identifier, value, earnedAt, remaining, image and emptyImage may be missing; the others are
    // required and fail through missingField.
    return Node2(
      id = id ?: ReaderErrors.missingField(reader, "id"),
      identifier = identifier,
      type = type ?: ReaderErrors.missingField(reader, "type"),
      title = title ?: ReaderErrors.missingField(reader, "title"),
      value = value,
      description = description ?: ReaderErrors.missingField(reader, "description"),
      progress = progress ?: ReaderErrors.missingField(reader, "progress"),
      earnedAt = earnedAt,
      remaining = remaining,
      repeats = repeats ?: ReaderErrors.missingField(reader, "repeats"),
      image = image,
      emptyImage = emptyImage
    )
  }
}
