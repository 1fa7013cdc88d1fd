/*
 * Wraps an ApolloBadge fragment with its GraphQL typename, and toString prints it under the label
 * Badge.
 */
package app.graphql

import api.fragments.ApolloBadge

data class Badge3(
    val typename: String,
    val apolloBadge: ApolloBadge,
) {
    override fun toString(): String = "Badge(__typename=$typename, apolloBadge=$apolloBadge)"
}
