/*
 * Reads and writes Session2 from an id string and a nested userProfile object handled by
 * IdOnlyAdapter2 inside obj(false). fromJson accepts the two names in any order, skips other keys
 * and throws through missingField if either is absent; toJson writes id, then userProfile.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Session2
import app.graphql.UserProfileRef2
internal object UserSummaryAdapter: Adapter<Session2> {
    private val FIELD_NAMES = listOf(
        "id",
        "userProfile"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Session2 {
        var id: String? = null
        var userProfile: UserProfileRef2? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    id = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    // obj(false) enters and leaves the nested object around IdOnlyAdapter2, so a
                    // non-object value for userProfile fails here.
                    userProfile = IdOnlyAdapter2.obj(false).fromJson(reader, customScalarAdapters)
                }

                else -> {
                    break
                }
            }
        }
        if (id == null) missingField(reader, "id")
        if (userProfile == null) missingField(reader, "userProfile")
        // For {"id":"s1","userProfile":{...}} both checks pass and Session2 gets id = "s1" and the
        // UserProfileRef2 read from the nested object.
        return Session2(id = id!!, userProfile = userProfile!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Session2
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("userProfile")
        // The write side uses the same obj(false) wrapping as the read, so userProfile is written
        // as a nested object.
        IdOnlyAdapter2.obj(false).toJson(writer, customScalarAdapters, value.userProfile)
    }
}
