/*
 * Maps BadgeItem, a __typename string plus a fragment handled by SectionAdapter, to and from JSON.
 * toJson writes __typename and then lets SectionAdapter.write add the fragment's fields to the
 * same open object. fromJson reads __typename first and then reads the same object again for the
 * fragment.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.BadgeItem
import api.fragments.SectionAdapter

object TypenameAdapter6 : Adapter<BadgeItem> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeItem) {
        with(writer) {
            name("__typename"); StringAdapter.toJson(this, customScalarAdapters, value.__typename)
            SectionAdapter.write(this, customScalarAdapters, value.apolloBadge)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeItem {
        var typename: String? = null
        // Only __typename is matched in this loop; the fragment read below then starts again from
        // the beginning of the object.
        while (true) when (reader.selectName(RESPONSE_NAMES)) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> {
                // rewind so the fragment fields are read from the same object
                reader.rewind()
                // The fragment is read before __typename is checked, so a missing __typename
                // throws through missingField only after SectionAdapter.read has finished.
                val apolloBadge = SectionAdapter.read(reader, customScalarAdapters)
                return BadgeItem(
                    __typename = typename ?: missingField(reader, "__typename"), apolloBadge = apolloBadge
                )
            }
        }
    }
}
