/*
 * Converts EarnedBadge3, which pairs a __typename with fragment data handled by
 * EarnedBadgeLevelAdapter. Writing puts the __typename pair and the fragment output into one
 * object. Reading first scans for __typename, then rewinds and reads the same object again for the
 * fragment.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.fragments.EarnedBadgeLevelAdapter
import app.graphql.EarnedBadge3

object TypenameObjectAdapter : Adapter<EarnedBadge3> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EarnedBadge3) {
        writer.also { w ->
            val arg = "__typename"
            w.name(arg)
        }
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No key is written before this call, so whatever the fragment adapter emits lands in the
        // same object as __typename.
        EarnedBadgeLevelAdapter.write(writer, customScalarAdapters, value.apolloEarnedBadgeLevel)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EarnedBadge3 {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> break@loop
            }
        }
        // The typename field loop must finish before the reader rewinds and passes the object to
        // the fragment reader.
        reader.rewind()
        val typenameObject = EarnedBadgeLevelAdapter.read(reader,
                customScalarAdapters)
        // __typename is checked only after the fragment read, so a missing typename throws once
        // that read has finished.
        return EarnedBadge3(
                __typename = typename ?: missingField(reader, "__typename"),
                apolloEarnedBadgeLevel = typenameObject
        )
    }
}
