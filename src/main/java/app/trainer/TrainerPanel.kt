/*
 * Bridges the trainer pages to the drill view model. An alias and extension properties expose its
 * music controller and play state, and a factory turns a mix index into a click handler. Fixed
 * pieces supply a fade transition, two theme colours, a corner radius and a text style.
 * DrillStateAction indexes its three-element list only when the handler runs, so a kind outside 0
 * to 2 throws IndexOutOfBoundsException on click, not when the handler is built.
 */
package app.trainer

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.combo2.LiveSettingsComponents
import app.drill.DrillViewModel
import app.music.MusicController
import app.theme5.AppColors
import app.theme5.ThemeColors
import app.theme5.ThemeDimens
import app.workout2.VolumeMode
import kotlinx.coroutines.flow.StateFlow
import workout.music.WorkoutMusicState

// The names the trainer pages (TrainerScreens.kt) read, under the drill view model's own names; and the transition,
// colours, size and text style they name.

/** The pause panel of the live workout: the drill view model's music controller. */
typealias DrillState = MusicController

/**
 * A getter, so each read returns the view model's current musicController rather than one captured
 * earlier.
 */
val DrillViewModel.drillState: DrillState get() = musicController

/** The drill plays (the pause circle shows pause), as the view model's isPlaying. */
val DrillViewModel.isPlayingState: StateFlow<Boolean> get() = isPlaying

/** The music panel's mix controls show beside it (the music state's showVolumeBalance). */
val WorkoutMusicState.isReady: Boolean get() = showVolumeBalance

/** A mix option's click: 0 more trainer, 1 the original mix (balanced), 2 more music. */
fun DrillStateAction(state: DrillState, kind: Int): () -> Unit = {
    state.setMusicBalance(listOf(VolumeMode.MORE_TRAINER, VolumeMode.BALANCED, VolumeMode.MORE_MUSIC)[kind])
}

/** The status message's transition (app/compose/state/SwitchLambda.kt's kind 23, out): it fades in and the old one fades out. */
class SwitchLambda(private val kind: Int) : (AnimatedContentTransitionScope<String>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<String>): ContentTransform = ContentTransform(fadeIn(), fadeOut())
}

/**
 * toULong keeps the packed Long's bits unchanged, so a value with its top bit set still converts
 * to the Color it encodes.
 */
val AppColors.Ivory: Color get() = Color(ThemeColors.ivory.toULong())
val AppColors.Charcoal: Color get() = Color(ThemeColors.charcoal.toULong())
val ThemeDimens.CornerRadius: Dp get() = cornerRadius

/**
 * Composable only because the function it returns, app.typography.bodyTextStyle, is composable.
 */
@Composable
fun LiveSettingsComponents.bodyTextStyle(): TextStyle = app.typography.bodyTextStyle()
