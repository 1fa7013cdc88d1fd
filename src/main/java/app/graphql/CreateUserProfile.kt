/*
 * Pairs the GraphQL __typename with the UserProfile2 fragment data it carries.
 */
package app.graphql

import api.fragments.UserProfile2

data class CreateUserProfile(
    val __typename: String,
    val apolloUserProfile: UserProfile2,
)
