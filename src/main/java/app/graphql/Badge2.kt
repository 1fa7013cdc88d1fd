package app.graphql

import api.fragments.ApolloBadge

/**
 * Wraps the badge fragment alongside the concrete __typename.
 */
data class Badge2(
  public val __typename: String,
  public val apolloBadge: ApolloBadge,
) {
  // Printed under the selection's name rather than the class name.
  override fun toString(): String = "Badge(__typename=$__typename, apolloBadge=$apolloBadge)"
}
