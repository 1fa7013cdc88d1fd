package app.graphql

import app.adapters.ErrorSpec

/**
 * Top-level workouts result; ErrorSpec lets shared handling treat it as a response carrying
 * errors.
 */
data class WorkoutsData (
    val workoutsConnection: WorkoutsConnection
): ErrorSpec
