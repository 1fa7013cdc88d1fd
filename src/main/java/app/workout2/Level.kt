/*
 * Holds one achievement level: an id, name, image URL, an Int requirement and an optional earned
 * time. Equality, hashing and the text form all cover the same five fields.
 */
package app.workout2

class Level(
    val id: String,
    val name: String,
    val imageUrl: String,
    val requirement: Int,
    val earnedAt: kotlinx.datetime.LocalDateTime?
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Level) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (imageUrl != other.imageUrl) return false
        if (requirement != other.requirement) return false
        if (earnedAt != other.earnedAt) return false

        return true
    }

    /**
     * Folds each field into the hash with factor 31, in the same order equals checks them; a null
     * earnedAt adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + requirement
        result = 31 * result + (earnedAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Level(id=$id, name=$name, imageUrl=$imageUrl, requirement=$requirement, earnedAt=$earnedAt)"
    }
}
