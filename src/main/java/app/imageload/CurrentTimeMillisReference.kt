/*
 * A callable reference to System.currentTimeMillis whose invoke returns the current wall-clock
 * time in milliseconds, boxed as Any. The companion holds one shared instance that describes a
 * zero-argument method.
 */
package app.imageload

import app.functions.Function0
import kotlin.jvm.internal.i_2

class CurrentTimeMillisReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : i_2(arity, owner, name, signature, flags), Function0<Any> {
    override fun invoke(): Any {
        return System.currentTimeMillis()
    }

    companion object {
        val CURRENT_TIME_MILLIS: CurrentTimeMillisReference = CurrentTimeMillisReference(0, System::class.java, "currentTimeMillis", "currentTimeMillis()J", 0)
    }
}
