/*
 * Holds one program level: its name, its level label, its numeric requirement with the matching
 * text, and an image URL. Equality is checked on all five fields.
 */
package app.program

class Level(
    val name: String,
    val requirement: Int,
    val level: String,
    val requirementDescription: String,
    val imageUrl: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Level) return false
        val otherLevel = other as Level
        if (this.name != otherLevel.name) return false
        // The fields are compared as name, level, requirement, description and then image, which
        // is not constructor order. The hash and the text form use this same order.
        if (this.level != otherLevel.level) return false
        if (this.requirement != otherLevel.requirement) return false
        if (this.requirementDescription != otherLevel.requirementDescription) return false
        if (this.imageUrl != otherLevel.imageUrl) return false
        return true
    }
    /**
     * The hash has the form (((name*31 + level)*31 + requirement)*31 + description)*31 + image,
     * using each field's hash, so a Level that is equal also hashes equal.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = level.hashCode() + result * 31
        result = requirement.hashCode() + result * 31
        result = requirementDescription.hashCode() + result * 31
        result = imageUrl.hashCode() + result * 31
        return result
    }
    /**
     * Produces, for example, "Level(name=Bronze, level=1, requirement=3,
     * requirementDescription=..., imageUrl=...)", with the label and requirement ahead of the
     * constructor's order.
     */
    override fun toString(): String {
        val sb = StringBuilder("Level(name=")
        sb.append(name)
        sb.append(", level=")
        sb.append(level)
        sb.append(", requirement=")
        sb.append(requirement)
        sb.append(", requirementDescription=")
        sb.append(requirementDescription)
        sb.append(", imageUrl=")
        sb.append(imageUrl)
        sb.append(")")
        return sb.toString()
    }
}
