package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.UserProfile2
import app.graphql.UserProfileHolder
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Wraps one optional userProfile whose body is read and written by LifetimeStatsAdapter.
 */
object UserProfileHolderAdapter : Resolver {

    val fieldNames = listOf("userProfile")

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): UserProfileHolder {
        var userProfile: UserProfile2? = null
        loop@ while (true) {
            when (reader.indexOf(fieldNames)) {
                // A null or absent userProfile leaves the value null; no field here is required,
                // so fetch never throws for a missing key.
                0 -> userProfile = Adapters.nullable(Adapters.adapterOf(LifetimeStatsAdapter, false))
                    .read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return UserProfileHolder(
            userProfile = userProfile
        )
    }

    /**
     * Writes the key even when userProfile is null, through the nullable adapter.
     */
    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any) {
        val userProfileHolder = value as UserProfileHolder
        writer.value("userProfile")
        Adapters.nullable(Adapters.adapterOf(LifetimeStatsAdapter, false))
            .write(writer, customScalarAdapters, userProfileHolder.userProfile)

    }
}
