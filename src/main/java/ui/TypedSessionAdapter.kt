package ui

import api.fragments.LessonAdapter
import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.Tutorial
import app.json.JsonReader
import app.json.JsonWriter
import errors.ReaderErrors

/**
 * Pairs "__typename" with the LessonAdapter fragment, which shares the same JSON object.
 */
object TypedSessionAdapter : Resolver<Tutorial> {
  val RESPONSE_NAMES = listOf("__typename")

  /**
   * The typename is written first, then the fragment writes its own fields into the same object.
   */
  override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Tutorial) {
    writer.name("__typename")
    Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.typename)
    LessonAdapter.write(writer, customScalarAdapters, value.apolloTutorial)

  }

  /**
   * Only "__typename" is matched in the first pass. Other keys are left for the fragment.
   */
  override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Tutorial {
    var typename: String? = null
    while (true) {
      when (reader.indexOf(RESPONSE_NAMES)) {
        0 -> typename = Adapters.stringAdapter.fetch(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads its fields from the same object, so start over.
    reader.rewind()
    // Depends on the rewind above. Without it the fragment would start past the fields already
    // read.
    val apolloTutorial = LessonAdapter.read(reader,
        customScalarAdapters)
    // A missing "__typename" is an error even if the fragment read successfully.
    return Tutorial(
      typename = typename ?: ReaderErrors.missingField(reader, "__typename"),
      apolloTutorial = apolloTutorial
    )
  }
}
