package app.fonts

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import app.ui.helpers.fontFamily

/** The app's font family (app.ui.helpers.fontFamily). */
@Composable
fun appFontFamily(): FontFamily = fontFamily()
