/*
 * Two fixed opaque colours, where the leading 0xFF of each ARGB value is full alpha.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The tracker activation screens' colours (written new): the code field's cursor and lines, and the trackers' tint. */
val FieldAccentColor = Color(0xFF2F80ED)
val TrackerShapeColor = Color(0xFFE53935)
