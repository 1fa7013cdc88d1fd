/*
 * Pairs a session id with a reference to that session's user profile.
 */
package app.graphql

data class Session2(
    val id: String,
    val userProfile: UserProfileRef2,
) {
    override fun toString(): String = "Session(id=$id, userProfile=$userProfile)"
}
