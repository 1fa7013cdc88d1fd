package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.LifetimeStats
import app.graphql.UserProfile2
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Wraps the optional lifetimeStats object of a UserProfile2.
 */
object LifetimeStatsAdapter : Resolver<UserProfile2> {
    val RESPONSE_NAMES: List<String> =
        listOf(
            "lifetimeStats"
        )

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: UserProfile2) {
        writer.name("lifetimeStats")
        // Written as JSON null when lifetimeStats is null.
        Adapters.nullable(Adapters.objectOf(WorkoutStatsAdapter, false))
            .resolve(writer, customScalarAdapters, value.lifetimeStats)
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): UserProfile2 {
        var lifetimeStats: LifetimeStats? = null
        while (true) {
            when (reader.indexOf(RESPONSE_NAMES)) {
                0 -> lifetimeStats = Adapters.nullable(Adapters.objectOf(WorkoutStatsAdapter, false))
                    .fetch(reader, customScalarAdapters) as LifetimeStats?
                else -> break
            }
        }
        // Never reports a missing field: an absent key leaves lifetimeStats null.
        return UserProfile2(
            lifetimeStats = lifetimeStats
        )
    }
}
