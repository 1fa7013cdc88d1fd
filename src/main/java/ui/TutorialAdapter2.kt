/*
 * Reads and writes TutorialData, which has one optional tutorial field delegated to
 * TypedSessionAdapter; a missing key yields null, not an error.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Tutorial
import app.graphql.TutorialData

/**
 * "tutorial" is nullable, a single object read through TypedSessionAdapter.
 */
object TutorialAdapter2 : Adapter<TutorialData> {
  val RESPONSE_NAMES = listOf("tutorial")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TutorialData) {
    writer.name("tutorial")
    // obj(true) buffers the tutorial object, which TypedSessionAdapter.fromJson needs because it
    // rewinds the reader and reads the object a second time through LessonAdapter.
    TypedSessionAdapter.obj(true).nullable()
      .toJson(writer, customScalarAdapters, value.tutorial)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TutorialData {
    var tutorial: Tutorial? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> tutorial = TypedSessionAdapter.obj(true).nullable()
          .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return TutorialData(
      tutorial = tutorial
    )
  }
}
