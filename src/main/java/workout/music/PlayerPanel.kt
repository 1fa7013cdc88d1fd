package workout.music

import androidx.compose.runtime.Composable

/** The music panel's colours under the name app/trainer/TrainerScreens.kt imports. */
typealias PlayerTheme = WorkoutMusicStyle

/**
 * The music that plays during a workout under the name app/trainer/TrainerScreens.kt calls it by: the first commit's
 * WorkoutMusicContent (its artwork and icon, and its scrolling labels).
 */
@Composable
fun PlayerPanel(state: WorkoutMusicState, compacted: Boolean, theme: PlayerTheme) = WorkoutMusicContent(state, compacted, theme)
