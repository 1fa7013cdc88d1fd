/*
 * Fixed colours for the console home's status card in each theme and for its dark prompt sheet
 * with white text.
 */
package app.theme5

import androidx.compose.ui.graphics.Color

/*
 * Written new (app/console4/ConsoleComposables.kt names them; no file of the first commit holds them): the console
 * home's status card on a light or dark theme, and its prompt sheet, dark with light text.
 */
val CardBackgroundLight = Color(0xFFF2F3F6)
val CardBackgroundDark = Color(0xFF202024)
val SheetBackground = Color(0xFF121826)
val TextPrimary = Color.White
