/*
 * Builds suspend blocks for a caller to launch in a coroutine scope, each carrying one
 * long-running task. The blocks share no state; everything they read or write arrives through
 * parameters, mostly mutable flows, refs and Compose objects owned by the caller. Some launch
 * child coroutines in the receiving scope, so cancelling that scope also stops the work they
 * started.
 */
package app.membership

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.MutatePriority
import androidx.compose.animation.core.MutationInterruptedException
import androidx.compose.animation.core.Mutator
import androidx.compose.animation.core.MutatorMutex
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.MotionDurationScaleImpl
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.callbacks.Tracker
import app.repository.TrackerRepository
import app.session.TrackerSession
import app.tracker.TrackerStateHolder
import app.tracking.flow.TrackerStateCollector
import com.cynenix.android.R
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

// Upgrades the plan; on success refreshes the profile and goes home, on failure offers a retry
internal fun upgradeToAnnualBlock(
    viewModel: AnnualUpgradeViewModel,
    planId: String,
    upgradeState: MutableStateFlow<UpgradeState?>,
    titleRes: MutableStateFlow<Int?>,
    buttonTextRes: MutableStateFlow<Int?>,
    showRetry: MutableStateFlow<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    val result = viewModel.subscriptionService.upgradeToAnnual(planId)
    if (result.isFailure) {
        // The error title, retry button text and error event are set first; after two seconds the
        // state goes back to READY and the retry control appears.
        upgradeState.value = UpgradeState.ERROR
        buttonTextRes.value = R.string.button_try_again
        titleRes.value = R.string.title_something_went_wrong
        viewModel.trackEvent(UpgradeOutcome.ERROR)
        delay(2000L)
        viewModel.trackEvent(UpgradeOutcome.TRY_AGAIN)
        upgradeState.value = UpgradeState.READY
        showRetry.value = true
    } else {
        upgradeState.value = UpgradeState.SUCCESS
        titleRes.value = R.string.title_success
        viewModel.trackEvent(UpgradeOutcome.SUCCESS)
        // The profile refresh is called before the two-second pause, and navigation home comes
        // only after that pause.
        viewModel.userRepository.refreshProfile()
        delay(2000L)
        viewModel.navigationManager.navigate("/home")
    }
}

// Collects the tracker state forever; never completes normally
internal fun collectTrackerStateBlock(
    holder: TrackerStateHolder,
    session: TrackerSession,
    status: MutableStateFlow<*>,
    repository: TrackerRepository,
    leftTracker: Tracker,
    rightTracker: Tracker,
): suspend CoroutineScope.() -> Nothing = {
    holder.state.collect(TrackerStateCollector(session, status, repository, leftTracker, rightTracker, 4))
}

// Runs the recomposer while keeping the animation duration scale in sync with the system setting
internal fun runRecomposerBlock(
    durationScaleRef: Ref.ObjectRef<MotionDurationScaleImpl?>,
    recomposer: Recomposer,
    lifecycleOwner: LifecycleOwner,
    observer: LifecycleEventObserver,
    view: View,
): suspend CoroutineScope.() -> Unit = {
    var durationScaleJob: Job? = null
    try {
        // Scale syncing runs only when the ref holds a duration scale; with null, the recomposer
        // runs alone and no child job exists.
        val consumer = durationScaleRef.element
        durationScaleJob = if (consumer != null) {
            val scaleFlow = animationScaleFlowFor(view.context.applicationContext)
            // Seeding scaleFactor before launching the collector means animations use the system
            // scale even before the first collected emission.
            consumer.scaleFactor = scaleFlow.value
            launch(block = durationScaleCollectBlock(scaleFlow, consumer))
        } else {
            null
        }
        recomposer.runRecomposeAndApplyChanges()
    } finally {
        // Runs on completion, failure or cancellation, so neither the scale collector nor the
        // lifecycle observer outlives the recomposer.
        durationScaleJob?.cancel()
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

/**
 * Reads targets until the channel is closed, launching each animation as a child so the loop keeps
 * receiving while earlier animations run.
 */
internal fun <T, V : AnimationVector> animateTargetsBlock(
    targets: Channel<T>,
    animatable: Animatable<T, V>,
    animationSpec: State<AnimationSpec<T>>,
    listener: State<((T) -> Unit)?>,
): suspend CoroutineScope.() -> Unit = {
    for (target in targets) {
        // skip to the most recent target if several arrived meanwhile
        val latest = targets.tryReceive().getOrNull() ?: target
        launch(block = animateToTargetBlock(latest, animatable, animationSpec, listener))
    }
}

// Cancels any running mutation, then runs the block while holding the lock
internal fun <R> mutateBlock(
    mutatorMutex: MutatorMutex,
    block: suspend () -> R,
): suspend CoroutineScope.() -> R = {
    val mutator = Mutator(coroutineContext[Job]!!)
    val currentMutator = mutatorMutex.currentMutator
    while (true) {
        // The mutator is installed only if the slot still holds the value just read; if another
        // caller changed it meanwhile, the loop re-reads and retries.
        val oldMutator = currentMutator.get()
        if (oldMutator != null && MutatePriority.Default < MutatePriority.Default) {
            throw CancellationException("Current mutation had a higher priority")
        }
        if (currentMutator.compareAndSet(oldMutator, mutator)) {
            // The displaced mutation's job is cancelled with MutationInterruptedException, so it
            // stops while this one waits for the lock.
            oldMutator?.job?.cancel(MutationInterruptedException("Mutation interrupted"))
            break
        }
    }
    mutatorMutex.mutex.withLock {
        try {
            block()
        } finally {
            // Clears the slot only if it still holds this mutator, so a newer mutation that
            // already replaced it stays registered.
            currentMutator.compareAndSet(mutator, null)
        }
    }
}

/**
 * Creates one press scope and reuses it for every gesture; awaitEachGesture runs the tap block
 * once per gesture.
 */
internal fun detectTapsBlock(
    pointerScope: PointerInputScope,
    onPress: suspend PressGestureScope.(Offset) -> Unit,
    onDoubleTap: ((Offset) -> Unit)?,
    onLongPress: ((Offset) -> Unit)?,
    onTap: ((Offset) -> Unit)?,
): suspend CoroutineScope.() -> Unit = {
    val pressScope = PressGestureScopeImpl(pointerScope)
    pointerScope.awaitEachGesture(tapGestureBlock(this, onPress, onDoubleTap, onLongPress, onTap, pressScope))
}
