/*
 * Top-level colour constants for the tutorial, plus a tone enum that pairs each tone with its
 * colour.
 */
package palette

import androidx.compose.ui.graphics.Color

/*
 * Written new: the tutorial step's colours (app/tutorial/TutorialViews.kt, TutorialContentLambda.kt), which no file
 * gives: its progress bar (a white fill on a translucent track), its divider (the live panel's divider grey) and its
 * text tones.
 */

val ProgressFillColor = Color.White

/**
 * This has the same value as DividerColors.fill but is held separately, so changing one leaves the
 * other as it is.
 */
val ProgressTrackColor = Color(0x33FFFFFF)

val DividerColor = DividerColors.fill

/** The tones the tutorial's texts take. */
enum class TextTone(val color: Color) {
    LIGHT_GRAY(Color(0xFFBDBDBD)),
}
