/*
 * Factory functions for the challenge screens' text styles, all in the app's font family; each
 * call builds a new TextStyle.
 */
package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import theme.appFontFamily

// Written new: the text styles that the challenge's progress screens (app/nav/dispatch/ProgressScreens.kt) import, in the app's font.
fun createOverlineTextStyle() = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = appFontFamily(), lineHeight = 16.sp, letterSpacing = 1.sp)

/**
 * The large and headline styles share 18 sp bold text but differ in line height: 24 sp here, 22 sp
 * for headline.
 */
fun createLargeTextStyle() = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = appFontFamily(), lineHeight = 24.sp)

fun createTitleTextStyle() = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = appFontFamily(), lineHeight = 20.sp)

fun createBodyTextStyle() = TextStyle(fontSize = 14.sp, fontFamily = appFontFamily(), lineHeight = 20.sp)

fun createSubtitleTextStyle() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = appFontFamily(), lineHeight = 18.sp)

/**
 * Same values as AppTypography.heading and bannerTitleStyle, but changing one of them does not
 * change the others.
 */
fun createHeadingTextStyle() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = appFontFamily(), lineHeight = 24.sp)

/**
 * The label and overline styles share 12 sp text with a 16 sp line height; overline is bold with 1
 * sp letter spacing, while label is semibold.
 */
fun createLabelTextStyle() = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold, fontFamily = appFontFamily(), lineHeight = 16.sp)

fun createButtonTextStyle() = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = appFontFamily(), lineHeight = 20.sp)

fun createHeadlineTextStyle() = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = appFontFamily(), lineHeight = 22.sp)
