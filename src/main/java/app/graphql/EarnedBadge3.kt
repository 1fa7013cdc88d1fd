/*
 * Pairs a GraphQL __typename with its EarnedBadgeLevel fragment data; both are required.
 */
package app.graphql

import api.fragments.EarnedBadgeLevel

data class EarnedBadge3 (
  val __typename: String,
  val apolloEarnedBadgeLevel: EarnedBadgeLevel
)
