/*
 * Holds a log message with its numeric kind and the moment it was created; equality and hashing
 * use all three fields.
 */
package app.logging2

import java.util.Date
import s3.e_2
import vz.DoubleHashCombiner

class LogMessage(val kind: Int, val message: String) {
    /**
     * Set when the object is constructed, so two messages with the same kind and text are unequal
     * unless created in the same millisecond.
     */
    val dateTime = Date()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LogMessage) {
            return false
        }
        if (kind == other.kind && message == other.message && dateTime == other.dateTime) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        return dateTime.hashCode() + 31 * (31 * e_2.c(kind) + message.hashCode())
    }

    override fun toString(): String {
        return "LogMessage(kind=${DoubleHashCombiner.kindName(kind)}, message=$message, dateTime=$dateTime)"
    }
}
