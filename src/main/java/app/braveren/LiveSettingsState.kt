/*
 * Serves the live settings screen in three parts. A state class re-exposes the view model's values
 * and turns each screen action into a numbered LiveActionInvoker case. A palette object wraps
 * packed colour values as Compose colours. Two composables draw a fixed-height top bar and a
 * confirm dialog. Only the TV flag and the tracker-exit flow are worked out here; everything else
 * is passed through.
 */
package app.braveren

import androidx.compose.runtime.Composable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.support.v4.media.session.b_2
import app.dialog.Dialogs
import app.network3.ScreenUtils
import com.cynenix.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.theme5.ThemeColors as PackedColors

/**
 * Written new: what LiveSettingsScreen (LiveSettingsContent.kt) reads and calls, over the route's view model. Its
 * actions are the cases of LiveActionInvoker, the screen's decompiled action lambda: 0 back (the X), 1 play on this
 * phone, 6 and 7 the exit dialog dismissed or cancelled, 8 exit confirmed, 9 a simulated punch, 10 sound on or off,
 * 11 skip the intro, 12 skip the warm-up. A guess: the video plays on the TV when the console drives a workout
 * without punch tracking (with punch tracking the screen shows the trackers instead).
 */
class LiveSettingsState(val viewModel: LiveSettingsViewModel) {
    /**
     * Each property is read once when the state is built, so the screen watches whatever object
     * the view model held at that moment.
     */
    val titleState = viewModel.titleState
    val soundState = viewModel.soundState
    val audioModeState = viewModel.audioModeState
    val introLabel = viewModel.introLabel
    val skipWarmupLabel = viewModel.skipWarmupLabel
    val audioConfig = viewModel.audioConfig
    val showAudio = viewModel.showAudio
    val isReadOnly = viewModel.isReadOnly
    val returnImageRes = viewModel.returnImageRes
    val consoleConnected: StateFlow<Boolean> = viewModel.consoleState
    /**
     * The view model holds this as a plain Boolean, so it is wrapped in a new flow that no code
     * here writes to; later changes in the view model do not reach the screen.
     */
    val isTrackerExit: StateFlow<Boolean> = MutableStateFlow(viewModel.isTrackerExit)
    val showExitDialog: StateFlow<Boolean> = viewModel.exitRequested
    /**
     * True only when isConsoleDriven is exactly true and punch tracking is off: null with tracking
     * off gives false, and true with tracking off gives true.
     */
    val isPlayingOnTv: Boolean = viewModel.params.isConsoleDriven == true && !viewModel.params.isPunchTracking

    /**
     * Every numbered action builds a new LiveActionInvoker and runs it at once, so these numbers
     * must match the invoker's cases.
     */
    private fun act(case: Int) { LiveActionInvoker(viewModel, case).invoke() }

    fun navigateToResults() = viewModel.navigateToResults()
    fun setAudioMode(mode: app.workout2.VolumeMode) = viewModel.setAudioMode(mode)
    fun onBackPressed() = act(0)
    fun onPlayOnOtherDevice() = act(1)
    fun onExitDismiss() = act(6)
    fun onExitCancel() = act(7)
    fun onExitConfirm() = act(8)
    fun simulatePunch() = act(9)
    fun onSoundClick() = act(10)
    fun onIntroClick() = act(11)
    fun onSkipWarmupClick() = act(12)
}

/** The app's palette (app/theme5/ThemeColors, packed ARGB values) as the Compose colours the live settings draw with. */
object LiveSettingsColors {
    val white = Color(PackedColors.white)
    val transparent = Color(PackedColors.transparent)
    val ivory = Color(PackedColors.ivory)
}

/** The close icon of the live settings' top bar. */
fun ScreenUtils.topBarIcon(): Int = R.drawable.ic_exit

/**
 * The top app bar that the shrinker moved to b_2.e (written new from its calls): the title centred or at the start,
 * an icon that runs [onIconClick], the text and icon in [contentColor] over [backgroundColor], and [actions] at the end.
 */
@Composable
internal fun b_2.e(
    title: String,
    modifier: Modifier,
    icon: Int?,
    onIconClick: () -> Unit,
    contentColor: Color,
    backgroundColor: Color,
    centered: Boolean,
    actions: @Composable () -> Unit,
) {
    // The caller's modifier comes first, then the full width and a fixed 56 dp height, with the
    // background drawn inside them.
    Box(modifier.fillMaxWidth().height(56.dp).background(backgroundColor)) {
        // A null icon draws nothing, and the title keeps its 56 dp padding anyway.
        if (icon != null) {
            Image(
                painterResource(icon), null,
                Modifier.align(Alignment.CenterStart).padding(start = 16.dp).size(24.dp).clickable(onClick = onIconClick),
                colorFilter = ColorFilter.tint(contentColor),
            )
        }
        // The symmetric 56 dp padding keeps the title clear of the icon, which ends at 16 + 24 =
        // 40 dp, and keeps a centred title at the bar's true centre; maxLines cuts it to one line.
        Text(title, Modifier.align(if (centered) Alignment.Center else Alignment.CenterStart).padding(horizontal = 56.dp), color = contentColor, maxLines = 1)
        // The actions are drawn after the title, so they lie on top of it wherever the two
        // overlap.
        Row(Modifier.align(Alignment.CenterEnd)) { actions() }
    }
}

/** A dialog that asks to confirm (written new from the live settings' call): its title, text and icon, confirm or cancel. */
@Composable
fun Dialogs.ConfirmDialog(title: Int, label: Int, icon: Int, onConfirm: () -> Unit, onDismiss: () -> Unit, onCancel: () -> Unit) {
    // A tap outside or back runs onDismiss, while the buttons run onCancel and onConfirm, so a
    // caller can tell a dismiss from a cancel. Both button labels are fixed exit strings whatever
    // the title.
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = { Image(painterResource(icon), null) },
        title = { Text(stringResource(title)) },
        text = { Text(stringResource(label)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.button_confirm_exit)) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(stringResource(R.string.button_cancel_exit)) } },
    )
}
