/*
 * Wraps an optional user profile: the single userProfile key is read and written through
 * LifetimeStatsAdapter, and a null or absent value is allowed.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.UserProfile2
import app.graphql.UserProfileHolder
object UserProfileHolderAdapter : Adapter<UserProfileHolder> {

    val fieldNames = listOf("userProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProfileHolder {
        var userProfile: UserProfile2? = null
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> userProfile = LifetimeStatsAdapter.obj(false).nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // There is no missingField check here, so an object without userProfile still yields a
        // holder whose userProfile is null.
        return UserProfileHolder(
            userProfile = userProfile
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserProfileHolder) {
        val userProfileHolder = value as UserProfileHolder
        writer.name("userProfile")
        // A null userProfile is written as JSON null, so the key is always present in the output.
        LifetimeStatsAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, userProfileHolder.userProfile)

    }
}
