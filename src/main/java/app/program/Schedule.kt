/*
 * Named schedule with a whole-number time commitment, compared and hashed by value on both fields.
 */
package app.program

class Schedule(
    val name: String,
    val timeCommitment: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Schedule) return false
        val otherSchedule = other as Schedule
        if (this.name != otherSchedule.name) return false
        if (this.timeCommitment != otherSchedule.timeCommitment) return false
        return true
    }
    /**
     * The hash is name.hashCode()*31 + timeCommitment. Two schedules with the same name therefore
     * get hashes that differ by exactly their difference in commitment.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = timeCommitment.hashCode() + result * 31
        return result
    }
    override fun toString(): String {
        return "Schedule(name=$name, timeCommitment=$timeCommitment)"
    }
}
