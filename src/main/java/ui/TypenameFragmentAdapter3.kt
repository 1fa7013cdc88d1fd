/*
 * Handles a Badge2 as one JSON object that holds __typename alongside the fields of the
 * ApolloBadge fragment, which SectionAdapter writes and reads. Only __typename is matched by name
 * here, and the rest of the object is left to SectionAdapter.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.fragments.ApolloBadge
import api.fragments.SectionAdapter
import app.graphql.Badge2

object TypenameFragmentAdapter3 : Adapter<Badge2> {
    val RESPONSE_FIELDS = listOf("__typename")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Badge2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        SectionAdapter.fieldNames
        SectionAdapter.write(writer, customScalarAdapters, value.apolloBadge)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Badge2 {
        var typename: String? = null
        var apolloBadge: ApolloBadge? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters) as String
                else -> break
            }
        }

        // The loop above has moved past the object's names; rewind returns the reader to the start
        // of the object so that SectionAdapter reads the fragment from the same fields.
        reader.rewind()
        apolloBadge = SectionAdapter.read(reader, customScalarAdapters)

        // __typename is checked only after the fragment read, so a missing __typename throws even
        // when SectionAdapter has succeeded.
        typename ?: missingField(reader, "__typename")
        return Badge2(
            __typename = typename!!,
            apolloBadge = apolloBadge,
        )
    }
}
