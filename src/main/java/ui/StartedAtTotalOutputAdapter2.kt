package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import errors.ReaderErrors
import app.graphql.SessionNode
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Maps a SessionNode to its "startedAt" timestamp and "totalOutput" double, both required.
 */
object StartedAtTotalOutputAdapter2 : Resolver {
    val RESPONSE_NAMES = listOf("startedAt", "totalOutput")

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any) {
        value as SessionNode
        writer.also { w ->
            val arg = "startedAt"
            w.value(arg)
        }
        Adapters.timestampAdapter.resolve(writer, customScalarAdapters, value.startedAt)
        writer.also { w ->
            val arg = "totalOutput"
            w.value(arg)
        }
        Adapters.doubleAdapter.resolve(writer, customScalarAdapters, value.totalOutput)
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any {
        // Kept as Any? because the timestamp adapter returns an untyped custom scalar value.
        var startedAt: Any? = null
        var totalOutput: Double? = null
        loop@ while (true) {
            // Field order in the input does not matter; each index fills its own variable and a
            // repeated field overwrites the earlier value.
            when (reader.indexOf(RESPONSE_NAMES)) {
                0 -> startedAt = Adapters.timestampAdapter.fetch(reader, customScalarAdapters)
                1 -> totalOutput = Adapters.doubleAdapter.fetch(reader, customScalarAdapters) as Double?
                else -> break@loop
            }
        }
        // Either field left null after the loop is reported through ReaderErrors.missing instead
        // of building a partial node.
        return SessionNode(
                startedAt = startedAt ?: ReaderErrors.missing(reader, "startedAt"),
                totalOutput = totalOutput ?: ReaderErrors.missing(reader, "totalOutput")
        )
    }
}
