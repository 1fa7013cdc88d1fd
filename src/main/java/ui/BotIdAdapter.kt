/*
 * Converts OpponentBotSession to and from a JSON object with one string key, botId; fromJson reads
 * field names directly, so the caller must already be inside that object.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.OpponentBotSession
// -- Adapter for app.graphql.OpponentBotSession
object BotIdAdapter : Adapter<OpponentBotSession> {
    val FIELD_NAMES = listOf("botId")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OpponentBotSession) {
        writer.name("botId"); StringAdapter.toJson(writer, customScalarAdapters, value.botId)
    }
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OpponentBotSession {
        var botId: String? = null
        while(true){when(reader.selectName(FIELD_NAMES)){0->botId=StringAdapter.fromJson(reader,customScalarAdapters); else->break}}
        // Apollo's missingField throws, so a body without botId never reaches the constructor.
        if(botId==null){missingField(reader,"botId")}
        return OpponentBotSession(botId)
    }
}
