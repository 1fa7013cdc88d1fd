package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import errors.ReaderErrors
import api.fragments.EarnedBadgeLevelAdapter
import app.graphql.EarnedBadge3
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Reads the "__typename" field, then hands the rest of the object to the EarnedBadgeLevel fragment
 * adapter.
 */
object TypenameObjectAdapter : Resolver {
    val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any) {
        value as EarnedBadge3
        writer.also { w ->
            val arg = "__typename"
            w.value(arg)
        }
        Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.typename)
        // Fragment fields are written after the typename into the same JSON object.
        EarnedBadgeLevelAdapter.run { writeTypenameObject(writer, customScalarAdapters, value.apolloEarnedBadgeLevel) }
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any {
        var typename: String? = null
        loop@ while (true) {
            when (reader.indexOf(RESPONSE_NAMES)) {
                0 -> typename = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String?
                else -> break@loop
            }
        }
        // The typename field loop must finish before the reader skips one name and passes the
        // remaining fields to the fragment reader.
        reader.skipName()
        val typenameObject = EarnedBadgeLevelAdapter.readTypenameObject(reader,
                customScalarAdapters)
        return EarnedBadge3(
                typename = typename ?: ReaderErrors.missing(reader, "__typename"),
                apolloEarnedBadgeLevel = typenameObject
        )
    }
}
