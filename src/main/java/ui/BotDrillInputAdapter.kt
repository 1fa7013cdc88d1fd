package ui

import app.graphql.BotSession
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import support.FieldWriter
import xx.l0_2

/**
 * Converts BotSession with fields "botId", "id" and an optional "drillData".
 */
object BotDrillInputAdapter : a_2<Any> {
    val RESPONSE_FIELDS = listOf("botId", "id", "drillData")
    override fun b(writer: f_2, customScalarAdapters: j, value: Any) {
        value as BotSession
        writer.z0("botId")
        c_2.a.b(writer, customScalarAdapters, value.botId)
        writer.z0("id")
        // Writes the id value, then the name "drillData", so the next line only writes the value.
        FieldWriter.writeField(value.id, c_2.b, writer, customScalarAdapters, "drillData")
        c_2.f.b(writer, customScalarAdapters, value.drillData)
    }

    override fun f(reader: e_2, customScalarAdapters: j): Any {
        var botId: String? = null
        var id: Int? = null
        var drillData: String? = null

        while (true) {
            when (reader.n0(RESPONSE_FIELDS)) {
                0 -> botId = c_2.a.f(reader, customScalarAdapters) as String
                1 -> id = c_2.b.f(reader, customScalarAdapters) as Int
                // A null drillData is kept, and only botId and id are checked below.
                2 -> drillData = c_2.f.f(reader, customScalarAdapters) as String?
                else -> break
            }
        }

        // A missing botId or id fails here instead of building a partial session.
        botId ?: l0_2.E(reader, "botId")
        id ?: l0_2.E(reader, "id")
        return BotSession(
            botId = botId,
            id = id,
            drillData = drillData,
        )
    }
}
