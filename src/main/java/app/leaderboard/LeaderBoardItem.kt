/*
 * An immutable leaderboard row holding a user's rank, output, gender and optional profile image.
 */
package app.leaderboard

import app.workout2.Gender2 as Gender

data class LeaderBoardItem(
    val id: Int,
    val userId: Int,
    val userName: String,
    val gender: Gender,
    val output: Double,
    val rank: Int,
    val profileImgUrl: String?,
)
