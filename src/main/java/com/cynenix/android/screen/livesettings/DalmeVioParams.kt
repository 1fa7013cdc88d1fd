package com.cynenix.android.screen.livesettings

import com.squareup.moshi.JsonClass
import dalmevio.PunchToStartHint
import app.workout.state2.SegmentKind as SetupUpdateContinuation
import app.workout.state2.WarmupMode as UserPair

/**
 * Moshi codegen produces DalmeVioParamsJsonAdapter from this class. Property names and order
 * set the JSON keys and the reflective constructor signature used there.
 */
@JsonClass(generateAdapter = true)
data class DalmeVioParams(
    val workoutId: Int,
    val collectionId: Int? = null,
    val isPunchTracking: Boolean,
    val isTutorial: Boolean,
    val workoutVideoUrl: String? = null,
    val title: String? = null,
    val isPlaying: Boolean? = null,
    val progress: String? = null,
    val skipState: SetupUpdateContinuation? = null,
    val skipState2: UserPair? = null,
    val isConsoleDriven: Boolean? = null,
    val setupStep: PunchToStartHint? = null,
    // Coerced false when caller doesn't pass.
    val isMobileOnlyFenroTra: Boolean = false,
    val require4Trackers: Boolean = false,
    val navigationSource: String,
)
