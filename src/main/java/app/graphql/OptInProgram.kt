/*
 * Records a program's opt-in status with optional opt-in and opt-out date strings. equals stays
 * the generated data-class version, while hashCode and toString are written by hand.
 */
package app.graphql

data class OptInProgram(
    val optInDate: String?,
    val optOutDate: String?,
    val programId: String,
    val isOptedIn: Boolean
) {
    // isOptedIn comes first in hashing and printing, ahead of the constructor order
    override fun hashCode(): Int {
        // This uses the same four fields as the generated equals, so objects that are equal still
        // hash equally.
        var result = isOptedIn.hashCode()
        // A null date contributes 0 before the next multiply by 31.
        result = result * 31 + (optInDate?.hashCode() ?: 0)
        result = result * 31 + (optOutDate?.hashCode() ?: 0)
        result = result * 31 + programId.hashCode()
        return result
    }

    override fun toString(): String {
        return "OptInProgram(isOptedIn=$isOptedIn, optInDate=$optInDate, optOutDate=$optOutDate, programId=$programId)"
    }
}
