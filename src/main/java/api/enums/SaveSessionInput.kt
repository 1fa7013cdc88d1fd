package api.enums

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Only calories defaults to Optional.Absent, so every other Input field must be passed explicitly,
 * even when it is to be left absent.
 */
data class SaveSessionInput(
    val uuid: String,
    val workoutId: Int,
    val startedAt: Any,
    val drillData: Optional<List<StrokeOrDriveInput>>,
    val calories: Optional<Calories10Input> = Optional.Absent,
    val opponentSession: Optional<SessionInput>,
    val opponentBotSessionId: Optional<String>,
    val collectionId: Optional<String>,
    val platform: Optional<String>,
    val deviceOutput: Optional<Int>,
    val hardwareType: Optional<String>,
    val mobilePlatform: Optional<String>,
    val workoutStackId: Optional<String>,
    val workoutStackPosition: Optional<Int>,
    val consoleSerialNumber: Optional<String>,
    val partnerSession: Optional<SessionInput>,
    val guestSession: Optional<SessionInput>,
    val hrmConnected: Optional<Boolean>,
    val musicSource: Optional<String>,
    val navigationSource: Optional<String>
) {
}
