/*
 * Maps a Ranking2 entry, a required rank and a required node, to and from JSON, with
 * StartedAtTotalOutputAdapter handling the node object. The writer relies on
 * HashHelper.writeAndName to emit the "node" name before the node object is written.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.NodeTotals
import app.graphql.Ranking2
import app.ui.helpers.HashHelper
public object RankedNodeAdapter : Adapter<Ranking2> {
  public val responseKeys: List<String> = listOf("rank", "node")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Ranking2,
  ) {
    writer.apply {
      name("rank")
      // Writes the rank, then the name of the next field
      HashHelper.writeAndName(value.rank, IntAdapter, writer, customScalarAdapters,
          "node")
      // No name call is needed here because writeAndName has already written "node".
      StartedAtTotalOutputAdapter.obj(false).toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ranking2 {
    var rank:kotlin.Int? = null
    var node:NodeTotals? = null

    while (true) {
      when (reader.selectName(responseKeys)) {
        // The two fields may arrive in either order; the loop stops at the first selectName result
        // other than 0 or 1.
        0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> node = StartedAtTotalOutputAdapter.obj(false).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // Both values are required: a rank of 0 counts as present, while an absent key reaches
    // missingField.
    return Ranking2(
      rank = rank ?: missingField(reader, "rank"),
      node = node ?: missingField(reader, "node")
    )
  }
}
