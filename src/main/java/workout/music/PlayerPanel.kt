package workout.music

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The music panel's colours: light labels on a dark panel, or dark on a light one. */
enum class PlayerTheme(val primaryColor: Color, val secondaryColor: Color) {
    DARK(Color(0xFFDDDFE1), Color(0xFF9098A8)),
    LIGHT(Color(0xFF121826), Color(0xFF5D5E65)),
}

/**
 * The music that plays during a workout, as the trainer pages show it: its icon, its title and its second line
 * (WorkoutMusicComposables.kt's WorkoutMusicContent, out, is the first commit's fuller form with artwork and scrolling labels).
 */
@Composable
fun PlayerPanel(state: WorkoutMusicState, compacted: Boolean, theme: PlayerTheme) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        state.iconResId?.let { Image(it, contentDescription = null, modifier = Modifier.size(if (compacted) 28.dp else 40.dp)) }
        Column(Modifier.padding(horizontal = 16.dp)) {
            Text(state.labelPrimary, color = theme.primaryColor, fontSize = 16.sp, maxLines = 1)
            state.labelSecondary?.let { Text(it, color = theme.secondaryColor, fontSize = 14.sp, maxLines = 1) }
        }
    }
}
