package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.UpdateUserProfileData
import app.graphql.UserProfile5

/**
 * Converts the mutation result "updateUserProfile", which may be null.
 */
object UpdateUserProfileAdapter : Adapter<UpdateUserProfileData> {
    val RESPONSE_FIELDS = listOf("updateUserProfile")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserProfileData) {
        writer.name("updateUserProfile")
        // The true flag passed to obj differs from the false passed in the other adapters of
        // this document, and writing and reading use the same flag.
        TypedFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.updateUserProfile)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserProfileData {
        var updateUserProfile: UserProfile5? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> updateUserProfile = TypedFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No field is required, so an object missing "updateUserProfile" yields a null result
        // instead of failing.
        return UpdateUserProfileData(
            updateUserProfile = updateUserProfile,
        )
    }
}
