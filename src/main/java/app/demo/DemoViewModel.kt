/*
 * Implements DemoActions by turning each demo choice into a workout start. Each choice reads its
 * workout id from a feature flag. launchDemoWorkout then sends a start request to the remote
 * client in a background coroutine and navigates to the punch-to-start instructions screen.
 * Closing only navigates back.
 */
package app.demo

import android.app.Application
import androidx.lifecycle.ViewModel
import com.cynenix.android.screen.livesettings.DalmeVioParams
import app.playback.state.RadioPlayer
import app.remote3.RemoteClient
import app.adapters2.WorkoutService
import app.filter.NavigationManager
import app.flags.FeatureFlags
import app.flags.FeatureFlag
import app.console.settings.navigateBack
import dalmevio.PunchToStartInstructionsScreen
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DemoViewModel(
    val application: Application,
    val navigationManager: NavigationManager,
    val featureManager: FeatureFlags,
    val radioPlayer: RadioPlayer,
    val remoteClient: RemoteClient,
    val workoutService: WorkoutService

) : ViewModel(), DemoActions {

    override fun selectKickboxing() {
        // A null flag value means no demo workout is configured, so the let block is skipped and
        // choosing this item does nothing.
        featureManager.getIntFeature(FeatureFlag.DemoKickboxingWorkoutId)?.let { workoutId ->
            launchDemoWorkout(workoutId, isKickboxing = true, isPartner = false)
        }
    }

    override fun selectPartnerBoxing() {
        featureManager.getIntFeature(FeatureFlag.DemoBoxingFenroTraId)?.let { workoutId ->
            launchDemoWorkout(workoutId, isKickboxing = false, isPartner = true)
        }
    }

    override fun selectBoxing() {
        featureManager.getIntFeature(FeatureFlag.DemoBoxingSoloWorkoutId)?.let { workoutId ->
            launchDemoWorkout(workoutId, isKickboxing = false, isPartner = false)
        }
    }

    override fun selectDefault() {
        navigationManager.navigateBack(null)
    }

    fun launchDemoWorkout(workoutId: Int, isKickboxing: Boolean, isPartner: Boolean) {
        // The send runs in its own coroutine and is not awaited, so navigation below happens at
        // once and does not wait for the request to be built or delivered.
        GlobalScope.launch {
            remoteClient.sendMessage(demoWorkoutCoroutine(workoutId, isKickboxing, isPartner))
        }
        val params = DalmeVioParams(
            workoutId = workoutId,
            isPunchTracking = true,
            isTutorial = false,
            title = "Demo",
            require4Trackers = isKickboxing || isPartner,
            navigationSource = "demo"
        )
        navigationManager.navigate(PunchToStartInstructionsScreen.INSTANCE.buildPath(params))
    }

}
