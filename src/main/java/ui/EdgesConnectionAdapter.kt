package ui

import graphql.Edge
import app.graphql.PageInfo4
import app.graphql.PathsConnection
import app.graphql.StacksAggregate

object EdgesConnectionAdapter : ka.a_2<PathsConnection> {
  override fun b(
    writer: oa.f_2,
    customScalarAdapters: ka.j,
    value: PathsConnection,
  ) {
    writer.z0("edges")
    // Edges are written as a list, each element through NodeAdapter.
    ka.c_2.a(ka.c_2.c(NodeAdapter, false)).c(writer, customScalarAdapters, value.edges)

    writer.z0("aggregate")
    ka.c_2.c(CountAdapter7, false).b(writer, customScalarAdapters, value.aggregate)

    writer.z0("pageInfo")
    ka.c_2.c(PageInfoAdapter2, false).b(writer, customScalarAdapters, value.pageInfo)
  }

  /**
   * All three fields are required; an empty edges list is still accepted.
   */
  public override fun f(reader: oa.e_2, customScalarAdapters: ka.j): PathsConnection
      {
    var edges: kotlin.collections.List<Edge>? = null
    var aggregate: StacksAggregate? = null
    var pageInfo: PageInfo4? = null
    while (true) {
      when (reader.n0(RESPONSE_KEYS)) {
        0 -> edges =
            ka.c_2.a(ka.c_2.c(NodeAdapter,
                false)).a(reader, customScalarAdapters)

        1 -> aggregate = ka.c_2.c(CountAdapter7,
            false).f(reader, customScalarAdapters)

        2 -> pageInfo = ka.c_2.c(PageInfoAdapter2,
            false).f(reader, customScalarAdapters)

        else -> break
      }
    }

    // Each missing field stops the read with its own key name, checked in the order edges,
    // aggregate, pageInfo.
    if (edges == null) {
      xx.l0_2.E(reader, "edges")
    }

    if (aggregate == null) {
      xx.l0_2.E(reader, "aggregate")
    }

    if (pageInfo == null) {
      xx.l0_2.E(reader, "pageInfo")
    }

    return PathsConnection(
      edges = edges,
      aggregate = aggregate,
      pageInfo = pageInfo
    )
  }

  /**
   * Indices 0, 1, 2 map to the branches above.
   */
  val RESPONSE_KEYS = listOf("edges", "aggregate", "pageInfo")
}
