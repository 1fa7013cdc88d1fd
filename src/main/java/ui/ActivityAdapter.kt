/*
 * Converts a Content value, a type name plus up to three optional type-specific parts, to and from
 * JSON through the Resolver interface. resolve writes the type name and then lets each present
 * part's adapter write into the same writer. fetch reads the type name first, then rewinds the
 * reader once for each matching part so that part's adapter sees the whole object. fetch depends
 * on reader.rewind returning to the start of the object.
 */
package ui

import util.ByteUtils
import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.Content
import app.json.JsonReader
import app.json.JsonWriter

public object ActivityAdapter : Resolver<Content> {
  /**
   * Only the type name is matched by the key loop in fetch; every other field is left for the part
   * adapters.
   */
  public val responseKeys: List<String> = listOf("__typename")

  public override fun resolve(
    writer: JsonWriter,
    customScalarAdapters: ResponseMap,
    `value`: Content,
  ) {
    writer.apply {
      name("__typename")
      Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.__typename)
      // No name is written before these calls, so each part adapter emits its fields straight into
      // the current object; a null part adds nothing.
      value.onWorkout?.let { WorkoutAdapter4.resolve(writer, customScalarAdapters, it) }
      value.onTutorial?.let { TutorialAdapter.toResponse(writer, customScalarAdapters, it) }
      value.onVideo?.let { VideoAdapter3.write(writer, customScalarAdapters, it) }
    }
  }

  public override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Content {
    val errors = customScalarAdapters.deferredFragmentIdentifiers
    val fields = customScalarAdapters.falseVariables

    var typename: kotlin.String? = null
    // The loop ends on the first indexOf result other than 0.
    while (true) {
      when (reader.indexOf(responseKeys)) {
        0 -> typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing type name stops parsing with IllegalStateException before any part is read.
    val jtypename = typename ?: throw IllegalStateException("__typename was not found")

    // Each fragment is read again from the start only when its type condition matches
    val onWorkout = if (ByteUtils.includesType(ByteUtils.possibleTypes("Workout"), fields, jtypename, errors)) { reader.rewind(); WorkoutAdapter4.fetch(reader, customScalarAdapters) } else null
    val onTutorial = if (ByteUtils.includesType(ByteUtils.possibleTypes("Tutorial"), fields, jtypename, errors)) { reader.rewind(); TutorialAdapter.fromResponse(reader, customScalarAdapters) } else null
    val onVideo = if (ByteUtils.includesType(ByteUtils.possibleTypes("Video"), fields, jtypename, errors)) { reader.rewind(); VideoAdapter3.read(reader, customScalarAdapters) } else null

    return Content(
      __typename = jtypename,
      onWorkout = onWorkout,
      onTutorial = onTutorial,
      onVideo = onVideo
    )
  }
}
