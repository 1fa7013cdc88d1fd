/*
 * Converts a BotSession to and from a flat JSON object with botId, id and drillData. Reading
 * accepts the names in any order, because selectName's index picks the branch, and rejects a
 * result that lacks botId or id.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.BotSession
object BotDrillInputAdapter : Adapter<Any> {
    val RESPONSE_FIELDS = listOf("botId", "id", "drillData")
    /**
     * Writes names and values only, so the caller must already have opened the enclosing object; a
     * value that is not a BotSession throws ClassCastException at the cast.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        value as BotSession
        writer.name("botId")
        StringAdapter.toJson(writer, customScalarAdapters, value.botId)
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("drillData")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.drillData)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var botId: String? = null
        var id: Int? = null
        var drillData: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> botId = StringAdapter.fromJson(reader, customScalarAdapters) as String
                1 -> id = IntAdapter.fromJson(reader, customScalarAdapters) as Int
                2 -> drillData = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> break
            }
        }

        // For {"botId":"b1","id":3} the result is BotSession("b1", 3, null); missingField throws,
        // so nothing is built when a required name is absent.
        botId ?: missingField(reader, "botId")
        id ?: missingField(reader, "id")
        return BotSession(
            botId = botId,
            id = id,
            drillData = drillData,
        )
    }
}
