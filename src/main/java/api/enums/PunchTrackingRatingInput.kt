/*
 * Carries a punch-tracking rating for one workout: two plain Int fields plus twelve Apollo
 * Optional wrappers for session, device, console and feedback details. The class gives itself
 * value equality, a matching hash and a readable string form. All three methods walk the same
 * fourteen fields in declaration order, so a field added to the constructor must also be added to
 * equals, hashCode and toString, or equal inputs could hash differently or print incompletely.
 */
package api.enums

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * The two integer fields, workoutId and rating, are required. Only consoleHardwareVersion and
 * topics default to Optional.Absent, and every other filter must be passed in.
 */
class PunchTrackingRatingInput(
    val workoutId: Int,
    val rating: Int,
    val sessionId: Optional<Any?>,
    val trackerFirmwareVersion: Optional<Any?>,
    val consoleSerialNumber: Optional<Any?>,
    val comment: Optional<Any?>,
    val platform: Optional<Any?>,
    val appVersion: Optional<Any?>,
    val deviceModel: Optional<Any?>,
    val consoleHardwareVersion: Optional<Any?> = Optional.Absent,
    val consoleAppVersion: Optional<Any?>,
    val trackerDisconnects: Optional<Any?>,
    val gen2: Optional<Any?>,
    val topics: Optional<Any?> = Optional.Absent,
) {
    /**
     * Compares the two Ints first and then each wrapper in declaration order, returning false at
     * the first mismatch; two inputs that differ only in whether a wrapper is Absent or Present
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PunchTrackingRatingInput) return false

        if (workoutId != other.workoutId) return false
        if (rating != other.rating) return false
        if (sessionId != other.sessionId) return false
        if (trackerFirmwareVersion != other.trackerFirmwareVersion) return false
        if (consoleSerialNumber != other.consoleSerialNumber) return false
        if (comment != other.comment) return false
        if (platform != other.platform) return false
        if (appVersion != other.appVersion) return false
        if (deviceModel != other.deviceModel) return false
        if (consoleHardwareVersion != other.consoleHardwareVersion) return false
        if (consoleAppVersion != other.consoleAppVersion) return false
        if (trackerDisconnects != other.trackerDisconnects) return false
        if (gen2 != other.gen2) return false
        if (topics != other.topics) return false

        return true
    }

    /**
     * Starts from workoutId's hash, which for an Int is the value itself, then does result = 31 *
     * result + next hash for each field, with Int overflow wrapping silently; for example
     * workoutId 2 and rating 3 give 31 * 2 + 3 = 65 before sessionId is folded in.
     */
    override fun hashCode(): Int {
        var result = workoutId.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + trackerFirmwareVersion.hashCode()
        result = 31 * result + consoleSerialNumber.hashCode()
        result = 31 * result + comment.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + consoleHardwareVersion.hashCode()
        result = 31 * result + consoleAppVersion.hashCode()
        result = 31 * result + trackerDisconnects.hashCode()
        result = 31 * result + gen2.hashCode()
        result = 31 * result + topics.hashCode()
        return result
    }

    /**
     * Lists all fourteen fields in declaration order, and each wrapper prints through its own
     * toString, so an Absent field still appears by name.
     */
    override fun toString(): String =
        "PunchTrackingRatingInput(" +
            "workoutId=$workoutId, " +
            "rating=$rating, " +
            "sessionId=$sessionId, " +
            "trackerFirmwareVersion=$trackerFirmwareVersion, " +
            "consoleSerialNumber=$consoleSerialNumber, " +
            "comment=$comment, " +
            "platform=$platform, " +
            "appVersion=$appVersion, " +
            "deviceModel=$deviceModel, " +
            "consoleHardwareVersion=$consoleHardwareVersion, " +
            "consoleAppVersion=$consoleAppVersion, " +
            "trackerDisconnects=$trackerDisconnects, " +
            "gen2=$gen2, " +
            "topics=$topics" +
            ")"
}
