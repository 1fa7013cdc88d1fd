/*
 * Converts Tutorial by pairing its "__typename" with the fields that LessonAdapter reads and
 * writes from the same JSON object. fromJson rewinds the reader, so it needs a buffered object;
 * TutorialAdapter2 supplies one by wrapping this adapter with obj(true).
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.fragments.LessonAdapter
import app.graphql.Tutorial

object TypedSessionAdapter : Adapter<Tutorial> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Tutorial) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No key is written before this call, so LessonAdapter's output lands in the same object,
    // directly after __typename.
    LessonAdapter.write(writer, customScalarAdapters, value.apolloTutorial)

  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tutorial {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads its fields from the same object, so start over.
    reader.rewind()
    val apolloTutorial = LessonAdapter.read(reader,
        customScalarAdapters)
    // A missing __typename makes missingField throw, even after LessonAdapter has read its fields.
    return Tutorial(
      __typename = typename ?: missingField(reader, "__typename"),
      apolloTutorial = apolloTutorial
    )
  }
}
