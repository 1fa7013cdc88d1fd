package api.enums

/**
 * Only calories defaults to Input.Absent, so every other Input field must be passed explicitly,
 * even when it is to be left absent.
 */
data class SaveSessionInput(
    val uuid: String,
    val workoutId: Int,
    val startedAt: Any,
    val drillData: Input<List<StrokeOrDriveInput>>,
    val calories: Input<Calories10Input> = Input.Absent,
    val opponentSession: Input<SessionInput>,
    val opponentBotSessionId: Input<String>,
    val collectionId: Input<String>,
    val platform: Input<String>,
    val deviceOutput: Input<Int>,
    val hardwareType: Input<String>,
    val mobilePlatform: Input<String>,
    val workoutStackId: Input<String>,
    val workoutStackPosition: Input<Int>,
    val consoleSerialNumber: Input<String>,
    val partnerSession: Input<SessionInput>,
    val guestSession: Input<SessionInput>,
    val hrmConnected: Input<Boolean>,
    val musicSource: Input<String>,
    val navigationSource: Input<String>
) {
}
