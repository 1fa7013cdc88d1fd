/*
 * Named section holding Subsection entries. Equality and the hash defer to the list, so two
 * sections match only when their subsections are equal one by one in the same order.
 */
package app.program

class Section(
    val name: String,
    val subsections: List<Subsection>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Section) return false
        val otherSection = other as Section
        if (this.name != otherSection.name) return false
        if (this.subsections != otherSection.subsections) return false
        return true
    }
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = subsections.hashCode() + result * 31
        return result
    }
    /**
     * The text form includes the list's own rendering, which calls toString on each subsection in
     * turn.
     */
    override fun toString(): String {
        return "Section(name=$name, subsections=$subsections)"
    }
}
