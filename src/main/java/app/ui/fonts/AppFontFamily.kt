/*
 * Composable aliases to app.fonts' families. The body family reuses the app family, while the
 * heading family reads headlineFontFamily.
 */
package app.ui.fonts

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily

/** The app's font family (app.fonts.appFontFamily), as the console's network list imports it. */
@Composable
fun appFontFamily(): FontFamily = app.fonts.appFontFamily()

/** The tracker screens' body and heading faces: the app's font family (no file names another). */
@Composable
fun bodyFontFamily(): FontFamily = app.fonts.appFontFamily()

@Composable
fun headingFontFamily(): FontFamily = app.fonts.headlineFontFamily()
