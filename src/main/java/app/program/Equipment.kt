/*
 * Equipment item compared by value: two items are equal only when both the name and the image URL
 * match.
 */
package app.program

class Equipment(
    val name: String,
    val imageUrl: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Equipment) return false
        val otherEq = other as Equipment
        if (this.name != otherEq.name) return false
        if (this.imageUrl != otherEq.imageUrl) return false
        return true
    }
    override fun hashCode(): Int {
        // The hash is 31 times the name's hash plus the imageUrl's hash, so swapping the two
        // strings usually changes it.
        var result = name.hashCode()
        result = imageUrl.hashCode() + result * 31
        return result
    }
    override fun toString(): String {
        return "Equipment(name=$name, imageUrl=$imageUrl)"
    }
}
