/*
 * Handles one of two program-screen events for the view model, chosen by kind. Kind 0 takes an Int
 * workout number, stores it as the starting workout and resets the starting set to (0, 0). Any
 * other kind takes a WorkoutSummary and opens that workout with the view model's selectedIndex. It
 * goes to the live settings route when the console service's deviceState and busyState are both
 * true, and to the video player route otherwise. Both routes are tagged with the source
 * ProgramScreen.
 */
package app.compose5

import app.workout2.WorkoutSummary
import app.braveren.LiveSettingsRoute
import app.console3.ConsoleService
import videoplayer.VideoPlayerRoute
import com.cynenix.android.screen.livesettings.DalmeVioParams

class ProgramScreenObserver(
    private val kind: Int,
    private val viewModel: ProgramDetailViewModel,
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val n = arg as Int
                viewModel.startingWorkoutNumber.value = n
                viewModel.startingSetState.value = Pair(0, 0)
            }
            else -> {
                val s = arg as WorkoutSummary
                val nav = viewModel.navigationManager
                val console = viewModel.consoleService as ConsoleService
                // Comparing deviceState with == true makes a null count as false. Because &&
                // short-circuits, busyState is read and cast only when the device state is true,
                // and that cast throws if the value is null or not a Boolean.
                if (console.deviceState.value == true &&
                    console.busyState.value as Boolean) {
                    nav.navigate(
                        LiveSettingsRoute.buildPath(
                            DalmeVioParams(
                                workoutId = s.calories,
                                programId = viewModel.selectedIndex,
                                voiceGuideDisabled = false,
                                trackingActive = true,
                                imageUrl = s.description,
                                trainer = s.title,
                                navigationSource = "ProgramScreen",
                            ),
                        ),
                    )
                } else {
                    nav.navigate(
                        VideoPlayerRoute.buildPath(
                            1,
                            s.calories,
                            viewModel.selectedIndex,
                            s.description,
                            s.title,
                            "ProgramScreen",
                        ),
                    )
                }
            }
        }
    }
}
