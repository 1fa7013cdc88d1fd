package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.ChallengesConnection
import app.graphql.ChallengeEdge

/**
 * Reads and writes a ChallengesConnection whose only field is "edges"; each edge goes through
 * NodeAdapter4 in a list adapter, and a missing "edges" key fails the read instead of yielding
 * null.
 */
object EdgesAdapter : Adapter<ChallengesConnection> {
  val RESPONSE_NAMES = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChallengesConnection {
    var edges: List<ChallengeEdge>? = null

    while (true) {
      // selectName returns the position in RESPONSE_NAMES, so index 0 must stay "edges"; any other
      // result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> edges = NodeAdapter4.obj(false).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ChallengesConnection(
      ArrayList(edges ?: missingField(reader, "edges"))
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChallengesConnection) {
    writer.name("edges")
    NodeAdapter4.obj(false).list().toJson(writer, customScalarAdapters, value.edges as List<ChallengeEdge>)
  }
}
