/*
 * Holds a badge subtitle, image URL and progress, compared by value across all three.
 */
package app.challenge.summary

class BadgeProgress(
    val subtitle: String,
    val imageUrl: String,
    val progress: Float
) {
    /**
     * Uses Float.compareTo rather than ==, so NaN equals NaN and 0.0 differs from -0.0, which
     * matches Float.hashCode.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is BadgeProgress && subtitle == other.subtitle &&
                imageUrl == other.imageUrl && progress.compareTo(other.progress) == 0)

    override fun hashCode(): Int =
        (subtitle.hashCode() * 31 + imageUrl.hashCode()) * 31 + progress.hashCode()

    override fun toString(): String {
        return "BadgeProgress(subtitle=$subtitle, imageUrl=$imageUrl, progress=$progress)"
    }

}
