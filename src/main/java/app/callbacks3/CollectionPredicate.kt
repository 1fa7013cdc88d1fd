/*
 * Applies a fixed value to a collection argument: kind 0 adds it, 1 tests membership, 2 tests
 * equality and 3 removes it, while any other kind compares the argument itself with the value.
 */
package app.callbacks3

import kotlin.jvm.internal.Lambda

class CollectionPredicate(val kind: Int, val value: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        if (kind == 0) {
            return (p0 as MutableCollection<Any?>).add(value)
        }
        if (kind == 1) {
            return (p0 as Collection<Any?>).contains(value)
        }
        if (kind == 2) {
            return (p0 as Collection<Any?>).equals(value)
        }
        if (kind != 3) {
            return p0 == value
        }
        return (p0 as MutableCollection<Any?>).remove(value)
    }
}
