package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.Bot
import app.graphql.BotsData
import app.json.JsonReader
import app.json.JsonWriter
import errors.ReaderErrors

/**
 * Wraps a required list of bots, each read and written by BotAdapter.
 */
object BotListAdapter : Resolver {
    val fieldNames = listOf("bots")

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): BotsData {
        var bots: List<Bot>? = null
        loop@ while (true) {
            when (reader.indexOf(fieldNames)) {
                // readNonNull rejects a JSON null for the list; an empty list gives an empty bots
                // value.
                0 -> bots = Adapters.list(Adapters.adapterOf(BotAdapter, false))
                    .readNonNull(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // An absent "bots" key throws, so BotsData always holds a list, possibly empty.
        return BotsData(
            bots = bots ?: throw ReaderErrors.missingField(reader, "bots")
        )
    }

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any) {
        val botsData = value as BotsData
        writer.value("bots")
        Adapters.list(Adapters.adapterOf(BotAdapter, false))
            .writeList(writer, customScalarAdapters, botsData.bots)

    }
}
