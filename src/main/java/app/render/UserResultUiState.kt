/*
 * Holds one participant's displayed result, where output, strikeCount, heartRate and stats may be
 * null.
 */
package app.render

import app.workout2.Gender2

data class UserResultUiState(
    val avatarUrl: String? = null,
    val gender: Gender2,
    val name: String,
    val output: Int?,
    val strikeCount: Int?,
    val heartRate: Int? = null,
    val stats: Int?,
    val date: String = "",
    val isWinner: Boolean,
    val isOwner: Boolean,
    val isOpponent: Boolean,
)
