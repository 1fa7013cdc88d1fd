package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import errors.missingField
import app.graphql.Leaderboard3
import app.graphql.Rankings2
import app.json.JsonReader
import app.json.JsonWriter
import util.CollectionUtils

internal object RankingsAdapter : Resolver<Leaderboard3> {

    /**
     * "rankings" is a required object, read through AggregateWrapperAdapter.
     */
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Leaderboard3 {
        var rankings: Rankings2? = null
        // The last occurrence of the key wins, and an unlisted key ends the loop.
        while (reader.indexOf(RESPONSE_NAMES) == 0) {
            rankings = Adapters.obj(AggregateWrapperAdapter, false).fetch(reader, customScalarAdapters)
        }

        return Leaderboard3(
            rankings = rankings ?: reader.missingField("rankings"),
        )
    }

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Leaderboard3) {
        writer.name("rankings")
        // This uses the same adapter and flag as fetch, so output and input stay symmetric.
        Adapters.obj(AggregateWrapperAdapter, false).resolve(writer, customScalarAdapters, value.rankings)
    }

    val RESPONSE_NAMES: List<String> = CollectionUtils.singletonList("rankings")
}
