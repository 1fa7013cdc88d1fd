/*
 * Reads and writes the BotsData wrapper, whose single required key bots holds an array of Bot
 * objects handled one element at a time by BotAdapter.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Bot
import app.graphql.BotsData
object BotListAdapter : Adapter<BotsData> {
    val fieldNames = listOf("bots")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BotsData {
        var bots: List<Bot>? = null
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> bots = BotAdapter.obj(false).list()
                    .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing bots key throws; an empty array gives an empty list, which is copied into a
        // fresh ArrayList.
        return BotsData(
            ArrayList(bots ?: throw missingField(reader, "bots"))
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BotsData) {
        val botsData = value as BotsData
        writer.name("bots")
        // Each element is written as its own object through obj, inside the array that list()
        // opens.
        BotAdapter.obj(false).list()
            .toJson(writer, customScalarAdapters, botsData.bots as List<Bot>)

    }
}
