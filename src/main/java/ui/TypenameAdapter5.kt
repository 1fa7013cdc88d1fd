package ui

import api.fragments.ApolloBadge
import api.fragments.SectionAdapter
import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.errors.ReaderErrors
import app.graphql.Badge4
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Reads __typename, then the fragment fields from the same object.
 */
object TypenameAdapter5 : Resolver<Badge4> {
    val RESPONSE_NAMES: List<String> =
        listOf(
            "__typename"
        )

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Badge4) {
        writer.name("__typename")
        Adapters.stringScalar.resolve(writer, customScalarAdapters, value.typename)
        // This expression is evaluated and its value discarded.
        SectionAdapter.fieldNames
        // The fragment's fields go into the same JSON object after __typename.
        SectionAdapter.write(writer, customScalarAdapters, value.apolloBadge)
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Badge4 {
        var typename: String? = null
        var apolloBadge: ApolloBadge? = null
        while (true) {
            when (reader.indexOf(RESPONSE_NAMES)) {
                0 -> typename = Adapters.stringScalar.fetch(reader, customScalarAdapters) as String
                else -> break
            }
        }
        // The fragment's fields are read from the same object again
        reader.skipName()
        // Reads the fragment's fields from the same object after __typename.
        apolloBadge = SectionAdapter.read(reader, customScalarAdapters)
        return Badge4(
            typename = typename ?: ReaderErrors.missingField(reader, "__typename"),
            apolloBadge = apolloBadge
        )
    }
}
