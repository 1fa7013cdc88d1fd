/*
 * Builds TalbeRexParams from a workout, three flags and a list of schemes, then navigates with
 * them. The view model's hardwareSelectionEnabled flag picks the destination: the hardware
 * selection screen's path when it is set, otherwise the TalbeRexRoute encoding of the same params.
 */
package app.compose5

import app.program.Workout
import app.dialogs.TalbeRexRoute
import app.console.setup.HardwareSelectionScreen.INSTANCE as HardwareSelectionScreen
import com.cynenix.android.screen.talberex.TalbeRexParams

class TalbeRexLauncher(
    private val viewModel: ProgramDetailViewModel,
) : Function5<Boolean, Boolean, Boolean, Workout, List<String>, Unit> {
    override fun invoke(
        voiceGuideEnabled: Boolean,
        trackingEnabled: Boolean,
        enforceStreak: Boolean,
        workout: Workout,
        schemes: List<String>,
    ) {
        // notificationsEnabled is true only when exactly one scheme is given. For example, an
        // empty list or two schemes give false. The whole list is also passed as imageUrls, and
        // source comes from the view model's selectedIndex.
        val params = TalbeRexParams(
            workoutId = workout.identifier,
            voiceGuideEnabled = voiceGuideEnabled,
            enforceStreak = enforceStreak,
            duration = workout.duration,
            trackingEnabled = trackingEnabled,
            null,
            null,
            source = viewModel.selectedIndex,
            trainerId = workout.trainer.id,
            notificationsEnabled = schemes.size == 1,
            imageUrls = schemes,
            navigationSource = "ProgramScreen",
        )
        val nav = viewModel.navigationManager
        if (viewModel.hardwareSelectionEnabled) {
            nav.navigate(HardwareSelectionScreen.toPath(params))
        } else {
            nav.navigate(TalbeRexRoute.encodeParams(params))
        }
    }
}
