package theme

import androidx.compose.ui.text.font.FontFamily

/** The app's text font. No font file comes with the sources, so it is the platform's default family. */
fun appFontFamily(): FontFamily = FontFamily.Default
