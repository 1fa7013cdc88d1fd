/*
 * Holds a user's id and username with optional picture variants and gender. toString labels it
 * UserProfile.
 */
package app.graphql

import api.enums.Gender

data class UserProfile3(
    val id: String,
    val username: String,
    val pictures: PictureVariants?,
    val gender: Gender?
) {
    override fun toString(): String {
        return "UserProfile(id=$id, username=$username, pictures=$pictures, gender=$gender)"
    }
}
