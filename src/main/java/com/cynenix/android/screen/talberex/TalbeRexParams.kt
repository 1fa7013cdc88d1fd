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
)
