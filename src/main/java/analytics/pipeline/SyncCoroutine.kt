/*
 * Runs one of seventeen suspend bodies chosen by caseId, each casting source and target to the
 * types that branch needs. The branches pace a setup animation, push updates or requests to remote
 * clients, collect message flows into view models, subscribe plugins and a destination to a config
 * store, and tally repository results into an achievement provider. A caller builds an instance
 * with the case number and its two objects, then invokes it with a CoroutineScope. Case 4 launches
 * a child job in that scope, and case 5 reads the scope's activity. Every branch returns Unit
 * except case 4, which returns the element it received.
 */
package analytics.pipeline

import app.remote3.RemoteClient
import app.runtime.MutableFlag
import app.adapters.RouteSubscriber
import app.streammeta.LinkSubscriptionAdapter
import app.streammeta.FollowUpTask
import app.streammeta.ScrollDistances
import app.profile.ui2.ProfileEventHandler2
import app.console5.ConsoleViewModel
import app.remoteserver.RemoteServerImpl
import app.ui.navigation.NetworkViewModel
import app.ui.navigation.WifiScanCollector
import app.onboarding3.PollingCoroutine
import app.config2.ConfigStore
import app.config2.DeclarationKind
import app.config2.SystemAction
import app.workout2.WorkoutStackItem
import achievements.AchievementProvider
import collectors.ListStateCollector
import com.cynenix.remote.common.message.punchtostart.PunchToStartRemoteRequest
import com.cynenix.remote.common.message.request.WifiScanRemoteRequest
import coreplugins.RunningPlugin
import coreplugins.TogglePlugin
import destinations.PipelineDestination
import input.MutationPriority
import dalmevio.PunchToStartMessageCollector
import dalmevio.PunchToStartViewModel
import plugins.PipelinePlugin
import sources.Repository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * caseId picks the branch in invoke, and any value outside 0..15 falls to the final branch. A
 * source or target of the wrong type throws ClassCastException only when its branch runs.
 */
