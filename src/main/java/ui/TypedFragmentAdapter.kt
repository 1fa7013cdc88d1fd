/*
 * Builds UserProfile5 from one JSON object read twice: first for __typename, then, after
 * rewinding, by UserProfileAdapter for the fragment's fields. toJson writes __typename and then
 * lets UserProfileAdapter add its fields into the same object.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.fragments.UserProfileAdapter
import app.graphql.UserProfile5

internal object TypedFragmentAdapter : Adapter<UserProfile5> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProfile5 {
        var __typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // The fragment is read from the same object, so start it over
        reader.rewind()
        // rewind needs a reader that can replay the object, which is why UserProfileDataAdapter2
        // wraps this adapter with obj(true); a missing __typename only throws after this read.
        val userProfile = UserProfileAdapter.read(reader, customScalarAdapters)

        return UserProfile5(
            `__typename` = __typename ?: missingField(reader, "__typename"),
            apolloUserProfile = userProfile,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserProfile5) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        UserProfileAdapter.write(writer, customScalarAdapters, value.apolloUserProfile)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
