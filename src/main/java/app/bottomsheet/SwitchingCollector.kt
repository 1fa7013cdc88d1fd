/*
 * Dispatches each emitted value on the integer kind fixed at construction, casting downstream and
 * captured to the types that kind expects. Depending on the kind, it forwards filtered or
 * transformed values to another collector, writes view-model or Compose state, keeps stacks of
 * Compose interactions, or launches animations in a given scope. A kind paired with the wrong
 * field types fails only when emit runs, as a ClassCastException. Kinds 12 and 15 delegate to the
 * two helper methods, and any kind above 17 takes the focus-stack branch.
 */
package app.bottomsheet

import android.os.Build
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.lifecycle.viewModelScope
import app.console.ConsoleUpdateViewModel
import app.console6.ConsoleOtaState
import app.fight.FightViewModel
import app.partner.workout.PartnerStatus
import app.partner.workout.FenroTraViewModel
import app.screens.settings.DashboardViewModel
import app.sync.ConsoleStatusChecker
import com.cynenix.base.model.user.UserProfile
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.reflect.KClass
import kotlin.reflect.safeCast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import remote.MtuSplitter

class SwitchingCollector(
    val kind: Int,
    val downstream: Any?,
    val captured: Any?,
) : FlowCollector<Any?> {

    /**
     * Only reorders the arguments; the caller still picks the kind.
     */
    constructor(captured: Any?, downstream: FlowCollector<*>, kind: Int) : this(kind, downstream, captured)

    /**
     * Fixes kind 15, so emit routes to collectAnchors with targetValue as downstream and the state
     * as captured.
     */
    constructor(targetValue: Any?, swipeableState: u0.d6_2) : this(15, targetValue, swipeableState)

    @Suppress("UNCHECKED_CAST")
    suspend fun collectSubscriptionCount(count: Int) {
        // Zero or negative counts do nothing, and the shared BooleanRef lets START go out once:
        // counts 1, 0, 2 emit START only for the first.
        if (count > 0) {
            val started = captured as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (downstream as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    suspend fun collectAnchors(anchors: Map<*, *>) {
        try {
            // A null lookup result throws before any offset is applied, but the finally block
            // still runs.
            val targetOffset = u0.c2_2.p(downstream, anchors)
                ?: throw IllegalArgumentException("The target value must have an associated anchor.")
            val swipeableState = captured as u0.d6_2
            swipeableState.a(targetOffset)
        } finally {
            // Settle on the anchor closest to where the offset ended up
            val swipeableState = captured as u0.d6_2
            // This runs on success, on a thrown lookup failure and on cancellation alike, so the
            // state always settles.
            val endOffset = swipeableState.f.h()
            val closest = LinkedHashMap<Any?, Any?>()
            for (entry in anchors.entries) {
                // Anchor keys must be Numbers and count as matching within 0.5: an end offset of
                // 99.7 matches key 100 but not 101.
                if (abs((entry.key as Number).toFloat() - endOffset) < 0.5f) {
                    closest[entry.key] = entry.value
                }
            }
            // The first match in the map's iteration order wins; with no match, b.value is passed
            // instead.
            val endValue = closest.values.firstOrNull()
            swipeableState.f(endValue ?: swipeableState.b.value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val downstream = this.downstream as FlowCollector<Any?>
                // An empty list makes every path below emit null.
                val values = value as List<*>
                // The latest value is emitted even when waiting fails; cancellation is swallowed
                try {
                    (captured as LiveSettingsState).gate.b()
                } catch (e: CancellationException) {
                    downstream.emit(values.lastOrNull())
                    return
                } catch (e: Throwable) {
                    downstream.emit(values.lastOrNull())
                    throw e
                }
                downstream.emit(values.lastOrNull())
            }
            1 -> {
                // Emits null when there is no state, when the update is not busy or when the view
                // model reports an error; otherwise it emits percent, which may itself be null.
                val otaState = value as ConsoleOtaState?
                val percent = otaState?.percent
                (downstream as FlowCollector<Any?>).emit(
                    if (otaState != null && otaState.isBusy && !(captured as ConsoleUpdateViewModel).isError) percent else null
                )
            }
            2 -> {
                val interaction = value as Interaction
                val node = downstream as b1.a_2
                // Press interactions bypass the state layer and its stack entirely.
                if (interaction is PressInteraction) {
                    if (node.M) node.U0(interaction) else node.N.a(interaction)
                } else {
                    val scope = captured as CoroutineScope
                    // The layer is built on the first non-press interaction and stored in node.J,
                    // so later emits share its stack and Animatable.
                    val stateLayer = node.J ?: b1.h_2().also {
                        it.a = node.F
                        it.b = node.I
                        it.c = Animatable(0f)
                        it.d = ArrayList<Interaction>()
                        o2.f_2.m(node)
                        node.J = it
                    }
                    val stack = stateLayer.d as ArrayList<Interaction>
                    val isHover = interaction is HoverInteraction.Enter
                    when {
                        // A start is pushed, and its matching end removes the paired start object;
                        // any other interaction type returns without animating.
                        isHover -> stack.add(interaction)
                        interaction is HoverInteraction.Exit -> stack.remove(interaction.enter)
                        interaction is FocusInteraction.Focus -> stack.add(interaction)
                        interaction is FocusInteraction.Unfocus -> stack.remove(interaction.focus)
                        interaction is DragInteraction.Start -> stack.add(interaction)
                        interaction is DragInteraction.Stop -> stack.remove(interaction.start)
                        interaction is DragInteraction.Cancel -> stack.remove(interaction.start)
                        else -> return
                    }
                    val newTop = stack.lastOrNull()
                    // Animates only when the top of the stack changes. For example, hover then
                    // focus gives a focus top, and a later hover exit leaves focus on top, so
                    // nothing animates.
                    if (stateLayer.e != newTop) {
                        if (newTop != null) {
                            val base = (stateLayer.b as u0.g2_2).invoke() as b1.b_2
                            // The target comes from the interaction just handled, and any other
                            // kind gives 0f.
                            val target = when {
                                isHover -> base.c
                                interaction is FocusInteraction.Focus -> base.b
                                interaction is DragInteraction.Start -> base.a
                                else -> 0f
                            }
                            // The spec depends on the new top; focus and drag use a 45 ms linear
                            // tween.
                            val spring: TweenSpec<Float> = when (newTop) {
                                is HoverInteraction.Enter -> b1.f_2.a
                                is FocusInteraction.Focus -> TweenSpec(durationMillis = 45, easing = LinearEasing)
                                is DragInteraction.Start -> TweenSpec(durationMillis = 45, easing = LinearEasing)
                                else -> b1.f_2.a
                            }
                            scope.launch { stateLayer.c.animateTo(target, spring) }
                        } else {
                            // An empty stack animates back to 0, with the spec picked by the
                            // interaction that was on top before; drag uses 150 ms.
                            val current = stateLayer.e as Interaction?
                            val spring: TweenSpec<Float> = when (current) {
                                is HoverInteraction.Enter -> b1.f_2.a
                                is FocusInteraction.Focus -> b1.f_2.a
                                is DragInteraction.Start -> TweenSpec(durationMillis = 150, easing = LinearEasing)
                                else -> b1.f_2.a
                            }
                            scope.launch { stateLayer.c.animateTo(0f, spring) }
                        }
                        // Stored so the next emit compares against the top just shown.
                        stateLayer.e = newTop
                    }
                }
            }
            3 -> {
                (downstream as FlowCollector<Any?>).emit((value as Map<*, *>)[(captured as FightViewModel).fightInfo.id])
            }
            4 -> {
                val data = value as UserProfile?
                val dashboard = downstream as DashboardViewModel
                val subscriptionStatus = data?.subscription?.subscriptionStatus
                // A null profile or missing status gives false; it is true only when subscribed
                // and the checker is inactive.
                val enabled = subscriptionStatus != null && !subscriptionStatus.isNotSubscribed() &&
                        !(captured as ConsoleStatusChecker).isActive()
                // Written straight to state, with nothing emitted downstream.
                dashboard.enabledState.value = enabled
            }
            5 -> {
                val downstream = this.downstream as FlowCollector<Any?>
                // Values that are not instances of the class are dropped, and safeCast also
                // returns null for a null value, so null is never forwarded.
                val matched = (captured as KClass<Any>).safeCast(value)
                if (matched != null) downstream.emit(matched)
            }
            6 -> {
                val event2 = value as Interaction
                val indicationState = captured as i0.b1_2
                val interactions = downstream as r.d0_2
                // Starts are added and ends remove their paired start; any other interaction
                // leaves the list unchanged but still rebuilds the mask.
                if (event2 is HoverInteraction.Enter || event2 is FocusInteraction.Focus || event2 is PressInteraction.Press) {
                    interactions.a(event2)
                } else if (event2 is HoverInteraction.Exit) {
                    interactions.i(event2.enter)
                } else if (event2 is FocusInteraction.Unfocus) {
                    interactions.i(event2.focus)
                } else if (event2 is PressInteraction.Release) {
                    interactions.i(event2.press)
                } else if (event2 is PressInteraction.Cancel) {
                    interactions.i(event2.press)
                }
                val focus = interactions.a
                val size = interactions.b
                // Bits: 1 focused, 2 hovered, 4 pressed
                var mask = 0
                // The mask is rebuilt from every active entry on each emit, so hover plus press
                // gives 2 or 4 = 6.
                for (index in 0 until size) {
                    val element = focus[index] as Interaction
                    mask = when (element) {
                        is HoverInteraction.Enter -> mask or 2
                        is FocusInteraction.Focus -> mask or 1
                        is PressInteraction.Press -> mask or 4
                        else -> mask
                    }
                }
                indicationState.b.i(mask)
            }
            7 -> o8.t0_2.b(downstream as o8.t0_2, captured as o8.v_2, value as o8.o_2)
            8 -> {
                val event = value as o8.a0_2
                // Level 2 is Log.VERBOSE, so the event is logged only when verbose logging is
                // enabled for the Paging tag.
                if (Build.ID != null && Log.isLoggable("Paging", 2)) {
                    Log.v("Paging", "Collected $event", null)
                }
                val presenter = downstream as p8.a_2
                // Runs the block in the presenter's context, and emit suspends until the block
                // finishes.
                withContext(
                    presenter.a,
                    SwitchingSuspendBlock(event, presenter, captured as o8.a1_2, null, 28) as suspend CoroutineScope.() -> Unit
                )
            }
            9 -> {
                val isFocused = value as Boolean
                val wasFocusedRef = downstream as Ref.BooleanRef
                // Acts only on a focused-to-unfocused transition: true then false triggers, false
                // then false does not.
                if (wasFocusedRef.element && !isFocused) {
                    val partnerViewModel = captured as FenroTraViewModel
                    if (partnerViewModel.partnerStatus.value == PartnerStatus.PENDING) {
                        partnerViewModel.viewModelScope.launch { partnerViewModel.routeToNextScreen() }
                    }
                    // The pending job is cancelled whether or not routing was launched.
                    partnerViewModel.pendingJob?.cancel(null)
                }
                // Updated after every value so the next comparison sees this one.
                wasFocusedRef.element = isFocused
            }
            10 -> {
                (captured as suspend FlowCollector<Any?>.(Any?) -> Unit).invoke(downstream as FlowCollector<Any?>, value)
            }
            11 -> {
                try {
                    (downstream as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    // Remember that the failure came from downstream
                    (captured as Ref.ObjectRef<Throwable?>).element = e
                    // Rethrowing keeps the failure stopping collection after it is recorded.
                    throw e
                }
            }
            12 -> collectSubscriptionCount((value as Number).toInt())
            13 -> {
                val targetOffset = value as Offset
                val animatableValue = downstream as Animatable<Offset, AnimationVector2D>
                // Animates only when both offsets are specified and y differs; a change only in x,
                // or an unspecified offset, snaps instead.
                if (animatableValue.value.isSpecified && targetOffset.isSpecified &&
                    animatableValue.value.y != targetOffset.y
                ) {
                    (captured as CoroutineScope).launch { animatableValue.animateTo(targetOffset) }
                } else {
                    // snapTo suspends emit, while the animation above runs in the captured scope
                    // and emit returns without waiting.
                    animatableValue.snapTo(targetOffset)
                }
            }
            14 -> {
                val apiResponse = value as ka.e_2
                val resensPlugin = captured as MtuSplitter
                val errors = apiResponse.d
                if (errors != null) {
                    // Each error is logged as its own exception.
                    for (error in errors as Iterable<ka.m_2>) {
                        resensPlugin.errorReporter.logError(Exception(error.a))
                    }
                }
                // Entries join as "key: value" pairs; an empty map yields an empty string, so
                // nothing is logged for it.
                val responseMessage = (apiResponse.f as Map<*, *>).entries.joinToString(", ") { "${it.key}: ${it.value}" }
                if (responseMessage.length > 0) {
                    resensPlugin.errorReporter.logError(Exception(responseMessage))
                }
                (downstream as FlowCollector<Any?>).emit(apiResponse)
            }
            15 -> collectAnchors(value as Map<*, *>)
            16 -> {
                val downstream = this.downstream as FlowCollector<Any?>
                val message = value as wa.d_2
                // Forwards messages whose id matches the captured UUID's string form, as well as
                // messages with no id.
                if (message.id == ((captured as c1.n1_2).c as UUID).toString() || message.id == null) {
                    downstream.emit(value)
                }
            }
            17 -> {
                // Values are forwarded only while captured's f is false.
                if (!(captured as sa.b_2).f) {
                    (downstream as FlowCollector<Any?>).emit(value)
                }
            }
            else -> {
                val event = value as Interaction
                val stack = downstream as ArrayList<Interaction>
                // Focus pushes and unfocus removes its paired focus; other interactions leave the
                // stack unchanged, but the state is still rewritten, true while any focus remains.
                if (event is FocusInteraction.Focus) {
                    stack.add(event)
                } else if (event is FocusInteraction.Unfocus) {
                    stack.remove(event.focus)
                }
                (captured as MutableState<Boolean>).value = stack.isNotEmpty()
            }
        }
    }
}
