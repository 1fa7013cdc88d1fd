/*
 * References a user profile by id alone, and prints as "UserProfile".
 */
package app.graphql

data class UserProfileRef3(
    val id: String
) {
    override fun toString(): String = "UserProfile(id=$id)"
}
