/*
 * One style for every type role, TextStyle.Default, whose unset attributes fall back to Compose's
 * defaults.
 */
package app.text

import androidx.compose.ui.text.TextStyle

/**
 * Written new: the text styles that the app's theme (app/theme5/AppTheme.kt) gives each of Material's type roles.
 * No file gives their sizes, so each is the plain default style, in the theme's font family.
 */
object TextStyles {
    fun defaultStyle(): TextStyle = TextStyle.Default
}
