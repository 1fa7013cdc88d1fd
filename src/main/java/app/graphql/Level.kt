/*
 * Holds one level entry: id, name, numeric level, a requirement text with its numeric requirement,
 * and an Image2. All six fields are set once in the constructor, and together they define
 * equality, hashing and the printed form.
 */
package app.graphql

class Level {
    constructor(id: kotlin.String, name: kotlin.String, level: kotlin.Int, requirementDescription: kotlin.String, requirement: kotlin.Int, image: Image2) {
        this.id = id
        this.name = name
        this.level = level
        this.requirementDescription = requirementDescription
        this.requirement = requirement
        this.image = image
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Level) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        if (this.name != other.name) {
            return false
        }
        if (this.level != other.level) {
            return false
        }
        if (this.requirementDescription != other.requirementDescription) {
            return false
        }
        if (this.requirement != other.requirement) {
            return false
        }
        // The image is compared with Image2's own equals, so that class decides whether two levels
        // holding separate image objects count as equal.
        return this.image == other.image
    }

    override fun hashCode(): kotlin.Int {
        // Combines the six field hashes as result * 31 + next, in the same order equals checks
        // them; for example, hashes 1 and 2 for the first two fields give 1 * 31 + 2 = 33 before
        // the third is added.
        var result = id.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + level.hashCode()
        result = result * 31 + requirementDescription.hashCode()
        result = result * 31 + requirement.hashCode()
        result = result * 31 + image.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        return "Level(id=" + id + ", name=" + name + ", level=" + level + ", requirementDescription=" + requirementDescription + ", requirement=" + requirement + ", image=" + image + ")"
    }

    val id: kotlin.String

    val name: kotlin.String

    val level: kotlin.Int

    val requirementDescription: kotlin.String

    val requirement: kotlin.Int

    val image: Image2

}
