/*
 * Supplies a new empty LinkedHashSet on every invoke, and the companion keeps one shared factory
 * instance.
 */
package app.callbacks3

import java.util.LinkedHashSet
import kotlin.jvm.internal.Lambda

class LinkedSetFactory(owner: Int) : Lambda<Any?>(owner), () -> Any? {
    public override fun invoke(): Any? {
        val a = LinkedHashSet<Any?>()
        return a
    }
    companion object {
        @JvmField
        val instance = LinkedSetFactory(0)
    }
}
