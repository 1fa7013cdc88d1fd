package app.fonts

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily

/** The big numbers' font. No font file comes with the sources: the app's font (written new). */
@Composable
fun headlineFontFamily(): FontFamily = appFontFamily()
