/*
 * Provides font families by role. The title, body and display faces all return the platform
 * default. fontFamily goes through appFontFamily to app.typography.appFontFamily, so changing that
 * one function changes the theme's font and the workout stack's font together.
 */
package app.profile4

import androidx.compose.ui.text.font.FontFamily

/**
 * The welcome screen's type faces and the heart rate sheet's display face (written new). No file names a font for
 * them, so each is the platform's default. (A package named `fonts` cannot hold them: Robolectric's native runtime
 * reads the system fonts from the classpath's `fonts` folder.)
 */
object AppFonts {
    fun titleFontFamily(): FontFamily = FontFamily.Default

    fun bodyFontFamily(): FontFamily = FontFamily.Default

    fun display(): FontFamily = FontFamily.Default

    /** The theme's font (app/theme5/AppTheme.kt): the app's font. */
    fun fontFamily(): FontFamily = appFontFamily()
}

/** The app's font under the name the workout stack (app/fenritor/WorkoutScreenParts.kt) imports. */
fun appFontFamily(): FontFamily = app.typography.appFontFamily()
