/*
 * Defines three top-level text style functions; two forward to the typography package and one is
 * built here.
 */
package app.combo2

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.typography.appFontFamily

// Written new: the text styles that the workout stack (app/fenritor/WorkoutScreenParts.kt) imports from this package.

@Composable
fun titleTextStyle(): TextStyle = app.typography.titleTextStyle()

@Composable
fun captionTextStyle(): TextStyle = app.typography.captionStyle()

/**
 * Built directly rather than from the theme: 16sp, medium weight, 24sp line height, in the app
 * font family.
 */
@Composable
fun buttonTextStyle(): TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = appFontFamily(), lineHeight = 24.sp)
