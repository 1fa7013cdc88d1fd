/*
 * Pairs a __typename with its UserProfile2 fragment, and toString labels the output UserProfile.
 */
package app.graphql

import api.fragments.UserProfile2

data class UserProfile5(
     val __typename: String,
     val apolloUserProfile: UserProfile2
) {
    override fun toString(): String {
        return "UserProfile(__typename=$__typename, apolloUserProfile=$apolloUserProfile)"
    }
}
