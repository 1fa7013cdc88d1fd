/*
 * Handles EarnedBadge2, which pairs a __typename string with an EarnedBadgeLevel fragment read
 * from the same JSON object. toJson writes __typename and then lets EarnedBadgeLevelAdapter write
 * the fragment's fields into that object. fromJson reads __typename, and at the first selectName
 * result other than 0 it rewinds and hands the whole object to the fragment adapter.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.fragments.EarnedBadgeLevel
import api.fragments.EarnedBadgeLevelAdapter
import app.graphql.EarnedBadge2
object TypenameAdapter7 : Adapter<EarnedBadge2> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EarnedBadge2,
    ) {
        val v = value as EarnedBadge2
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, v.__typename)
        // No key is written before the fragment, so its fields appear beside __typename rather
        // than nested under a name.
        EarnedBadgeLevelAdapter.write(writer, customScalarAdapters, v.apolloEarnedBadgeLevel)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): EarnedBadge2 {
        var __typename: String? = null
        var apolloEarnedBadgeLevel: EarnedBadgeLevel? = null

        while (true) {
            // The loop can only exit through the else branch, so each call reads the fragment
            // exactly once and apolloEarnedBadgeLevel is set before the !! below.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> {
                    // Rewind so the fragment fields are read from the start of the object
                    reader.rewind()
                    apolloEarnedBadgeLevel = EarnedBadgeLevelAdapter.read(reader, customScalarAdapters)
                    break
                }
            }
        }

        // A missing __typename reaches missingField even though the fragment was parsed, because
        // only branch 0 assigns it.
        return EarnedBadge2(
            __typename = __typename ?: missingField(reader, "__typename"),
            apolloEarnedBadgeLevel = apolloEarnedBadgeLevel!!,
        )
    }

    val RESPONSE_NAMES =
        listOf(
            "__typename",
        )
}
