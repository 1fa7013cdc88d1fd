/*
 * Carries a __typename and its ApolloBadge fragment, and toString labels the output Badge rather
 * than BadgeItem.
 */
package app.graphql

import api.fragments.ApolloBadge

data class BadgeItem(
     val __typename: String,
     val apolloBadge: ApolloBadge
) {
    override fun toString(): String {
        return "Badge(__typename=$__typename, apolloBadge=$apolloBadge)"
    }
}
