/*
 * Maps a UserProfile2 to and from a JSON object whose only field, lifetimeStats, is a nested
 * object handled by WorkoutStatsAdapter. Both directions wrap that adapter with obj(false) and
 * nullable(), so a JSON null becomes a null lifetimeStats.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.LifetimeStats
import app.graphql.UserProfile2
object LifetimeStatsAdapter : Adapter<UserProfile2> {
    val RESPONSE_NAMES: List<String> =
        listOf(
            "lifetimeStats"
        )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserProfile2) {
        writer.name("lifetimeStats")
        WorkoutStatsAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.lifetimeStats)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProfile2 {
        var lifetimeStats: LifetimeStats? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> lifetimeStats = WorkoutStatsAdapter.obj(false).nullable()
                    .fromJson(reader, customScalarAdapters) as LifetimeStats?
                else -> break
            }
        }
        // Unlike the required fields in other adapters here, an absent lifetimeStats is not an
        // error. It stays null.
        return UserProfile2(
            lifetimeStats = lifetimeStats
        )
    }
}
