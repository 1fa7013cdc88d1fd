package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.OptOutProgram
import graphql.OptOutProgramData
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Maps the result of the optOutProgram operation, delegating the nested object to OptInAdapter.
 */
object OptOutProgramAdapter : Resolver {
    val RESPONSE_NAMES = listOf("optOutProgram")

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any) {
        value as OptOutProgramData
        writer.also { w ->
            val arg = "optOutProgram"
            w.value(arg)
        }
        // The optional wrapper around the nullable adapter lets the value be absent as well as
        // null.
        Adapters.optional(Adapters.nullable(OptInAdapter, false)).resolve(writer, customScalarAdapters,
                value.optOutProgram)
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any {
        var optOutProgram: OptOutProgram? = null
        loop@ while (true) {
            when (reader.indexOf(RESPONSE_NAMES)) {
                0 -> optOutProgram = Adapters.optional(Adapters.nullable(OptInAdapter, false)).fetch(reader,
                        customScalarAdapters) as OptOutProgram?
                else -> break@loop
            }
        }
        // No missing check is made, so an absent field yields a null program with no error.
        return OptOutProgramData(optOutProgram = optOutProgram)
    }
}
