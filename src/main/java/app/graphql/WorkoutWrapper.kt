package app.graphql

import com.apollographql.apollo.api.Query

/**
 * Response data of the workout-with-bot query.
 */
data class WorkoutWrapper(
    val workout: VsSessionContainer?,
) : Query.Data
