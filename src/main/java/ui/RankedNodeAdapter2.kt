/*
 * Maps a ranked edge, an integer "rank" plus a nested "node" object, to Edge2 and back. The node
 * goes through UserOutputAdapter wrapped by obj(false) on both read and write, so the two
 * directions stay symmetric.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Edge2

object RankedNodeAdapter2 : Adapter<Edge2> {
  val RESPONSE_NAMES = listOf("rank", "node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge2 {
    var rank: Int? = null
    var node: app.graphql.RankedNode? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> node = UserOutputAdapter.obj(false).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required. A missing rank is reported before a missing node, since the
    // arguments are evaluated in order.
    return Edge2(
      rank = rank ?: missingField(reader, "rank"),
      node = node ?: missingField(reader, "node")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Edge2
  ) {
    writer.name("rank")
    IntAdapter.toJson(writer, customScalarAdapters, value.rank)
    writer.name("node")
    UserOutputAdapter.obj(false).toJson(writer, customScalarAdapters,
        value.node)
  }
}
