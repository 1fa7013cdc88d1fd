/*
 * Converts PathsConnectionData, a holder with one pathsConnection field, to and from JSON. Both
 * directions pass the nested PathsConnection to EdgesConnectionAdapter wrapped with obj(false).
 * The read loop stores the parsed value, and the constructor call rejects an absent key.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.PathsConnection
import app.graphql.PathsConnectionData

object PathsConnectionAdapter : Adapter<PathsConnectionData> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PathsConnectionData,
    ) {
        val v = value
        writer.name("pathsConnection")
        // The nested connection is written with no nullable() wrapper, so this writer expects
        // pathsConnection to be set.
        EdgesConnectionAdapter.obj(false).toJson(writer, customScalarAdapters, v.pathsConnection)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PathsConnectionData {
        // Starts as null so that, when the object ends, an absent key can be told apart from a
        // parsed value.
        var pathsConnection: PathsConnection? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Index 0 matches the only entry in RESPONSE_NAMES. Any other result from selectName ends
                // the loop.
                0 -> pathsConnection = EdgesConnectionAdapter.obj(false).fromJson(reader, customScalarAdapters) as PathsConnection?
                else -> {
                    break
                }
            }
        }

        // If the key was absent, missingField receives "pathsConnection".
        return PathsConnectionData(
            pathsConnection = pathsConnection ?: missingField(reader, "pathsConnection"),
        )
    }

    val RESPONSE_NAMES =
        listOf(
            "pathsConnection",
        )
}
