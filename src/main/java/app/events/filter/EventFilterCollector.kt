/*
 * Routes each value from an upstream flow through one rule chosen by a fixed strategy code, then
 * hands whatever survives to a downstream collector. A rule either passes the value through when
 * it has a given type or property, casts it and forwards it, or builds a new value from it. A rule
 * that filters simply returns without emitting, so the delegate never sees dropped values. The
 * strategy is set at construction and never changes, so one instance applies one rule for its
 * whole life.
 */
package app.events.filter

import analytics.TrackerManagerEvent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.Lifecycle
import app.console6.ConsoleOtaState
import app.events.AppClosedAppEvent
import app.events.AppOpenedAppEvent
import app.events.GoogleFitAppEvent
import app.events.NotificationAppEvent
import app.events.PartnerSelectedAppEvent
import app.events.SessionAppEvent
import app.events.WorkoutBookmarkAppEvent
import app.events.WorkoutDownloadAppEvent
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import lifecycle.LifecycleChange
import settings.PreferenceFlags
import settings.PreferenceStore
import app.workout2.TimedSlot
import workout.UntimedSlot

/**
 * Filters or maps each emitted value according to [strategy] before passing it on to [delegate].
 */
class EventFilterCollector(
    val delegate: FlowCollector<Any?>,
    val strategy: Int,
) : FlowCollector<Any?> {

    /**
     * Runs in the caller's coroutine and suspends only inside delegate.emit. Values that fail a
     * filter are dropped silently, while the casting cases throw when the value has another type,
     * which ends the collection.
     */
    override suspend fun emit(value: Any?) {
        // Cases 0, 5 and 8 behave the same, as do cases 1, 6 and 9, and cases 13 and 28.
        when (strategy) {

            // Keeps only strike events and drops others without error, whereas case 1 casts and
            // throws instead.
            0 -> {
                if (value is TrackerManagerEvent.StrikeReceived)
                    delegate.emit(value)
            }

            1 -> {
                delegate.emit(value as TrackerManagerEvent.StrikeReceived)
            }

            2 -> {
                // Example: a size of 10.6 by infinity passes the 0.5 check, the width rounds to 11
                // and the infinite height takes q9.b_2.d. A size of 10.4 by 0.3 fails the check on
                // height, so nothing is emitted.
                val size = value as Size

                // Size.Unspecified is tested first because its sides would fail the 0.5
                // comparisons and it would otherwise be dropped.
                val mapped = if (size == Size.Unspecified) q9.g_2.c
                else if (size.width >= 0.5 && size.height >= 0.5) q9.g_2(
                    if (size.width.isFinite()) q9.a_2(size.width.roundToInt()) else q9.b_2.d,
                    if (size.height.isFinite()) q9.a_2(size.height.roundToInt()) else q9.b_2.d
                )
                else null

                if (mapped != null)
                    delegate.emit(mapped)
            }

            3 -> {
                val constraints = value as Constraints

                // Constraints that report isZero are dropped. An unbounded side takes q9.b_2.d
                // instead of its max, so a max width of 100 with unbounded height gives
                // q9.a_2(100) paired with q9.b_2.d.
                val mapped = if (constraints.isZero) null
                else q9.g_2(
                    if (constraints.hasBoundedWidth) q9.a_2(constraints.maxWidth) else q9.b_2.d,
                    if (constraints.hasBoundedHeight) q9.a_2(constraints.maxHeight) else q9.b_2.d
                )

                if (mapped != null)
                    delegate.emit(mapped)
            }

            4 -> {
                // The inverse of case 0: forwards everything except strike events, null included.
                if (value !is TrackerManagerEvent.StrikeReceived)
                    delegate.emit(value)
            }

            5 -> {
                if (value is TrackerManagerEvent.StrikeReceived)
                    delegate.emit(value)
            }

            6 -> {
                delegate.emit(value as TrackerManagerEvent.StrikeReceived)
            }

            7 -> {
                // Emits a Boolean for every set: an empty or one-element set gives false, and two
                // or more elements give true.
                delegate.emit((value as Set<*>).size > 1)
            }

            8 -> {
                if (value is TrackerManagerEvent.StrikeReceived)
                    delegate.emit(value)
            }

            9 -> {
                delegate.emit(value as TrackerManagerEvent.StrikeReceived)
            }

            10 -> {
                // Builds one new value from the cast input and its field a for each input; nothing
                // is filtered here.
                val multicasted = value as o8.w_2
                val source = multicasted.a
                val pagingData = o8.a1_2(
                    s00.t_2(
                        s00.v_2(af.p_2(multicasted, null, 10), multicasted.b.v),
                        d.l_2(multicasted, null, 1)
                    ),
                    source.b,
                    source.c,
                    a1.p_2(18, multicasted)
                )
                delegate.emit(pagingData)
            }

            11 -> {
                // Forwards the field r of the input and skips inputs where it is null.
                val inner = (value as ax.l_2).r
                if (inner != null)
                    delegate.emit(inner)
            }

            12 -> {
                // Unlike the filters, this case always emits: the percent while busy, and null
                // when the state is null or not busy.
                val otaState = value as ConsoleOtaState?
                delegate.emit(if (otaState != null && otaState.isBusy) otaState.percent else null)
            }

            13 -> {
                // A null value makes this cast throw, so upstream must emit non-null Booleans;
                // true is dropped and only false goes on. Case 28 works the same way.
                if (!(value as Boolean))
                    delegate.emit(value)
            }

            14 -> {
                if (value != null)
                    delegate.emit(value)
            }

            15 -> {
                // Empty maps are dropped, and a null value makes the cast throw.
                if (!(value as Map<*, *>).isEmpty())
                    delegate.emit(value)
            }

            16 -> {
                // Forwards session events only when their event is a timed or untimed slot; other
                // session events and non-session values are dropped.
                if (value is SessionAppEvent) {
                    val slot = value.event
                    if (slot is TimedSlot || slot is UntimedSlot)
                        delegate.emit(value)
                }
            }

            17 -> {
                // Cases 17 to 23 each keep one event type and drop the rest.
                if (value is WorkoutDownloadAppEvent)
                    delegate.emit(value)
            }

            18 -> {
                if (value is WorkoutBookmarkAppEvent)
                    delegate.emit(value)
            }

            19 -> {
                if (value is GoogleFitAppEvent)
                    delegate.emit(value)
            }

            20 -> {
                if (value is NotificationAppEvent)
                    delegate.emit(value)
            }

            21 -> {
                if (value is AppClosedAppEvent)
                    delegate.emit(value)
            }

            22 -> {
                if (value is PartnerSelectedAppEvent)
                    delegate.emit(value)
            }

            23 -> {
                if (value is AppOpenedAppEvent)
                    delegate.emit(value)
            }

            24 -> {
                // Cases 24 and 25 cast rather than filter, so a value of another type throws.
                delegate.emit(value as SessionAppEvent)
            }

            25 -> {
                delegate.emit(value as WorkoutDownloadAppEvent)
            }

            26 -> {
                val snapshot = value as Preferences
                // Missing keys default to false, so an empty Preferences snapshot yields all three
                // flags off.
                val flags = PreferenceFlags(
                    snapshot[PreferenceStore.addToCalendarKey] ?: false,
                    snapshot[PreferenceStore.startWorkoutTimerKey] ?: false,
                    snapshot[PreferenceStore.workoutAutoContinueKey] ?: false
                )
                delegate.emit(flags)
            }

            27 -> {
                val state = value as w4.e0_2
                // A w4.z_2 state rethrows the throwable held in its field b. Any other state that
                // is not w4.c_2 also throws, so only w4.c_2 reaches the emit of its field b.
                if (state is w4.z_2)
                    throw state.b
                if (state !is w4.c_2) {
                    if (state is w4.x_2 || state is w4.f0_2)
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    throw androidx.fragment.app.i0_2(0)
                }
                delegate.emit(state.b)
            }

            28 -> {
                if (!(value as Boolean))
                    delegate.emit(value)
            }

            else -> {
                // Any strategy outside 0 to 28, negatives included, lands here. It keeps only
                // ON_CREATE lifecycle changes, and a value of another type makes the cast throw.
                if ((value as LifecycleChange).event == Lifecycle.Event.ON_CREATE)
                    delegate.emit(value)
            }

        }
    }

}
