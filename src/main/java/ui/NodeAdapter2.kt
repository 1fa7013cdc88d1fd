package ui

import app.graphql.Node6
import app.graphql.RankingEdge

object NodeAdapter2 : ka.a_2<RankingEdge> {
  override fun b(
    writer: oa.f_2,
    customScalarAdapters: ka.j,
    value: RankingEdge,
  ) {
    writer.z0("node")
    ka.c_2.c(WorkoutAdapter2, false).b(writer, customScalarAdapters, value.node)
  }

  /**
   * The node is read through WorkoutAdapter2, so its shape is whatever that adapter expects.
   */
  public override fun f(reader: oa.e_2, customScalarAdapters: ka.j): RankingEdge {
    var node: Node6? = null
    while (true) {
      when (reader.n0(RESPONSE_KEYS)) {
        0 -> node = ka.c_2.c(WorkoutAdapter2, false).f(reader, customScalarAdapters)

        else -> break
      }
    }

    // Stops with the reader and field name when node is absent.
    if (node == null) {
      xx.l0_2.E(reader, "node")
    }

    return RankingEdge(
      node = node
    )
  }

  val RESPONSE_KEYS = listOf("node")
}
