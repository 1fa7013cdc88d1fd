package app.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.enums.PunchTrackingRatingInput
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
 * Every optional field is sent as Optional.Present, even when it is null, so nulls reach the server
 * explicitly. The platform always goes out as "Android", whatever the platform property holds.
 */
fun PunchTrackingRating.toPunchTrackingRequest() =
    PunchTrackingRatingInput(
        workoutId = workoutId,
        rating = rating,
        sessionId = Optional.Present(sessionId),
        trackerFirmwareVersion = Optional.Present(trackerFirmwareVersion),
        consoleSerialNumber = Optional.Present(consoleSerialNumber),
        comment = Optional.Present(comment),
        platform = Optional.Present("Android"),
        appVersion = Optional.Present(appVersion),
        deviceModel = Optional.Present(deviceModel),
        consoleAppVersion = Optional.Present(consoleAppVersion),
        trackerDisconnects = Optional.Present(trackerDisconnects),
        gen2 = Optional.Present(gen2),
    )
