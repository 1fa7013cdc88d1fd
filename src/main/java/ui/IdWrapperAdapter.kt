/*
 * Reads a UserProfileRef from a JSON object whose only selected key is id, failing through
 * missingField when id is absent, and writes it back as that single key.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.UserProfileRef

object IdWrapperAdapter : Adapter<UserProfileRef> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProfileRef {
    var id: String? = null
    // The loop keeps reading while id is the name selected; the last id read wins.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      id = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    if (id == null) {
      missingField(reader, "id")
    }

    return UserProfileRef(id)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserProfileRef) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
