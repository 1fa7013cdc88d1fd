package api.enums

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Every filter defaults to Optional.Absent, so an empty instance filters on nothing.
 */
data class SessionsWhereInput(
    val startedAt_lte: Optional<Any> = Optional.Absent,
    val startedAt_gte: Optional<Any> = Optional.Absent,
    val workoutId: Optional<Int> = Optional.Absent
) {
}
