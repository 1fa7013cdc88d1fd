/*
 * Delegates every MutableStateFlow member to the wrapped flow and adds updateState, which writes
 * unconditionally for a null expected value and otherwise does a compare-and-set, so collectors of
 * the wrapped flow see each change.
 */
package flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Written new, from the music settings' player buttons and event collectors (PlayerControlAction,
 * PlaybackEventCollector): the view model's state cell under the name they read it by, a MutableStateFlow with the
 * two-argument update they call (updateState(expected, value): a null expected sets the value, another sets it only
 * while the cell holds that one). It shares the state of the flow it is made on, so the screens that collect that
 * flow see each update.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class StateCell<T>(private val flow: MutableStateFlow<T>) : MutableStateFlow<T> by flow {
    /**
     * Returns false, leaving the value untouched, when expected does not equal the current value.
     */
    fun updateState(expected: Any?, value: T): Boolean {
        if (expected == null) {
            flow.value = value
            return true
        }
        @Suppress("UNCHECKED_CAST")
        return flow.compareAndSet(expected as T, value)
    }
}
