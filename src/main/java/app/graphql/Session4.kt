/*
 * Holds one session's record: id, workout identifier, start time, punch count, output, average
 * speed, completed rounds, duration and completion flag. All nine fields are set in the
 * constructor and define equality, hashing and the printed form, which is labelled Session.
 */
package app.graphql

class Session4 {
    constructor(id: kotlin.String, workoutId: kotlin.Int, startedAt: Any, totalPunchCount: kotlin.Int, totalOutput: kotlin.Double, averageSpeed: kotlin.Double, completedRounds: kotlin.Int, duration: kotlin.Int, isCompleted: kotlin.Boolean) {
        this.id = id
        this.workoutId = workoutId
        this.startedAt = startedAt
        this.totalPunchCount = totalPunchCount
        this.totalOutput = totalOutput
        this.averageSpeed = averageSpeed
        this.completedRounds = completedRounds
        this.duration = duration
        this.isCompleted = isCompleted
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Session4) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        if (this.workoutId != other.workoutId) {
            return false
        }
        // startedAt is typed Any, so this check and its hash use whatever equals and hashCode the
        // stored object's runtime type provides.
        if (this.startedAt != other.startedAt) {
            return false
        }
        if (this.totalPunchCount != other.totalPunchCount) {
            return false
        }
        // Double.compare is used instead of !=, so two NaN values count as equal while 0.0 differs
        // from -0.0; this matches Double.hashCode, which works on the bit pattern, so equal
        // sessions keep equal hashes.
        if (java.lang.Double.compare(this.totalOutput, other.totalOutput) != 0) {
            return false
        }
        if (java.lang.Double.compare(this.averageSpeed, other.averageSpeed) != 0) {
            return false
        }
        if (this.completedRounds != other.completedRounds) {
            return false
        }
        if (this.duration != other.duration) {
            return false
        }
        return this.isCompleted == other.isCompleted
    }

    override fun hashCode(): kotlin.Int {
        var result = id.hashCode()
        result = result * 31 + workoutId.hashCode()
        result = result * 31 + startedAt.hashCode()
        result = result * 31 + totalPunchCount.hashCode()
        // A Double's hash comes from its 64-bit pattern, so 0.0 and -0.0 hash differently, in line
        // with the compare checks in equals.
        result = result * 31 + totalOutput.hashCode()
        result = result * 31 + averageSpeed.hashCode()
        result = result * 31 + completedRounds.hashCode()
        result = result * 31 + duration.hashCode()
        result = result * 31 + isCompleted.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        return "Session(id=" + id + ", workoutId=" + workoutId + ", startedAt=" + startedAt + ", totalPunchCount=" + totalPunchCount + ", totalOutput=" + totalOutput + ", averageSpeed=" + averageSpeed + ", completedRounds=" + completedRounds + ", duration=" + duration + ", isCompleted=" + isCompleted + ")"
    }

    val id: kotlin.String

    val workoutId: kotlin.Int

    val startedAt: Any

    val totalPunchCount: kotlin.Int

    val totalOutput: kotlin.Double

    val averageSpeed: kotlin.Double

    val completedRounds: kotlin.Int

    val duration: kotlin.Int

    val isCompleted: kotlin.Boolean

}
