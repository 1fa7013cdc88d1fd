package ui

import a.ByteUtils
import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.Content
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Content is polymorphic: __typename decides which of onWorkout, onTutorial and onVideo are
 * filled.
 */
public object ActivityAdapter : Resolver<Content> {
  public val responseKeys: List<String> = listOf("__typename")

  public override fun write(
    writer: JsonWriter,
    customScalarAdapters: ResponseMap,
    `value`: Content,
  ) {
    writer.apply {
      name("__typename")
      Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.typename)
      // Only the non-null fragments are written, so the output holds just the fields of matching
      // types.
      value.onWorkout?.let { WorkoutAdapter.write(writer, customScalarAdapters, it) }
      value.onTutorial?.let { TutorialAdapter.write(writer, customScalarAdapters, it) }
      value.onVideo?.let { VideoAdapter2.write(writer, customScalarAdapters, it) }
    }
  }

  public override fun read(reader: JsonReader, customScalarAdapters: ResponseMap): Content {
    val errors = customScalarAdapters.errors
    val fields = customScalarAdapters.fields

    var typename: kotlin.String? = null
    while (true) {
      when (reader.indexOf(responseKeys)) {
        0 -> typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Unlike the other adapters, a missing __typename throws IllegalStateException, since fragment
    // selection depends on it.
    val jtypename = typename ?: throw IllegalStateException("__typename was not found")

    // Each fragment is read again from the start only when its type condition matches
    val onWorkout = if (ByteUtils.includesType(ByteUtils.possibleTypes("Workout"), fields, jtypename, errors)) { reader.rewind(); WorkoutAdapter.parse(reader, customScalarAdapters) } else null
    val onTutorial = if (ByteUtils.includesType(ByteUtils.possibleTypes("Tutorial"), fields, jtypename, errors)) { reader.rewind(); TutorialAdapter.read(reader, customScalarAdapters) } else null
    val onVideo = if (ByteUtils.includesType(ByteUtils.possibleTypes("Video"), fields, jtypename, errors)) { reader.rewind(); VideoAdapter2.read(reader, customScalarAdapters) } else null

    return Content(
      typename = jtypename,
      onWorkout = onWorkout,
      onTutorial = onTutorial,
      onVideo = onVideo
    )
  }
}
