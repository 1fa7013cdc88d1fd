/*
 * Links a session id to its UserProfileRef3 profile.
 */
package app.graphql

data class BestSelfSession(
     val id: String,
     val userProfile: UserProfileRef3
)
