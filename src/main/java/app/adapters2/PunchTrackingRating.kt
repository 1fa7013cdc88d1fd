package app.adapters2

import api.enums.PunchTrackingRatingInput
import app.adapters.Present

/**
 * Input for a punch tracking rating. Only workoutId and rating are required.
 */
data class PunchTrackingRating(
    val workoutId: Int,
    val rating: Int,
    val comment: String?,
    val sessionId: String?,
    val trackerFirmwareVersion: String?,
    val consoleSerialNumber: String?,
    val platform: String = "Android",
    val appVersion: String?,
    val deviceModel: String?,
    val consoleAppVersion: String?,
    val trackerDisconnects: Int?,
    val gen2: Boolean?,
)

/**
 * Every optional field is sent as Present, even when it is null, so nulls reach the server
 * explicitly. The platform always goes out as "Android", whatever the platform property holds.
 */
fun PunchTrackingRating.toPunchTrackingRequest() =
    PunchTrackingRatingInput(
        workoutId = workoutId,
        rating = rating,
        sessionId = Present(sessionId),
        trackerFirmwareVersion = Present(trackerFirmwareVersion),
        consoleSerialNumber = Present(consoleSerialNumber),
        comment = Present(comment),
        platform = Present("Android"),
        appVersion = Present(appVersion),
        deviceModel = Present(deviceModel),
        consoleAppVersion = Present(consoleAppVersion),
        trackerDisconnects = Present(trackerDisconnects),
        isGen2 = Present(gen2),
    )
