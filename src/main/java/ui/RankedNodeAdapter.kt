package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.NodeTotals
import app.graphql.Ranking2
import app.json.JsonReader
import app.json.JsonWriter
import app.ui.helpers.HashHelper
import xx.ReaderErrors

/**
 * Pairs an integer rank with a required node object.
 */
public object RankedNodeAdapter : Resolver<Ranking2> {
  public val responseKeys: List<String> = listOf("rank", "node")

  public override fun write(
    writer: JsonWriter,
    customScalarAdapters: ResponseMap,
    `value`: Ranking2,
  ) {
    writer.apply {
      name("rank")
      // Writes the rank, then the name of the next field
      HashHelper.writeAndName(value.rank, Adapters.intScalarAdapter, writer, customScalarAdapters,
          "node")
      // No name("node") call here, because writeAndName already emitted that field name after the
      // rank.
      Adapters.nonNull(StartedAtTotalOutputAdapter, false).resolve(writer, customScalarAdapters,
          value.node)
    }
  }

  /**
   * Both rank and node must be present; either missing is reported through missingField.
   */
  public override fun read(reader: JsonReader, customScalarAdapters: ResponseMap): Ranking2 {
    var rank:kotlin.Int? = null
    var node:NodeTotals? = null

    while (true) {
      when (reader.indexOf(responseKeys)) {
        0 -> rank = Adapters.intScalarAdapter.fromJson(reader, customScalarAdapters)
        1 -> node = Adapters.nonNull(StartedAtTotalOutputAdapter, false).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // rank is checked before node, so when both are missing the error names rank.
    return Ranking2(
      rank = rank ?: ReaderErrors.missingField(reader, "rank"),
      node = node ?: ReaderErrors.missingField(reader, "node")
    )
  }
}
