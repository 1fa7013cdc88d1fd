/*
 * Maps the goal-reached screen's reads onto ChallengeResultContract fields through extension
 * functions, and adds four result-screen colours as AppColors extensions. Each function reads the
 * contract afresh on every call and stores nothing.
 */
package app.challenge.summary

import app.theme5.AppColors
import androidx.compose.ui.graphics.Color

// Written new: the challenge result's state as GoalReachedKt.kt reads it. ScreenComposable (out) draws
// GoalReachedContent over ChallengeResultViewModel, so the state is that view model's ChallengeResultContract, its
// members under the names the composable calls.
typealias GoalReachedUiState = ChallengeResultContract

/** The header of a list of results: what the list counts, and two lines under it. */
class ResultsHeader(val title: String, val subtitle: String, val caption: String?)

fun GoalReachedUiState.getName() = name
/** A challenge not completed with points tells its status above the name. */
fun GoalReachedUiState.challengeLabel() = statusText
/** The badge earned (the contract's metric is the badge label's image, as ChallengeResultViewModel sets it). */
fun GoalReachedUiState.image() = metric
/**
 * The points line comes first and the multiplier line second; the screen shows these two contract
 * texts as they are.
 */
fun GoalReachedUiState.primaryText() = pointsText
fun GoalReachedUiState.secondaryText() = multiplierText
/**
 * Back and the contract's close are one action: back does whatever close does.
 */
fun GoalReachedUiState.onBackClick() = close()
/** The results of the challenge (the user's own in a solo challenge, the community's in the others). */
fun GoalReachedUiState.items() = soloResults
/** Over the results: the way to the next badge and the points earned. */
fun GoalReachedUiState.itemsHeader() = ResultsHeader(badgeProgress.subtitle, personalPoints.label, null)
/** The user's own share of a community challenge; none in the others. */
fun GoalReachedUiState.sections() = communityResults
/**
 * The triple is positional: the personal points' name, then its label, then an empty caption,
 * whereas itemsHeader's caption is null.
 */
fun GoalReachedUiState.sectionsHeader() = Triple(personalPoints.name, personalPoints.label, "")

// The result screen's colours that app.theme5.AppColors does not hold (placeholders).
val AppColors.headerBackground: Color get() = surface
/**
 * Header text and secondary text follow the theme's text colours, just as the header background
 * follows its surface.
 */
val AppColors.headerText: Color get() = textPrimary
val AppColors.secondaryText: Color get() = textSecondary
/**
 * The divider is a fixed colour, the same in every theme.
 */
val AppColors.darkDivider: Color get() = Color(0xFF3A3A3A)
