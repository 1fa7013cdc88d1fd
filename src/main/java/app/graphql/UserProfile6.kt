/*
 * Carries only a user profile's id; toString labels it UserProfile.
 */
package app.graphql

data class UserProfile6(val id: String) {
    override fun toString(): String = "UserProfile(id=$id)"
}
