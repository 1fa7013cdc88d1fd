/*
 * Adapts one FlowCollector class to many collection behaviours by picking the branch in emit from
 * the integer kind fixed at construction. Each branch reads its collaborators back from target,
 * primary and secondary with unchecked casts. Five constructors set the kind themselves, while two
 * take it as an argument. For those two, the caller must pass fields whose types match what that
 * kind's branch casts them to, or the first emit fails with ClassCastException. Branches that keep
 * state across values hold it in Ref holders or a list passed in, so that state is shared with
 * whoever built the collector.
 */
package app.bottomsheet

import app.animation2.Animation
import app.events.NotificationAppEvent
import app.flow3.CollapseDelayCoroutine
import app.flow3.SheetPosition
import app.queue.QueueSnapshot
import app.runtime.ComposeBackStackEntry
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Flow collector whose behaviour is selected by [kind]; the other fields hold
 * the collaborators that behaviour needs.
 */
class StateCollector : FlowCollector<Any?> {

    /**
     * Chooses the branch in emit; any kind outside 0 to 10 falls to the last branch, which is the
     * one the kind-11 constructor selects.
     */
    @JvmField val kind: Int
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val target: Any?

    constructor(primary: c1.b1_2, secondary: c1.b1_2, target: c1.g1_2) {
        this.kind = 1
        this.primary = primary
        this.secondary = secondary
        this.target = target
    }

