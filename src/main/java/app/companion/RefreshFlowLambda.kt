/*
 * Runs as a suspend block on a CoroutineScope and collects an event stream from the mediator's
 * dispatcher into a DelayedRefreshCollector. Mode 0 collects FlowHelper.observe of the dispatcher
 * with the mode-0 collector. Any other mode collects the raw events through an
 * EventFilterCollector wrapping the mode-1 collector. The label field records progress, so a
 * resumed call returns Unit instead of collecting again.
 */
package app.companion

import app.events.filter.EventFilterCollector
import app.ui.onboarding.FlowHelper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class RefreshFlowLambda(
    private val viewModel: AppMediator,
    completion: Continuation<Unit>?,
    private val mode: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return RefreshFlowLambda(viewModel, completion as Continuation<Unit>, mode)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as RefreshFlowLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (mode) {
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Label moves to 1 before collecting, so when collect suspends and later
                        // resumes, the call lands in the branch that only checks the result.
                        label = 1
                        val flow = FlowHelper.observe(viewModel.eventDispatcher)
                        if (flow.collect(DelayedRefreshCollector(viewModel, 0), this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    // Rethrows any failure from the finished collect, otherwise falls through to
                    // return Unit.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        val flow = viewModel.eventDispatcher.events
                        val collector = EventFilterCollector(
                            DelayedRefreshCollector(
                                viewModel,
                                1
                            ), 23
                        )
                        if (flow.collect(collector, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }

    private var label: Int = 0
}
