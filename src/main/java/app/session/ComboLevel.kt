/*
 * Lists workout combo levels with their backend keys. Serialization uses the constant names, while
 * findByName maps a backend key back to a constant.
 */
package app.session

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The combo level of a workout; key is the backend's name for it. Encoded by constant name.
 */
@Serializable
@SerialName("com.cynenix.base.model.federation.WorkoutLevel")
enum class ComboLevel(val key: String) {
    OPEN("open"),
    BEGINNER("beginner"),
    INTERMEDIATE("intermediate"),
    ADVANCED("advanced");

    /**
     * Matching is exact and case-sensitive, so "Beginner" gives null.
     */
    companion object {
        /** Exact key match; null for a missing or unknown key. */
        fun findByName(key: String?): ComboLevel? = entries.firstOrNull { it.key == key }
    }
}
