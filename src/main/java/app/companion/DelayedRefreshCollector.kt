/*
 * Reacts to dispatcher items by launching a StatefulSuspendLambda on the mediator's
 * viewModelScope. The mode picks both the item type it expects and the flag passed to that lambda.
 */
package app.companion

import androidx.lifecycle.viewModelScope
import app.events.AppOpenedAppEvent
import app.events.PeriodHolder
import app.callbacks2.StatefulSuspendLambda
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class DelayedRefreshCollector(private val viewModel: AppMediator, private val mode: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val period = value as PeriodHolder
                // The 3500 ms delay suspends emit itself, so this collector takes its next item
                // only after the wait ends.
                delay(3500)
                viewModel.viewModelScope.launch(block = StatefulSuspendLambda(viewModel, true, null, 2))
            }

            else -> {
                val event = value as AppOpenedAppEvent
                viewModel.viewModelScope.launch(block = StatefulSuspendLambda(viewModel, false, null, 2))
            }
        }
    }
}
