// Stand-in: the task that ArgumentHolder.invokeOnOwnerThread hands to a ThreadBound's runner (kind 3:
// apply the block to the holder's bound value). Part of the same unknown library as
// stubs/threading/ThreadBound.kt.
package app.bottomsheet

import app.annotation.ArgumentHolder
import threading.ThreadBound

class OwnerThreadCall(val kind: Int, val block: (Any?) -> Any?, val holder: ArgumentHolder) : () -> Any? {
    override fun invoke(): Any? = block((holder.payload as ThreadBound).value)
}