class SyncCoroutine(
    val caseId: Int,
    var source: Any?,
    val target: Any?
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        when (caseId) {
             0 -> {
                val flag = target as MutableFlag
                // Returns before touching the flag when no animation is wanted, so the step keeps
                // its current value.
                if (!(source as SetupUpdateState).shouldAnimate) return Unit
                // Step through stages 4..8 with a pause before each one
                delay(400L)
                // The pauses add up to 400+800+600+1600+200 = 3600 ms before step 8 is set.
                // Cancellation during any delay leaves the flag at the last step reached.
                SetupUpdateContinuation.setStep(flag, 4)
                delay(800L)
                SetupUpdateContinuation.setStep(flag, 5)
                delay(600L)
                SetupUpdateContinuation.setStep(flag, 6)
                delay(1600L)
                SetupUpdateContinuation.setStep(flag, 7)
                delay(200L)
                SetupUpdateContinuation.setStep(flag, 8)
            }
             1 -> {
                val updates = (source as RemoteServerImpl).updates
                val values = target as Map<*, *>
                // The target map is emitted unchanged as a single value.
                updates.emit(values)
            }
             2 -> {
                val state = (source as ConfigStore).state
                val system = state.store.currentState(DeclarationKind::class)
                val settings = system?.settings
                // Nothing happens when the store has no DeclarationKind state or that state has no
                // settings.
                if (system != null && settings != null) {
                    val plugin = target as PipelinePlugin
                    // Only when plugin ids are already present does this push the settings to the
                    // plugin. It then dispatches a SystemAction whose pluginIds is a one-element
                    // set holding this plugin's hash code, so the earlier ids are not carried into
                    // the action.
                    if (system.pluginIds.isNotEmpty()) {
                        plugin.update(
                            settings,
                            1
                        )
                        val hashCode = plugin.hashCode()
                        val set = setOf(hashCode)
                        val action = SystemAction(0)
                        action.pluginIds = set
                        state.store.dispatch(action, DeclarationKind::class)
                    }
                }
            }
             3 -> {
                // Registers the destination for DeclarationKind changes with onEnableToggled as
                // the callback. Cases 12 and 13 follow the same pattern for TogglePlugin and
                // RunningPlugin.
                val destination = target as PipelineDestination
                (source as ConfigStore).state.store.subscribe(
                    destination,
                    DeclarationKind::class,
                    destination::onEnableToggled
                )
            }
             4 -> {
                // A polling job runs while this case waits for one element from the target
                // channel. The finally block cancels that job whether receive returns, throws or
                // is cancelled.
                val job = scope.launch(block = PollingCoroutine(2, null, 2))
                return try {
                    (target as ReceiveChannel<*>).receive()
                } finally {
                    job.cancel(null)
                }
            }
             5 -> {
                val subscriber = target as RouteSubscriber
                try {
                    // Handle queued requests until the scope is no longer active
                    while (scope.coroutineContext.isActive) {
                        // receive suspends until a request arrives, so isActive is checked only
                        // between requests.
                        val request = subscriber.requests.receive()
                        // Both distances are converted with the density current at each request,
                        // so a density change applies from the next request.
                        val first = subscriber.density.toPixels(ScrollDistances.primary)
                        val second = subscriber.density.toPixels(ScrollDistances.secondary)
                        val adapter = subscriber.scrollAdapter
                        RouteSubscriber.performScroll(subscriber, adapter, request, first, second)
                    }
                } finally {
                    // Clears activeJob however the loop ends, including by cancellation or by a
                    // failing scroll.
                    subscriber.activeJob = null
                }
            }
             6 -> {
                val adapter = source as LinkSubscriptionAdapter
                // The target must be a suspend lambda with an Any? receiver, and it runs through
                // mutate at UserInput priority.
                adapter.mutate(MutationPriority.UserInput, target as suspend Any?.() -> Unit)
            }
             // If this coroutine is cancelled while joining, join throws and execute never runs.
             7 -> {
                (source as Job).join()
                (target as FollowUpTask).execute()
            }
             8 -> {
                val messages = (source as RemoteClient).messages
                val viewModel = target as ConsoleViewModel
                // collect suspends until the flow completes or this coroutine is cancelled. The
                // same holds for cases 9, 14 and 15, so those cases are long-lived.
                messages.collect(
                    ProfileEventHandler2(
                        11,
                        viewModel
                    )
                )
            }
             9 -> {
                val messages = (source as RemoteClient).messages
                val viewModel = target as PunchToStartViewModel
                messages.collect(
                    PunchToStartMessageCollector(
                        viewModel,
                        1
                    )
                )
            }
             10 -> {
                val client = (source as PunchToStartViewModel).remoteClient
                client.send(target as PunchToStartRemoteRequest)
            }
             11 -> {
                val provider = target as AchievementProvider
                // A null workout list ends the case at once, and a null fetch result is treated as
                // an empty list.
                val workouts = source as List<*>? ?: return Unit
                val repository = provider.repository
                val id = provider.id
                val items = repository.fetch(
                    id,
                    workouts
                ) ?: emptyList<WorkoutStackItem>()
                // Every item adds its label, but only items with a non-null value change the
                // totals. Each such item adds twice its value, so values 3 and 5 raise total by
                // 16. flaggedCount counts only flagged items that have a value.
                for (item in items) {
                    provider.labels.add(item.label)
                    val value = item.value
                    if (value != null) {
                        val total = provider.total
                        provider.total = value * 2 + total
                        if (item.flagged) {
                            provider.flaggedCount++
                        }
                    }
                }
            }
             12 -> {
                val plugin = target as TogglePlugin
                (source as ConfigStore).state.store.subscribe(
                    plugin,
                    DeclarationKind::class,
                    plugin::onEnableToggled
                )
            }
             13 -> {
                val plugin = target as RunningPlugin
                (source as ConfigStore).state.store.subscribe(
                    plugin,
                    DeclarationKind::class,
                    plugin::runningUpdate
                )
            }
             14 -> {
                // A fresh list is created on each invocation and handed to the collector together
                // with the flag.
                val list = ArrayList<Any?>()
                val events = (source as Repository).events
                val flag = target as MutableFlag
                events.collect(
                    ListStateCollector(18, list, flag)
                )
            }
             15 -> {
                val messages = (source as RemoteClient).messages
                val viewModel = target as NetworkViewModel
                messages.collect(
                    WifiScanCollector(
                        viewModel,
                        0
                    )
                )
            }
             else -> {
                // Reached for every caseId not matched above, and sends the target as a Wi-Fi scan
                // request through the view model's client.
                val client = (source as NetworkViewModel).remoteClient
                val request = target as WifiScanRemoteRequest
                client.send(request)
            }
        }
        return Unit
    }
}
