/*
 * Holds the suspended state of awaitLifecycleStarted between resumptions; its fields keep values
 * across suspension. invokeSuspend stores the resumed result, sets the sign bit of label, and
 * re-enters awaitLifecycleStarted with this continuation.
 */
package app.imageload

import androidx.lifecycle.q
import app.coroutines.Continuation2
import app.events.awaitLifecycleStarted
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.d0_2

class LiveDataContinuation(completion: Continuation<in Unit>?) : Continuation2(completion) {
    var result: Any? = null
    var label: Int = 0
    var ref: d0_2? = null
    var liveData: q? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return awaitLifecycleStarted(null, this)
    }
}
