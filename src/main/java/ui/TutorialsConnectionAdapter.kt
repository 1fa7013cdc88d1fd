package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import errors.ReaderErrors
import app.graphql.TutorialsConnection
import app.graphql.TutorialsData
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Reads and writes the one-field wrapper around the connection, delegating the nested object to
 * EdgesPageInfoAggregateAdapter.
 */
object TutorialsConnectionAdapter : Resolver {

    val connectionKeys = listOf(
        "tutorialsConnection"
    )

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any?) {
        val tutorials = value as TutorialsData
        writer.value("tutorialsConnection")
        // The wrapped adapter is non-nullable here, so a null connection is not accepted on write.
        Adapters.wrap(EdgesPageInfoAggregateAdapter, false).resolve(writer, customScalarAdapters, tutorials.tutorialsConnection)
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any {
        var tutorialsConnection: TutorialsConnection? = null

        while (true) {
            when (reader.indexOf(connectionKeys)) {
                0 -> tutorialsConnection = Adapters.wrap(EdgesPageInfoAggregateAdapter, false).fetch(reader, customScalarAdapters) as TutorialsConnection?
                else -> return TutorialsData(
                    tutorialsConnection = tutorialsConnection ?: ReaderErrors.missingField(reader, "tutorialsConnection")
                )
            }
        }
    }
}
