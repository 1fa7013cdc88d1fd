/*
 * Casts each incoming value to the type its kind expects and hands it to the wrapped callback.
 * Most kinds return Unit whatever the callback gives back. Kind 8 returns the callback's result,
 * and kind 5 returns the snapshot the callback produced. A value of the wrong type fails the cast,
 * and only the LocalDate and Int? branches accept null. Kind 2 does not call the callback itself:
 * it wraps it in a lifecycle observer.
 */
package app.callbacks

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.ProcessLifecycleOwner
import app.workout.state.TrainerCardState
import java.time.LocalDate
import util.LifecycleDispatcher

// Each kind forwards the incoming value to the wrapped callback in its own way.
class ValueCallbackWrapper(
    @JvmField val kind: Int,
    @JvmField val callback: (Any?) -> Any?
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val newMonth = value as LocalDate?

                callback(newMonth)

                Unit
            }
            1 -> {
                val newMonthIndex = value as Int?

                callback(newMonthIndex)

                Unit
            }

            2 -> {
                // This branch is shaped as a DisposableEffect body, and its onDispose result is
                // what gets returned.
                val scope = value as DisposableEffectScope
                // The same observer instance is captured for removal, so disposal unregisters
                // exactly what was added.
                val observer = LifecycleDispatcher(0, callback)
                ProcessLifecycleOwner.get().lifecycle.addObserver(observer)

                scope.onDispose { ProcessLifecycleOwner.get().lifecycle.removeObserver(observer) }
            }

            3 -> {
                // The incoming value must be a Throwable. This branch never returns normally.
                throw value as Throwable
            }
            4 -> {
                val query = value as String

                callback(query)

                Unit
            }

            5 -> {
                // The callback's result is returned to the caller after its id has been added to
                // the runtime's open snapshots under the snapshot lock.
                val parent = callback(value) as androidx.compose.runtime.snapshots.Snapshot

                app.runtime.ComposerUtils.markSnapshotOpen(parent)

                parent
            }

            6 -> {
                val item = value as TrainerCardState

                callback(item)

                Unit
            }

            7 -> {
                val item = value as TrainerCardState

                callback(item)

                Unit
            }
            8 -> {
                // A null or a boxed non-Long value fails this cast.
                val date = value as Long

                // Unlike its neighbours, this branch returns the callback's result instead of
                // Unit.
                callback(date)
            }
            9 -> {
                val item = value as TrainerCardState

                callback(item)

                Unit
            }
            10 -> {
                val lastItemState = value as TrainerCardState

                callback(lastItemState)

                Unit
            }

            11 -> {
                val workoutId = value as Int

                callback(workoutId)

                Unit
            }

            else -> {
                // Any unlisted kind behaves like kind 0.
                val newMonth = value as LocalDate?

                callback(newMonth)

                Unit
            }
        }
    }
}
