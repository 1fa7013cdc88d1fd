/*
 * Runs one of several suspending jobs selected by kind, casting the two untyped slots to whatever
 * that branch expects. The jobs are: finishing a trainer round, showing a floating text menu until
 * its session closes, collecting an event stream, publishing a pending menu while it is open,
 * emitting a held flow value, running a swipe gesture, and executing a sync request. The secondary
 * constructor fixes kind 6, which has no branch of its own and so reaches the else branch.
 */
package app.coroutine

import android.os.Looper
import androidx.fragment.app.d_2
import collectors.EventCollector
import app.combat.ComboState
import combo.ComboStatus
import contextmenu.MenuController
import contextmenu.MenuRequest
import contextmenu.PendingMenu
import gesture.SwipeNode
import gesture.SwipeNodeAction
import gesture.SwipeSupport
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import markers.NullMarkers
import presenter.EventPresenter
import streams.EventStream
import streams.GestureBlock
import sync.FailedResult
import sync.SyncRequest
import sync.SyncResult
import textmenu.FloatingCallback
import textmenu.MenuAction
import textmenu.MenuCallbacks
import textmenu.MenuHost
import textmenu.MenuSession

class SuspendTask(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int
) {
    /**
     * The sync request goes in the second slot, and the first slot is left null.
     */
    constructor(request: SyncRequest) : this(null, request, 6)

    suspend fun run(): Any? {
        return when (kind) {
            0 -> {
                val t = first as PunchTrainer
                t.statusText.value = ""
                t.waitAndHideHint()

                delay(500L)

                val player1 = t.primaryPlayer
                player1.setStatus(ComboStatus.COMPLETE_REACTIVATED)
                // The second player is taken from the second slot and cast non-null, so this
                // branch always reactivates both players.
                val player2 = second as ComboState
                player2.setStatus(ComboStatus.COMPLETE_REACTIVATED)

                t.showAchievements()
                Unit
            }
            1 -> {
                val glass = first as MenuHost
                val body = glass.view
                val settings = MenuSession()
                val request = second as MenuRequest
                // The callbacks bundle the session, actions 0 and 1 bound to this host and
                // request, and the view.
                var placement = MenuCallbacks(
                    settings,
                    MenuAction(glass, request, 0),
                    MenuAction(glass, request, 1),
                    body
                )
                // When a transform hook is set and returns non-null, its result replaces the
                // callbacks that are shown.
                glass.transform?.invoke(placement)?.let { placement = it }
                val value = Looper.myLooper()
                val looper = body.handler?.looper
                if (value != looper) {
                    // Off the view's thread the menu is shown through a posted runnable.
                    val cached = glass.showRunnable
                    // The runnable is created once and cached on the host, so later calls reuse it
                    // and the finally block below can remove it from the view's queue.
                    val runnable = cached ?: d_2(glass, placement, settings, 8)
                        .also { glass.showRunnable = it }

                    body.post(runnable)
                } else {
                    val wrapper = FloatingCallback(placement)
                    // If the view does not start an action mode, the branch returns at once,
                    // without waiting on the session or running the cleanup below.
                    val actionMode = body.startActionMode(wrapper, 1) ?: return Unit
                    glass.actionMode = actionMode
                }
                // The wait suspends until the session closes. The finally block also runs on
                // cancellation, resetting host state, finishing any action mode, removing the
                // posted runnable and clearing the stored mode.
                try {
                    settings.closed.await()
                } finally {
                    glass.state.reset()
                    glass.actionMode?.finish()
                    glass.showRunnable?.let(body::removeCallbacks)
                    glass.actionMode = null
                }
                Unit
            }
            2 -> {
                val self = first as EventPresenter
                val outcome = second as EventStream
                // The presenter takes the stream's receiver before collection starts, and collect
                // suspends until the events flow completes.
                self.receiver = outcome.receiver
                outcome.events.collect(EventCollector(8, self, outcome))
                Unit
            }
            3 -> {
                val contributor = second as PendingMenu
                val current = (first as MenuController).current
                // The pending menu stays current only while it is open, because the finally block
                // clears current even when the wait is cancelled.
                try {
                    current.value = contributor
                    contributor.closed.await()
                } finally {
                    current.value = null
                }
                Unit
            }
            4 -> {
                val launcher = second as Ref.ObjectRef<Any?>
                val sink = first as FlowCollector<Any?>
                val done = NullMarkers.NULL_VALUE
                // A stored null marker is emitted as null.
                val out = launcher.element.let { candidate ->
                    if (candidate === done) null else candidate
                }
                sink.emit(out)
                // Clearing the slot after emitting means a later run emits null unless a new value
                // is stored first.
                launcher.element = null
                Unit
            }
            5 -> {
                val swipe = first as SwipeNode
                SwipeSupport.runGesture(
                    SwipeNodeAction(swipe, 0),
                    GestureBlock(second as qx.o_2<*, *, *>, swipe, null, 24)
                )
                Unit
            }
            else -> {
                val request = second as SyncRequest
                // Any throwable from execute, cancellation included, becomes a FailedResult
                // holding the error and the next value from the request's attempts.
                val result: SyncResult = try {
                    request.execute(true)
                } catch (error: Throwable) {
                    FailedResult(error, request.attempts().next())
                }
                // The result is paired with true in both the success and failure cases.
                Pair(result, true)
            }
        }
    }
}
