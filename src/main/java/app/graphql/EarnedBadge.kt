/*
 * Pairs a __typename with its EarnedBadgeLevel fragment data.
 */
package app.graphql

import api.fragments.EarnedBadgeLevel

data class EarnedBadge(
     val __typename: String,
     val apolloEarnedBadgeLevel: EarnedBadgeLevel
)
