/*
 * Fixed backgrounds, dividers and sizes for the challenge update, plus a text colour taken from
 * the current palette's onBackground.
 */
package app.theme5

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Written new: the theme values that the post-workout challenge update (app/challenge3/ChallengeScreens.kt) names.
val LightBackground = Color.White
val DarkBackground = Color(0xFF121212)
val LightContent = Color.White
/**
 * The light-theme divider; DividerDark below is its dark counterpart.
 */
val DividerLight = Color(0xFFE0E0E0)
val DividerDark = Color(0xFF3A3A3A)
/** The widest a sheet's content grows on a large screen. */
val MaxContentWidth = 600.dp
/** The space kept clear under a sheet's content. */
val ContentInset = 16.dp

/** Text on the theme's background. */
val Colors.primaryText: Color get() = onBackground
