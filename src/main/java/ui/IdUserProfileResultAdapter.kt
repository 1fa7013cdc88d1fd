/*
 * Serializes a BestSelfSession as an id string followed by a userProfile object, and parses the
 * same shape back. The nested profile is a UserProfileRef3 handled by ItemIdAdapter with
 * obj(false), so it is read straight from the stream. fromJson loops over the keys through
 * selectName and requires both.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.BestSelfSession
import app.graphql.UserProfileRef3
object IdUserProfileResultAdapter : Adapter<BestSelfSession> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BestSelfSession,
    ) {
        val v = value as BestSelfSession
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, v.id)
        writer.name("userProfile")
        // ItemIdAdapter must produce and consume UserProfileRef3, because the read branch casts
        // its result to that type.
        ItemIdAdapter.obj(false).toJson(writer, customScalarAdapters, v.userProfile)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): BestSelfSession {
        var id: String? = null
        var userProfile: UserProfileRef3? = null

        while (true) {
            // A repeated key overwrites the earlier value, so the last occurrence of id or
            // userProfile wins.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                1 -> userProfile = ItemIdAdapter.obj(false).fromJson(reader, customScalarAdapters) as UserProfileRef3?
                else ->
                    break
            }
        }

        // Either key being absent leaves its variable null, so it reaches missingField.
        return BestSelfSession(
            id = id ?: missingField(reader, "id"),
            userProfile = userProfile ?: missingField(reader, "userProfile"),
        )
    }

    val RESPONSE_NAMES =
        listOf(
            "id",
            "userProfile",
        )
}
