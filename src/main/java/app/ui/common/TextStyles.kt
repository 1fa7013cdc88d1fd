/*
 * Four composable style factories in the helpers' font family, which is FontFamily.Default. Each
 * call builds a new TextStyle.
 */
package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.helpers.fontFamily

/** The app's text styles for cards and summaries, in the app's font family. */
@Composable
fun createHeadlineTextStyle(): TextStyle =
    TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily(), lineHeight = 24.sp)

/**
 * At 12 sp SemiBold, this is the smallest of the four styles here.
 */
@Composable
fun createTitleTextStyle(): TextStyle =
    TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily(), lineHeight = 18.sp)

/**
 * Despite its name, this is the largest style here, 20 sp bold, above the 16 sp headline.
 */
@Composable
fun createBodyTextStyle(): TextStyle =
    TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily(), lineHeight = 28.sp)

@Composable
fun createSmallTextStyle(): TextStyle =
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily(), lineHeight = 20.sp)
