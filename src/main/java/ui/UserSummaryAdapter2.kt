/*
 * Serializes and parses an OpponentProfile as four keys: id and username as required strings,
 * pictures as an optional nested object and gender as an optional enum. toJson writes them in
 * RESPONSE_NAMES order. fromJson accepts any order, keeps the last value for a repeated key, and
 * builds the profile only once selectName returns something outside 0..3.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.adapters.GraphQlInputAdapter
import api.enums.Gender
import app.graphql.OpponentProfile
import app.graphql.Pictures

object UserSummaryAdapter2 : Adapter<OpponentProfile> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OpponentProfile,
    ) {
        val v = value
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, v.id)
        writer.name("username")
        StringAdapter.toJson(writer, customScalarAdapters, v.username)
        writer.name("pictures")
        // nullable() writes a null pictures value as JSON null, and the read branch uses the same
        // wrapper, so a JSON null comes back as null instead of reaching ImageSizesAdapter2.
        ImageSizesAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, v.pictures)
        writer.name("gender")
        // "gender" is written through GraphQlInputAdapter.GenderVariant, wrapped by nullable(), and the
        // same pair is used on read.
        GraphQlInputAdapter.GenderVariant.nullable().toJson(writer, customScalarAdapters, v.gender)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OpponentProfile {
        var id: String? = null
        var username: String? = null
        var pictures: Pictures? = null
        // pictures and gender start as null and stay null whether their keys are absent or hold
        // JSON null, so the built profile cannot tell those two cases apart.
        var gender: Gender? = null

        while (true) {
            // Example: {"username":"u","id":"1","gender":null} runs branches 1, 0 and 3 and yields
            // a profile whose pictures and gender are null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                1 -> username = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                2 -> pictures = ImageSizesAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters) as Pictures?
                3 -> gender = GraphQlInputAdapter.GenderVariant.nullable().fromJson(reader, customScalarAdapters) as Gender?
                else ->
                    break
            }
        }

        // Only id and username fall back to missingField. A missing pictures or gender key leaves that
        // field null.
        return OpponentProfile(
            id = id ?: missingField(reader, "id"),
            username = username ?: missingField(reader, "username"),
            pictures = pictures,
            gender = gender,
        )
    }

    val RESPONSE_NAMES =
        listOf(
            "id",
            "username",
            "pictures",
            "gender",
        )
}
