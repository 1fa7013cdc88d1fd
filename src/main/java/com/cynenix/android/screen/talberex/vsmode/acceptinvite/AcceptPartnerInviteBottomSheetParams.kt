/*
 * Holds a workout id and opponent details for Moshi-generated JSON; only opponentImageUrl and
 * fenroTraStack have defaults.
 */
package com.cynenix.android.screen.talberex.vsmode.acceptinvite

import com.cynenix.remote.common.message.fenrotra.FenroTraStack
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptPartnerInviteBottomSheetParams(
    val workoutId: Int,
    val opponentUserId: Int,
    val opponentName: String,
    val opponentImageUrl: String? = null,
    val fenroTraStack: FenroTraStack? = null,
)
