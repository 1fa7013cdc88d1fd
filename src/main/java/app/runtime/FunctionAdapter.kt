/*
 * Applies transform according to variant: 0 rescales a number first, 1 wraps transform in an
 * ObservedSnapshot under a newly reserved id, and any other variant returns the transform result
 * as a string.
 */
package app.runtime

import snapshot.InvalidSet
import snapshot.ObservedSnapshot
import snapshot.Snapshots

class FunctionAdapter(
    private val variant: Int,
    private val transform: (Any?) -> Any?,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> {
                // Integer division truncates toward zero, so 2,500,000 becomes 2 and 999,999
                // becomes 0.
                val longValue = (value as Number).toLong()
                // Scale the value down by 1,000,000 before passing it on
                return transform(longValue / 1000000L)
            }
            1 -> {
                val invalid = value as InvalidSet
                // Take the next id under the shared lock
                val id = synchronized(Snapshots.lock) {
                    // Read and increment share one lock, so two callers of this path never receive
                    // the same id.
                    val next = Snapshots.nextId
                    Snapshots.nextId = 1 + next
                    next
                }
                return ObservedSnapshot(id, invalid, transform)
            }
            else -> return transform(value!!)!!.toString()
        }
    }
}
