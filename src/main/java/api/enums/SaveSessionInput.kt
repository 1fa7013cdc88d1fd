package api.enums

import com.apollographql.apollo.api.Optional

/**
 * Only calories defaults to Optional.Absent, so every other Input field must be passed explicitly,
 * even when it is to be left absent.
 */
data class SaveSessionInput(
    val uuid: String,
    val workoutId: Int,
    val startedAt: Any,
    val drillData: Optional<String?>,
    val calories: Optional<Int?> = Optional.Absent,
    val opponentSession: Optional<OpponentSessionInput?>,
    val opponentBotSessionId: Optional<Int?>,
    val collectionId: Optional<Int?>,
    val platform: Optional<String?>,
    val deviceOutput: Optional<DeviceOutput?>,
    val hardwareType: Optional<HardwareType?>,
    val mobilePlatform: Optional<Platform?>,
    val workoutStackId: Optional<String?>,
    val workoutStackPosition: Optional<Int?>,
    val consoleSerialNumber: Optional<String?>,
    val partnerSession: Optional<PartnerSessionInput?>,
    val guestSession: Optional<GuestSessionInput?>,
    val hrmConnected: Optional<Boolean?>,
    val musicSource: Optional<String?>,
    val navigationSource: Optional<String?>
) {
}
