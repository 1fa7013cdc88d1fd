package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.SaveSession
import app.graphql.SaveSessionData
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Top-level result holding the optional saveSession object.
 */
object SaveSessionAdapter : Resolver<SaveSessionData> {
    val RESPONSE_NAMES: List<String> =
        listOf(
            "saveSession"
        )

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: SaveSessionData) {
        writer.name("saveSession")
        // A null saveSession is written as JSON null.
        Adapters.nullable(Adapters.objectOf(SessionAdapter2, false))
            .resolve(writer, customScalarAdapters, value.saveSession)
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): SaveSessionData {
        var saveSession: SaveSession? = null
        while (true) {
            when (reader.indexOf(RESPONSE_NAMES)) {
                0 -> saveSession = Adapters.nullable(Adapters.objectOf(SessionAdapter2, false))
                    .fetch(reader, customScalarAdapters) as SaveSession?
                else -> break
            }
        }
        // An absent "saveSession" key yields a null saveSession, not an error.
        return SaveSessionData(
            saveSession = saveSession
        )
    }
}
