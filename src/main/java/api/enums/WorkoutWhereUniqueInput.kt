package api.enums

class WorkoutWhereUniqueInput(
    val identifier: Input<String>
) {
    /**
     * The id is always Input.Absent and cannot be set, so equality and hashing in practice depend
     * only on identifier.
     */
    val id: Input<Int> = Input.Absent

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkoutWhereUniqueInput) return false
        return id == other.id && identifier == other.identifier
    }

    /**
     * Combines id and identifier with the factor 31, matching the fields compared in equals.
     */
    override fun hashCode(): Int = id.hashCode() * 31 + identifier.hashCode()

    override fun toString(): String = "WorkoutWhereUniqueInput(id=$id, identifier=$identifier)"
}
