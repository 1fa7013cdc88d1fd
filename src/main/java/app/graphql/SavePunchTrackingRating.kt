package app.graphql

import com.apollographql.apollo.api.Mutation

/**
 * Model read by SavePunchTrackingRatingAdapter.
 */
data class SavePunchTrackingRating(
    val savePunchTrackingRating: Boolean?,
) : Mutation.Data
