/*
 * Reads and writes Session5, made of a required id string and a required userProfile object
 * delegated to IdAdapter inside obj(false). UserSummaryAdapter reads the same two names into
 * Session2 with IdOnlyAdapter2; this one builds the UserProfile6 type.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Session5
import app.graphql.UserProfile6
internal object UserNodeAdapter: Adapter<Session5> {
    private val FIELD_NAMES = listOf(
        "id",
        "userProfile"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Session5 {
        var id: String? = null
        var userProfile: UserProfile6? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    id = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    // obj(false) wraps IdAdapter in the start and end of a nested object, so
                    // userProfile must be a JSON object.
                    userProfile = IdAdapter.obj(false).fromJson(reader, customScalarAdapters)
                }

                else -> {
                    break
                }
            }
        }
        // Both fields are required, and id is checked first, so an object missing both reports id.
        if (id == null) missingField(reader, "id")
        if (userProfile == null) missingField(reader, "userProfile")
        return Session5(id = id!!, userProfile = userProfile!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Session5
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("userProfile")
        // userProfile is written with the same obj(false) wrapping as the read, as a nested object
        // after id.
        IdAdapter.obj(false).toJson(writer, customScalarAdapters, value.userProfile)
    }
}
