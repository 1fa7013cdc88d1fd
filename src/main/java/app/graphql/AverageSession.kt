/*
 * Holds a session id together with a reference to its user profile.
 */
package app.graphql

data class AverageSession(
    val id: String,
    val userProfile: UserProfileRef,
)
