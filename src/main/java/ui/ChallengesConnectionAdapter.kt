/*
 * Maps a top-level object with a single challengesConnection field to and from ChallengesData2.
 * The nested object goes to EdgesAdapter, wrapped so that it is read and written as its own JSON
 * object that may be null.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.ChallengesConnection
import app.graphql.ChallengesData2
object ChallengesConnectionAdapter : Adapter<ChallengesData2> {
    val RESPONSE_NAMES = listOf("challengesConnection")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChallengesData2) {
        value as ChallengesData2
        writer.also { w ->
            val arg = "challengesConnection"
            w.name(arg)
        }
        EdgesAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.challengesConnection)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChallengesData2 {
        var challengesConnection: ChallengesConnection? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> challengesConnection = EdgesAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters) as ChallengesConnection?
                else -> break@loop
            }
        }
        // Reading accepts JSON null for the connection, but a null or absent value is then
        // rejected here by missingField. As a result, ChallengesData2 is only built with a
        // connection present.
        return ChallengesData2(challengesConnection = challengesConnection ?: missingField(reader, "challengesConnection"))
    }
}
