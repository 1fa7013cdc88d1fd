/*
 * Wraps a designator string, and name copies it, so equality and hashing depend on designator
 * alone.
 */
package gestures

class ExerciseDesignation(
    val designator: String
) {
    val name = designator

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExerciseDesignation) return false
        return designator == other.designator && name == other.name
    }

    /**
     * For designator "a", whose hash is 97, this gives 97*31+97 = 3104.
     */
    override fun hashCode(): Int = designator.hashCode() * 31 + name.hashCode()

    override fun toString(): String = "OtherExercise(designator=$designator, name=$name)"
}
