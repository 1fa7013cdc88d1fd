/*
 * Holds an achievement's image URL, name and label together with a mutable flag recording whether
 * its intro has played. Equality, hash code and the text form all cover the four values, so
 * flipping the flag changes how the object compares.
 */
package analytics.pipeline

class PunchAchievementState(
    val imageUrl: String,
    val name: String,
    val label: String
) {
    var introWasPlayed: Boolean = false
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is PunchAchievementState && imageUrl == other.imageUrl && name == other.name && label == other.label && introWasPlayed == other.introWasPlayed
    }

    override fun hashCode(): Int {
        var result = imageUrl.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + introWasPlayed.hashCode()
        return result
    }

    override fun toString(): String {
        return "PunchAchievementState(imageUrl=$imageUrl, name=$name, label=$label, introWasPlayed=$introWasPlayed)"
    }
}
