package com.cynenix.android.screen.talberex

import com.cynenix.remote.common.message.fenrotra.FenroTraStack

import com.squareup.moshi.JsonClass

import app.console.setup.HardwareType

/**
 * Properties with defaults may be absent from the JSON; navigationSource and the fields with no
 * default are required.
 */
@JsonClass(generateAdapter = true)
data class TalbeRexParams(
    val workoutId: Int,
    val isPunchTracking: Boolean,
    val isRequireTrackers: Boolean,
    val duration: Int,
    val isKickTracking: Boolean = false,
    val opponentUserId: Int? = null,
    val opponentSessionId: Int? = null,
    val collectionId: Int? = null,
    val trainerId: Int,
    val autoStacking: Boolean = true,
    val allWorkoutIds: List<Int> = emptyList(),
    var selectedHardware: HardwareType? = null,
    val isPartnerView: Boolean = false,
    val fenroTraStack: FenroTraStack? = null,
    val canEditStack: Boolean = true,
    val navigationSource: String,
    val isViewMode: Boolean = false,
) {
    /**
     * Written new: the params as the program detail's start (TalbeRexLauncher) names them: the voice guide, the
     * streak and the tracking choices, the program as the collection, auto-stacking, and the workout ids as strings.
     */
    constructor(
        workoutId: Int,
        voiceGuideEnabled: Boolean,
        enforceStreak: Boolean,
        duration: Int,
        trackingEnabled: Boolean,
        opponentUserId: Int?,
        opponentSessionId: Int?,
        source: Int?,
        trainerId: Int,
        notificationsEnabled: Boolean,
        imageUrls: List<String>,
        navigationSource: String,
    ) : this(
        workoutId, voiceGuideEnabled, enforceStreak, duration, trackingEnabled, opponentUserId, opponentSessionId,
        source, trainerId, notificationsEnabled, imageUrls.map { it.toInt() }, navigationSource = navigationSource,
    )
}
