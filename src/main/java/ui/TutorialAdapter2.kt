package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.Tutorial
import app.graphql.TutorialData
import app.json.JsonReader
import app.json.JsonWriter

/**
 * "tutorial" is nullable. The true passed to list is handed on to TypedSessionAdapter for its
 * items.
 */
object TutorialAdapter2 : Resolver<TutorialData> {
  val RESPONSE_NAMES = listOf("tutorial")

  override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: TutorialData) {
    writer.name("tutorial")
    Adapters.nullable(Adapters.list(TypedSessionAdapter, true))
      .resolve(writer, customScalarAdapters, value.tutorial)
  }

  /**
   * When "tutorial" is absent or null, TutorialData holds null. No error is raised.
   */
  override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): TutorialData {
    var tutorial: Tutorial? = null
    while (true) {
      when (reader.indexOf(RESPONSE_NAMES)) {
        0 -> tutorial = Adapters.nullable(Adapters.list(TypedSessionAdapter, true))
          .fetch(reader, customScalarAdapters)
        else -> break
      }
    }
    return TutorialData(
      tutorial = tutorial
    )
  }
}
