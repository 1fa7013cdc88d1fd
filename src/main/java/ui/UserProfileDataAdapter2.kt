/*
 * Maps the query result holding an optional userProfile to UserProfileQueryData, passing the
 * nested object to TypedFragmentAdapter.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.UserProfile5
import app.graphql.UserProfileQueryData

internal object UserProfileDataAdapter2 : Adapter<UserProfileQueryData> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProfileQueryData {
        var __userProfile: UserProfile5? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // obj(true) buffers the object so TypedFragmentAdapter can rewind and read it a second
            // time; nullable() lets a JSON null through as null.
            __userProfile = TypedFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        }

        // No missingField check here: an absent userProfile key leaves the field null.
        return UserProfileQueryData(
            userProfile = __userProfile,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserProfileQueryData) {
        writer.name("userProfile")
        TypedFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.userProfile)
    }

    val RESPONSE_NAMES: List<String> = listOf("userProfile")
}
