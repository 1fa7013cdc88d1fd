/*
 * Wraps a nullable Session5 under the session key, handing the nested object to UserNodeAdapter
 * through obj(false).nullable(), which opens and closes the inner object and allows a JSON null.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Session5
import app.graphql.SessionContainer

object SessionContainerAdapter : Adapter<SessionContainer> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf("session")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SessionContainer {
    var session: Session5? = null
    // There is no missing-field check, so an absent session key also yields
    // SessionContainer(null).
    while (reader.selectName(SessionContainerAdapter.RESPONSE_NAMES) == 0) {
      session = UserNodeAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
    }
    return SessionContainer(session)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SessionContainer) {
    writer.name("session")
    UserNodeAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.session)
  }
}