    /**
     * Fits kinds whose primary must be a c1.b1_2, such as 0, 4 or 7; nothing here checks that the
     * given kind matches the field types.
     */
    constructor(target: Any?, secondary: Any?, primary: c1.b1_2, kind: Int) {
        this.kind = kind
        this.target = target
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * The argument order here (target, primary, secondary) differs from the previous constructor,
     * so swapping them still compiles but breaks the casts in emit.
     */
    constructor(target: Any?, primary: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.primary = primary
        this.secondary = secondary
    }

    constructor(target: Ref.BooleanRef, primary: FlowCollector<Any?>, secondary: suspend (Any?) -> Boolean) {
        this.kind = 6
        this.target = target
        this.primary = primary
        this.secondary = secondary
    }

    constructor(target: Ref.ObjectRef<Any?>, primary: suspend (Any?, Any?) -> Any?, secondary: FlowCollector<Any?>) {
        this.kind = 2
        this.target = target
        this.primary = primary
        this.secondary = secondary
    }

    constructor(
        target: FlowCollector<Any?>,
        source: b1.h_2,
        primary: c1.n1_2,
        secondary: la.f_2?,
        timestamp: Long
    ) {
        this.kind = 11
        this.target = target
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Target keeps the context itself, while primary and secondary hold values built from it and
     * from downstream; branch 8 passes all three on at each emit.
     */
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) {
        this.kind = 8
        this.target = context
        this.primary = u00.b_2.m(context)
        this.secondary = t00.f_2(downstream, null, 1)
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                invokeSuspend0(value)
                Unit
            }
            1 -> {
                invokeSuspend1(value)
                Unit
            }
            2 -> {
                // The first value seeds the accumulator, later ones are folded into it.
                val accumulator = target as Ref.ObjectRef<Any?>
                val current = accumulator.element
                // Example with a summing function: inputs 1, 2, 3 emit 1, 3, 6, because the marker
                // check means the holder needs no initial value.
                accumulator.element = if (current === o8.n_2.a) {
                    value
                } else {
                    (primary as suspend (Any?, Any?) -> Any?).invoke(current, value)
                }
                (secondary as FlowCollector<Any?>).emit(accumulator.element)
            }
            // Same fold as kind 2 but without the marker check, so the first value is combined
            // with whatever the caller put in the holder; with 10 there and summing, inputs 1, 2
            // emit 11, 13.
            3 -> {
                val accumulator = target as Ref.ObjectRef<Any?>
                accumulator.element = (primary as suspend (Any?, Any?) -> Any?).invoke(accumulator.element, value)
                (secondary as FlowCollector<Any?>).emit(accumulator.element)
            }
            4 -> {
                invokeSuspend4(value as NotificationAppEvent)
            }
            5 -> {
                val previous = primary as Ref.ObjectRef<Any?>
                val distinct = target as s00.g_2
                val last = previous.element
                // A value passes only if it is the first (previous still holds t00.c_2.b) or
                // distinct.r returns false for it against the last passed value; with equality as
                // r, inputs 1, 1, 2 emit 1, 2, and dropped repeats leave previous unchanged.
                if (last === t00.c_2.b || !(distinct.r.invoke(last, value) as Boolean)) {
                    previous.element = value
                    (secondary as FlowCollector<Any?>).emit(value)
                }
            }
            6 -> {
                // Values are dropped until the predicate fails for the first time.
                val matched = target as Ref.BooleanRef
                // Once set, the flag stays true and the predicate is never called again; with the
                // predicate "less than 3", inputs 1, 2, 5, 1 emit 5, 1.
                if (matched.element) {
                    (primary as FlowCollector<Any?>).emit(value)
                } else if (!(secondary as suspend (Any?) -> Boolean).invoke(value)) {
                    matched.element = true
                    (primary as FlowCollector<Any?>).emit(value)
                }
            }
            7 -> {
                // True recomputes the state by applying primary's function to two readings from
                // owner; false writes false without calling it.
                val enabled = value as Boolean
                val owner = secondary as u.q1
                (target as c1.s1_2).setValue(
                    if (enabled) {
                        ((primary as c1.b1_2).getValue() as (Any?, Any?) -> Any?)
                            .invoke(owner.a.S0(), owner.d.getValue()) as Boolean
                    } else {
                        false
                    }
                )
            }
            8 -> {
                t00.c_2.c(target as CoroutineContext, value, primary, secondary as t00.f_2)
            }
            9 -> {
                // The block started for the previous value is cancelled and awaited first.
                val previous = (target as Ref.ObjectRef<Job?>).element
                if (previous != null) {
                    previous.cancel(u0.e_2())
                    // Joining before launching means the old block has finished before the new one
                    // starts, and the holder always ends up pointing to the newest job.
                    previous.join()
                }
                val scope = primary as CoroutineScope
                (target as Ref.ObjectRef<Job?>).element = scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = o8.v1_2(secondary as suspend (Any?) -> Any?, value, scope, null)
                )
            }
            10 -> {
                val interaction = value as z.h_2
                val interactions = target as ArrayList<Any?>
                // z.f_2, z.d_2 and z.k are added; z.g_2, z.e_2, z.l_2 and z.j remove the item held
                // in their a field; any other type leaves the list unchanged.
                if (interaction is z.f_2) {
                    interactions.add(interaction)
                } else if (interaction is z.g_2) {
                    interactions.remove(interaction.a)
                } else if (interaction is z.d_2) {
                    interactions.add(interaction)
                } else if (interaction is z.e_2) {
                    interactions.remove(interaction.a)
                } else if (interaction is z.k) {
                    interactions.add(interaction)
                } else if (interaction is z.l_2) {
                    interactions.remove(interaction.a)
                } else if (interaction is z.j) {
                    interactions.remove(interaction.a)
                }
                // The list is read after the update, and every value launches one new coroutine in
                // primary's scope; none of these are cancelled here.
                val latest = bx.p_2.Q0(interactions) as z.h_2?
                val scope = primary as CoroutineScope
                scope.launch(block = t00.f_2(secondary as u0.x2_2, latest, null, 8))
            }
            else -> {
                val downstream = target as FlowCollector<Any?>
                val response = value as ka.e_2
                val requestId = (primary as c1.n1_2).c as UUID
                val store = secondary as la.f_2?
                val builder = response.a()
                builder.c = requestId
                if (store != null) {
                    System.currentTimeMillis()
                    val info = ua.b_2()
                    builder.h = (builder.h as ka.q).d(info)
                }
                downstream.emit(builder.c())
            }
        }
    }

    /**
     * Calls primary's callback with the entry when the value is true, secondary's otherwise; both
     * are read from their holders at each emit, so a newer callback set there is used.
     */
    private fun invokeSuspend0(value: Any?) {
        val enabled = value as Boolean
        val controller = target as ComposeBackStackEntry
        if (enabled) {
            ((primary as c1.b1_2).getValue() as (Any?) -> Any?).invoke(controller)
        } else {
            ((secondary as c1.b1_2).getValue() as (Any?) -> Any?).invoke(controller)
        }
    }

    private fun invokeSuspend1(value: Any?) {
        val snapshot = value as QueueSnapshot
        // Acts only when primary's list holds at least two items, then sets secondary to true and
        // passes the snapshot's position to target's i; with zero or one item the snapshot is
        // ignored.
        if (((primary as c1.b1_2).getValue() as List<*>).size > 1) {
            (secondary as c1.b1_2).setValue(true)
            (target as c1.g1_2).i(snapshot.position)
        }
    }

    /**
     * Reacts only while the sheet is Collapsed, dropping events in any other position. It stores
     * the event and moves the sheet to Expanded. It then cancels the shared Animation.pendingJob
     * before launching a new CollapseDelayCoroutine in secondary's scope, so only the latest
     * event's delay job stays referenced.
     */
    suspend fun invokeSuspend4(value: NotificationAppEvent): Any? {
        val state = target as u0.d6_2
        if (state.b.getValue() != SheetPosition.Collapsed) {
            return Unit
        }
        (primary as c1.b1_2).setValue(value.event)
        u0.d6_2.b(state, SheetPosition.Expanded)
        Animation.pendingJob?.cancel(null)
        Animation.pendingJob = (secondary as CoroutineScope).launch(
            block = CollapseDelayCoroutine(state, null, 0)
        )
        return Unit
    }
}
