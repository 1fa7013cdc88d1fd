/*
 * Each style carries two fully opaque ARGB colours, a primary and a secondary, which the music
 * panel reads from whichever entry it is given.
 */
package workout.music

import androidx.compose.ui.graphics.Color

/** Written new (the first commit holds no such class): the music panel's colours, light labels on a dark panel or dark on a light one. */
enum class WorkoutMusicStyle(val primaryColor: Color, val secondaryColor: Color) {
    DARK(Color(0xFFDDDFE1), Color(0xFF9098A8)),
    LIGHT(Color(0xFF121826), Color(0xFF5D5E65)),
}
