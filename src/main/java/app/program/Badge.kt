/*
 * Holds a badge's empty-state image URL; equality, the hash and the text form all depend on that
 * one field.
 */
package app.program

class Badge(
    val emptyImageUrl: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Badge) return false
        if (this.emptyImageUrl != other.emptyImageUrl) return false
        return true
    }
    override fun hashCode(): Int {
        return emptyImageUrl.hashCode()
    }
    override fun toString(): String {
        return "Badge(emptyImageUrl=$emptyImageUrl)"
    }
}
