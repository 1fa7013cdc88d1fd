/*
 * RankingEdge is written as an object whose node key holds a Node6 handled by WorkoutAdapter2
 * through obj(false). Reading fails through missingField when node is absent.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Node6
import app.graphql.RankingEdge

object NodeAdapter2 : Adapter<RankingEdge> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RankingEdge,
  ) {
    writer.name("node")
    WorkoutAdapter2.obj(false).toJson(writer, customScalarAdapters, value.node)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RankingEdge {
    var node: Node6? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // obj(false) reads the nested object straight from the stream without buffering it first.
        0 -> node = WorkoutAdapter2.obj(false).fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    if (node == null) {
      missingField(reader, "node")
    }

    return RankingEdge(
      node = node
    )
  }

  val RESPONSE_KEYS = listOf("node")
}
