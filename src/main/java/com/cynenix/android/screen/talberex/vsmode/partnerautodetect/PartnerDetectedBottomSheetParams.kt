package com.cynenix.android.screen.talberex.vsmode.partnerautodetect

import com.cynenix.remote.common.message.fenrotra.FenroTraStack
import com.squareup.moshi.JsonClass

/**
 * Only fenroTraStack has a default, so workoutId must be present in the JSON.
 */
@JsonClass(generateAdapter = true)
data class PartnerDetectedBottomSheetParams(
    val workoutId: Int,
    val fenroTraStack: FenroTraStack? = null,
)
