/*
 * Converts EarnedBadge, a __typename string plus an EarnedBadgeLevel fragment, to and from JSON,
 * the same way TypenameAdapter7 handles EarnedBadge2. On write, __typename is emitted first and
 * the fragment adapter then adds its own keys to the same object. On read, __typename is collected
 * while selectName returns 0, and then the else branch rewinds, parses the fragment from the whole
 * object and ends the loop.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.fragments.EarnedBadgeLevel
import api.fragments.EarnedBadgeLevelAdapter
import app.graphql.EarnedBadge
object TypenameOnlyAdapter : Adapter<EarnedBadge> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EarnedBadge,
    ) {
        val v = value as EarnedBadge
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, v.__typename)
        // __typename always comes before the fragment's keys in the written object, because the
        // fragment is written after it into the same open object.
        EarnedBadgeLevelAdapter.write(
            writer,
            customScalarAdapters,
            v.apolloEarnedBadgeLevel,
        )
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): EarnedBadge {
        var __typename: String? = null
        var apolloEarnedBadgeLevel: EarnedBadgeLevel? = null

        while (true) {
            // Every exit goes through the else branch, so a call may read __typename zero or more
            // times, with the last value winning, and reads the fragment exactly once.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> {
                    // Rewind so the fragment fields are read from the start of the object
                    reader.rewind()
                    apolloEarnedBadgeLevel =
                        EarnedBadgeLevelAdapter.read(
                            reader,
                            customScalarAdapters,
                        )
                    break
                }
            }
        }

        // apolloEarnedBadgeLevel is always assigned by the time the loop breaks, so the !! does
        // not depend on the JSON content, while a missing __typename still reaches missingField.
        return EarnedBadge(
            __typename = __typename ?: missingField(reader, "__typename"),
            apolloEarnedBadgeLevel = apolloEarnedBadgeLevel!!,
        )
    }

    val RESPONSE_NAMES =
        listOf(
            "__typename",
        )
}
