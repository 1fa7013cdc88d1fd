package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import errors.ReaderErrors
import app.graphql.ChallengesConnection
import app.graphql.ChallengesData2
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Wraps the nullable "challengesConnection" field, delegating the nested object to EdgesAdapter.
 */
object ChallengesConnectionAdapter : Resolver {
    val RESPONSE_NAMES = listOf("challengesConnection")

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any) {
        value as ChallengesData2
        writer.also { w ->
            val arg = "challengesConnection"
            w.value(arg)
        }
        Adapters.nullable(EdgesAdapter, false).resolve(writer, customScalarAdapters, value.challengesConnection)
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any {
        var challengesConnection: ChallengesConnection? = null
        loop@ while (true) {
            when (reader.indexOf(RESPONSE_NAMES)) {
                // A JSON null here is read as null by the nullable wrapper, and then fails the
                // missing check below like an absent field.
                0 -> challengesConnection = Adapters.nullable(EdgesAdapter, false).fetch(reader, customScalarAdapters) as ChallengesConnection?
                else -> break@loop
            }
        }
        // The field is nullable in the type but must still be present in the input.
        return ChallengesData2(challengesConnection = challengesConnection ?: ReaderErrors.missing(reader, "challengesConnection"))
    }
}
