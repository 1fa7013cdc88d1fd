/*
 * Display model for one challenge's details screen. showChallenge builds it, and it is published
 * inside the UI state.
 */
package app.challenge2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ChallengeDetails(
    val isCompleted: Boolean,
    val name: String,
    val dates: String,
    val countdownLabel: String?,
    val description: String,
    val bgUrl: String,
    val badgeUrl: String,
    val topProgress: TopProgress,
    val bottomProgress: BottomProgress,
    val personalPoints: PersonalPoints?,
    @DrawableRes
    val typeIconResId: Int,
    @StringRes
    val typeLabelResId: Int,
    val rules: List<Rule>,
    val achievements: List<Achievement>
)
