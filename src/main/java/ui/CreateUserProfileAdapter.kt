/*
 * Converts the createUserProfile response payload between JSON and CreateUserProfileData, handing
 * the nested object to TypedObjectAdapter wrapped as buffered and nullable.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.CreateUserProfile
import app.graphql.CreateUserProfileData

internal object CreateUserProfileAdapter : Adapter<CreateUserProfileData> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUserProfileData {
        // Stays null when the key is absent, because the field is optional and no missingField
        // check follows; a JSON null also yields null through nullable().
        var __createUserProfile: CreateUserProfile? = null
        // The true flag passed to obj differs from the false used for plain objects, and it must
        // match in toJson.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __createUserProfile = TypedObjectAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        }

        return CreateUserProfileData(
            createUserProfile = __createUserProfile,
        )
    }

    /**
     * Always writes the key, emitting null when createUserProfile is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateUserProfileData) {
        writer.name("createUserProfile")
        TypedObjectAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.createUserProfile)
    }

    val RESPONSE_NAMES: List<String> = listOf("createUserProfile")
}
