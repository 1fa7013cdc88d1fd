/*
 * Sealed base that pairs an Origin with a separator string. Equality and hashing use both fields,
 * so two instances built with the same Origin and string compare equal.
 */
package app.exercise.separator

import gestures.Origin

sealed class Separator(
    val exercise: Origin,
    private val separator: String,
) {

    companion object {
        val SEPARATORS = listOf("-", "_", "/", "+", "&", "~")
    }

    override fun equals(other: Any?): Boolean {
        return when {
            other != null && other is Separator -> {
                other.exercise == exercise && other.separator == separator
            }

            else -> false
        }
    }

    /**
     * Combines the hashes of both fields with the factor 31, using the same fields as equals.
     */
    override fun hashCode(): Int {
        var result = exercise.hashCode()
        result = 31 * result + separator.hashCode()
        return result
    }
}
