/*
 * Converts PathsConnection to and from an object with the keys edges, aggregate and pageInfo. Each
 * part goes to its own adapter: NodeAdapter as a list, CountAdapter7 and PageInfoAdapter2. Writing
 * emits the keys in RESPONSE_KEYS order, reading accepts them as selectName finds them, and all
 * three are required before the result is built.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.NodeEdge
import app.graphql.PageInfo4
import app.graphql.PathsConnection
import app.graphql.StacksAggregate

object EdgesConnectionAdapter : Adapter<PathsConnection> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PathsConnection,
  ) {
    writer.name("edges")
    // The cast lets the list adapter built on NodeAdapter accept value.edges, and list() writes
    // each element as its own object inside a JSON array.
    NodeAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.edges as List<NodeEdge>)

    writer.name("aggregate")
    CountAdapter7.obj(false).toJson(writer, customScalarAdapters, value.aggregate)

    writer.name("pageInfo")
    PageInfoAdapter2.obj(false).toJson(writer, customScalarAdapters, value.pageInfo)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PathsConnection
      {
    var edges: kotlin.collections.List<NodeEdge>? = null
    var aggregate: StacksAggregate? = null
    var pageInfo: PageInfo4? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> edges =
            NodeAdapter.obj(false).list().fromJson(reader, customScalarAdapters)

        1 -> aggregate = CountAdapter7.obj(false).fromJson(reader, customScalarAdapters)

        2 -> pageInfo = PageInfoAdapter2.obj(false).fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    if (edges == null) {
      missingField(reader, "edges")
    }

    if (aggregate == null) {
      missingField(reader, "aggregate")
    }

    if (pageInfo == null) {
      missingField(reader, "pageInfo")
    }

    // missingField throws for any absent key, so these !! assertions only see filled values, and
    // edges is copied into a new ArrayList.
    return PathsConnection(ArrayList(edges!!), aggregate!!, pageInfo!!)
  }

  val RESPONSE_KEYS = listOf("edges", "aggregate", "pageInfo")
}
