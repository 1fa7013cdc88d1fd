/*
 * Wraps a user profile fragment with its GraphQL typename; toString prints that field as
 * __typename.
 */
package app.graphql

import api.fragments.UserProfile2

data class LinkSubscription(
    val typename: String,
    val apolloUserProfile: UserProfile2
) {
    override fun toString(): String =
        "LinkSubscription(__typename=$typename, apolloUserProfile=$apolloUserProfile)"
}
