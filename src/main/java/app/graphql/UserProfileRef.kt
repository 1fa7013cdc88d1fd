/*
 * Refers to a user profile by id alone, and toString labels it UserProfile1.
 */
package app.graphql

data class UserProfileRef(
    val id: String,
) {
    override fun toString(): String = "UserProfile1(id=$id)"
}
