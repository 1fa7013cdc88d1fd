/*
 * A fixed grey scale, an accent colour and a highlight colour for the program overview, plus
 * surface roles derived from the current Material palette.
 */
package theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

// Written new: the colours and surface roles that the program overview (app/program/ui/ProgramComposablesKt.kt)
// names. No file gives their values: plain greys from near white to near black, one accent and one highlight.
val NearWhite = Color(0xFFF7F7F7)
val Mist = Color(0xFFEFEFEF)
val LightGray = Color(0xFFE4E4E4)
val PaleGray = Color(0xFFD8D8D8)
val Silver = Color(0xFFC4C4C4)
val MidGray = Color(0xFF9A9A9A)
val SlateGray = Color(0xFF6B7480)
val DimGray = Color(0xFF5C5C5C)
val Graphite = Color(0xFF3C3C3C)
val NearBlack = Color(0xFF1C1C1C)
/**
 * Ink is darker than NearBlack, so the scale runs from NearWhite down to Ink.
 */
val Ink = Color(0xFF101010)
/**
 * AccentColor and Highlight are the only entries that are not grey. The getters below choose
 * between LightGray and black, or between DimGray and MidGray, according to isLight.
 */
val AccentColor = Color(0xFFD32F2F)
val Highlight = Color(0xFF1E63C4)

/** Behind the screen's cards and between its sections. */
val Colors.screenBackground: Color get() = if (isLight) LightGray else Color.Black

/** The cards' and the top bar's surface. */
val Colors.contentBackground: Color get() = surface

/** The bar at the bottom that holds the screen's main button. */
val Colors.bottomBarBackground: Color get() = surface

/** Text that says less than the title beside it. */
val Colors.secondaryText: Color get() = if (isLight) DimGray else MidGray
