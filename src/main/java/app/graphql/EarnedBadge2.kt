/*
 * Holds one earned badge as its GraphQL __typename together with the EarnedBadgeLevel fragment
 * data.
 */
package app.graphql

import api.fragments.EarnedBadgeLevel

data class EarnedBadge2(
  val __typename: String,
  val apolloEarnedBadgeLevel: EarnedBadgeLevel,
) {
  override fun toString(): String =
      "EarnedBadge(__typename=${__typename}, apolloEarnedBadgeLevel=${apolloEarnedBadgeLevel})"
}
