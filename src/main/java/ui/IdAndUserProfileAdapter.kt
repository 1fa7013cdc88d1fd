/*
 * Reads and writes an AverageSession as an id string plus a nested userProfile object, which
 * IdWrapperAdapter handles without buffering. toJson emits id before userProfile. fromJson
 * collects both keys in whatever order they arrive and requires both of them.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.AverageSession
import app.graphql.UserProfileRef
object IdAndUserProfileAdapter : Adapter<AverageSession> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AverageSession,
    ) {
        val v = value as AverageSession
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, v.id)
        writer.name("userProfile")
        // userProfile is written with no nullable() wrapper, which matches the read side, where a
        // missing userProfile is rejected.
        IdWrapperAdapter.obj(false).toJson(writer, customScalarAdapters, v.userProfile)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AverageSession {
        var id: String? = null
        var userProfile: UserProfileRef? = null

        while (true) {
            // The index is the key's position in RESPONSE_NAMES, so id maps to 0 and userProfile
            // to 1, and reordering the list without the branches would swap the fields.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                1 -> userProfile = IdWrapperAdapter.obj(false).fromJson(reader, customScalarAdapters) as UserProfileRef?
                else ->
                    break
            }
        }

        // A missing key leaves its variable null, so the missingField fallback with the key name is used
        // for it.
        return AverageSession(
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
