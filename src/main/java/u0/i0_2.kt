/*
 * Runs a suspending expand (q == 0) or collapse (any other q) on the captured BottomSheetState as
 * a coroutine body. invoke makes a fresh instance through create, keeping s and q, and starts it
 * with invokeSuspend(Unit). invokeSuspend keeps a resume label in r: the first call sets r to 1
 * and starts the sheet call with this object as its continuation. A resumed call only passes
 * result to t5.c_2.Q and returns Unit.
 */
package u0

import androidx.compose.material.BottomSheetState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class i0_2(
    @JvmField val s: BottomSheetState,
    continuation: Continuation<*>?,
    @JvmField val q: Int,
) : hx.k(2, continuation), (Any?, Any?) -> Any? {

    /**
     * The resume label is 0 before the first step and 1 once the sheet call has started; any other
     * value makes invokeSuspend throw.
     */
    @JvmField
    var r: Int = 0

    /**
     * value is ignored. The new instance starts with r at 0, so each invoke keeps its own label.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (q) {
            0 -> i0_2(s, completion, 0)
            else -> i0_2(s, completion, 1)
        }
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as p00.b0_2
        val continuation = second as Continuation<*>
        return when (q) {
            // The first argument is only cast; it does not reach the new instance.
            0 -> (create(scope, continuation) as i0_2).invokeSuspend(Unit)
            else -> (create(scope, continuation) as i0_2).invokeSuspend(Unit)
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        when (q) {
            0 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                val label = this.r
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t5.c_2.Q(result)
                } else {
                    t5.c_2.Q(result)
                    // The label is set before the call starts, so a later resume takes the label-1
                    // path and does not start the call a second time.
                    this.r = 1
                    // Runs the suspending expand with this object as its continuation.
                    if (BottomSheetState::expand.startCoroutineUninterceptedOrReturn(s, this) === outcome) {
                        // COROUTINE_SUSPENDED is returned as-is; the coroutine machinery later
                        // resumes this object with the call's result.
                        return outcome
                    }
                }
                // This point is reached when the call finished without suspending, or on
                // resumption; both cases return Unit.
                outcome = Unit
                return outcome
            }
            else -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                val label = this.r
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t5.c_2.Q(result)
                } else {
                    t5.c_2.Q(result)
                    this.r = 1
                    // Runs the suspending collapse with this object as its continuation.
                    if (BottomSheetState::collapse.startCoroutineUninterceptedOrReturn(s, this) === outcome) {
                        return outcome
                    }
                }
                outcome = Unit
                return outcome
            }
        }
    }
}
