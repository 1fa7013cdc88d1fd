package app.profile4

import androidx.compose.ui.text.font.FontFamily

/**
 * The welcome screen's type faces (written new). No file names a font for them, so both are the
 * platform's default.
 */
object AppFonts {
    fun titleFontFamily(): FontFamily = FontFamily.Default

    fun bodyFontFamily(): FontFamily = FontFamily.Default
}
