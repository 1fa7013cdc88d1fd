/*
 * Pairs a GraphQL __typename with its ApolloBadge fragment, and toString prints it under the label
 * Badge.
 */
package app.graphql

import api.fragments.ApolloBadge

data class Badge4(
     val __typename: String,
     val apolloBadge: ApolloBadge
) {
    override fun toString(): String {
        return "Badge(__typename=$__typename, apolloBadge=$apolloBadge)"
    }
}
