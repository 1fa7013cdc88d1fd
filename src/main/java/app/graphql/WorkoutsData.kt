package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Top-level workouts result; Query.Data lets shared handling treat it as a response carrying
 * errors.
 */
data class WorkoutsData (
    val workoutsConnection: WorkoutsConnection
): Query.Data
