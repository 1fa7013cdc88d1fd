/*
 * Runs as a suspend block against a pro-workout view model. Invoking it sends a STOP request
 * through the view model's remote client. launchWorkout instead starts a WorkoutActionCoroutine in
 * viewModelScope with the stored mode.
 */
package app.screens.prolaunch

import androidx.lifecycle.viewModelScope
import app.drill.WorkoutActionCoroutine
import com.cynenix.remote.common.message.request.ProWorkoutRemoteRequest
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import remote.message.RequestCommand

/**
 * Only launchWorkout reads mode, and the Continuation constructor ignores its argument and sets
 * mode to 0.
 */
class StopWorkoutCoroutine(private val viewModel: ProWorkoutViewModel, private val mode: Int) : suspend (CoroutineScope) -> Unit {

    /** The form the pro launch's close (LaunchCoroutine) launches it in: a suspend block that stops the workout. */
    constructor(viewModel: ProWorkoutViewModel, completion: Continuation<*>?) : this(viewModel, 0)

    override suspend fun invoke(scope: CoroutineScope) = stop()

    fun launchWorkout() {
        viewModel.viewModelScope.launch(block = WorkoutActionCoroutine(viewModel = viewModel, mode = mode))
    }

    suspend fun stop() {
        viewModel.remoteClient.sendMessage(request = ProWorkoutRemoteRequest(command = RequestCommand.STOP))
    }

}
