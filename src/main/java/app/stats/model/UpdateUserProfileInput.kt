/*
 * Carries optional profile changes, each null when not set, and gives them value equality, a
 * matching hash and a readable string form.
 */
package app.stats.model

import app.workout2.Gender2

class UpdateUserProfileInput(
    val firstName: String? = null,
    val lastName: String? = null,
    val username: String? = null,
    val weightInKg: Double? = null,
    val dateOfBirth: String? = null,
    val gender: Gender2? = null,
    val picture: String? = null,
) {
    /**
     * Two inputs are equal only when all seven fields are equal, and a null field matches only
     * another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateUserProfileInput) return false

        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (username != other.username) return false
        if (weightInKg != other.weightInKg) return false
        if (dateOfBirth != other.dateOfBirth) return false
        if (gender != other.gender) return false
        if (picture != other.picture) return false

        return true
    }

    /**
     * Each null field adds 0 before the next multiplication by 31, so an input with every field
     * null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = firstName?.hashCode() ?: 0
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (username?.hashCode() ?: 0)
        result = 31 * result + (weightInKg?.hashCode() ?: 0)
        result = 31 * result + (dateOfBirth?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (picture?.hashCode() ?: 0)
        return result
    }

    /**
     * A field that is not set prints as null.
     */
    override fun toString(): String =
        "UpdateUserProfileInput(" +
            "firstName=$firstName, " +
            "lastName=$lastName, " +
            "username=$username, " +
            "weightInKg=$weightInKg, " +
            "dateOfBirth=$dateOfBirth, " +
            "gender=$gender, " +
            "picture=$picture" +
            ")"
}
