/*
 * Wraps single collection and iterator operations as one-argument function objects, so an
 * operation such as clear or size can be passed wherever a Function1 is expected. The kind field
 * picks the operation, and the companion holds one shared instance per kind.
 */
package app.callbacks3

import kotlin.jvm.internal.Lambda

class CollectionIteratorOp(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        if (kind == 0) {
            (p0 as MutableCollection<*>).clear()
            return Unit
        }
        if (kind == 1) {
            return (p0 as Collection<*>).hashCode()
        }
        if (kind == 2) {
            return (p0 as Collection<*>).isEmpty()
        }
        if (kind == 3) {
            return (p0 as Collection<*>).size
        }
        if (kind == 4) {
            return (p0 as Iterator<*>).hasNext()
        }
        // Any kind not handled above, including 6 for REMOVE_FUNCTION, removes through the
        // iterator, so only kind 5 reaches next.
        if (kind != 5) {
            (p0 as MutableIterator<*>).remove()
            return Unit
        }
        return (p0 as Iterator<*>).next()
    }

    companion object {
        val CLEAR_FUNCTION: CollectionIteratorOp = CollectionIteratorOp(1, 0)

        val HASH_CODE_FUNCTION: CollectionIteratorOp = CollectionIteratorOp(1, 1)

        val IS_EMPTY_FUNCTION: CollectionIteratorOp = CollectionIteratorOp(1, 2)

        val SIZE_FUNCTION: CollectionIteratorOp = CollectionIteratorOp(1, 3)

        val HAS_NEXT_FUNCTION: CollectionIteratorOp = CollectionIteratorOp(1, 4)

        val NEXT_FUNCTION: CollectionIteratorOp = CollectionIteratorOp(1, 5)

        val REMOVE_FUNCTION: CollectionIteratorOp = CollectionIteratorOp(1, 6)
    }
}
