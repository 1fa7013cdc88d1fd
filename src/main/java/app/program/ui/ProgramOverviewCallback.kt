/*
 * Bundles the overview screen's retry, dialog and navigation actions into one function object, and
 * the constructor's level picks which branch each invoke runs. Branches read and write the view
 * model's shared state flows and fields. The load and opt-in branches launch on viewModelScope, so
 * the suspend work continues after invoke returns. scheduleAvailable and programIdentifier are
 * filled by loadProgram, so before a load succeeds they are still false and null here.
 */
package app.program.ui

import androidx.lifecycle.viewModelScope
import app.console3.ConsoleViewModel
import app.braveren.LiveSettingsRoute
import app.navigation2.ProgramDetailsDestination
import com.cynenix.android.screen.livesettings.DalmeVioParams
import kotlinx.coroutines.launch
import videoplayer.VideoPlayerRoute
import app.workout2.IdleState

// One class for several screen actions; `level` selects which one runs.
internal class ProgramOverviewCallback(
    private val viewModel: ProgramOverviewScreenViewModel,
    private val level: Int
) : () -> Unit {

    override fun invoke() {
        when (level) {
            0 -> {
                // This is the retry path: it resets the screen to IdleState and reruns the load,
                // whose finally block clears isLoading.
                viewModel.uiState.value = IdleState.INSTANCE
                viewModel.viewModelScope.launch { viewModel.loadProgram() }
            }
            1 -> {
                viewModel.navigationHelper.clearPending()
            }
            2 -> {
                // Resets the same flag that a failed opt-in sets to true.
                viewModel.isEnrolled.value = false
            }
            3 -> {
                // On success the opt-in navigates to program details; on failure it sets
                // isEnrolled.
                viewModel.viewModelScope.launch { viewModel.optInProgram() }
            }
            4 -> {
                val device = viewModel.consoleService as ConsoleViewModel
                val p = viewModel.programState.value
                // Live settings opens only when deviceState is exactly true and busyState is true.
                // A null or false deviceState, or a device that is not busy, goes to the video
                // player. A null programState passes a null trailer URL and title.
                if (device.deviceState.value != true || !device.busyState.value) {
                    viewModel.navigationManager.navigate(
                        VideoPlayerRoute.buildPath(
                            id = 1,
                            isTutorial = null,
                            numOfTutorialNodes = viewModel.programIdentifier,
                            videoUrl = p?.trailerUrl,
                            title = p?.title,
                            navigationSource = "ProgramScreen"
                        )
                    )
                } else {
                    viewModel.navigationManager.navigate(
                        LiveSettingsRoute.instance.buildPath(
                            DalmeVioParams(
                                workoutId = 0,
                                collectionId = viewModel.programIdentifier,
                                isPunchTracking = false,
                                isTutorial = true,
                                workoutVideoUrl = p?.trailerUrl,
                                title = p?.title,
                                navigationSource = "ProgramScreen"
                            )
                        )
                    )
                }
            }
            else -> {
                // Any level other than 0 to 4, including a negative one, lands here. Without an
                // available schedule it opens program details in preview mode.
                if (!viewModel.scheduleAvailable) {
                    viewModel.navigationManager.navigate(
                        ProgramDetailsDestination.buildPath(
                            programId = viewModel.programId,
                            previewing = true
                        )
                    )
                } else {
                    viewModel.navigationManager.runOnMain(null)
                }
            }
        }
    }
}
