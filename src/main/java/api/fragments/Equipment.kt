/*
 * Holds one piece of equipment with a required id, name and icon and an optional filter tag. Two
 * instances are equal, hash alike and print alike when all four fields match, and the icon check
 * uses Icon's url comparison.
 */
package api.fragments

class Equipment(val id: String, val name: String, val filterTag: String?, val icon: Icon) {

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is Equipment) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (filterTag != other.filterTag) return false
        if (icon != other.icon) return false

        return true
    }

    override fun hashCode(): Int {

        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        // A null filterTag adds 0 before the next multiply, so hashing stays consistent with
        // equals.
        result = 31 * result + ((filterTag?.hashCode() ?: 0))
        result = 31 * result + icon.hashCode()

        return result
    }

    override fun toString(): String {

        return "Equipment(" +
                         "id=$id, " +
                         "name=$name, " +
                         "filterTag=$filterTag, " +
                         "icon=$icon" +
               ")"
    }
}
