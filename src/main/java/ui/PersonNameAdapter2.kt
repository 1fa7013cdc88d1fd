/*
 * Maps Trainer3 to and from an object with required firstName and lastName strings and an optional
 * nickname, using the app's Resolver interface. resolve writes the three keys in order, while
 * fetch fills nullable locals in a loop over reader.indexOf and then checks the two required
 * names.
 */
package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.Trainer3
import app.json.JsonReader
import app.json.JsonWriter
import errors.ReaderErrors

object PersonNameAdapter2 : Resolver<Trainer3> {
  val RESPONSE_NAMES = listOf("firstName", "lastName", "nickname")

  override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Trainer3) {
    writer.name("firstName")
    Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.lastName)
    writer.name("nickname")
    Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, value.nickname)
  }

  override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Trainer3 {
    var firstName: String? = null
    var lastName: String? = null
    var nickname: String? = null
    while (true) {
      when (reader.indexOf(RESPONSE_NAMES)) {
        // firstName and lastName use stringAdapter, while nickname uses nullableStringAdapter, in
        // line with which fields are checked after the loop.
        0 -> firstName = Adapters.stringAdapter.fetch(reader, customScalarAdapters)
        1 -> lastName = Adapters.stringAdapter.fetch(reader, customScalarAdapters)
        2 -> nickname = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent firstName or lastName is handed to ReaderErrors.missingField with its key name,
    // while an absent nickname simply stays null.
    return Trainer3(
      firstName = firstName ?: ReaderErrors.missingField(reader, "firstName"),
      lastName = lastName ?: ReaderErrors.missingField(reader, "lastName"),
      nickname = nickname
    )
  }
}
