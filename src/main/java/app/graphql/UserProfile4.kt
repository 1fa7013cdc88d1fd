/*
 * Holds a profile id and username with optional gender and pictures; toString labels it
 * UserProfile.
 */
package app.graphql

import api.enums.Gender

data class UserProfile4(
    val id: String,
    val username: String,
    val gender: Gender?,
    val pictures: Pictures?
) {
    override fun toString(): String = "UserProfile(id=$id, username=$username, gender=$gender, pictures=$pictures)"
}
