/*
 * Keeps the value only in a WeakReference made once. Each read of the delegate calls get() again,
 * so the holder never keeps the value alive and turns null once the value is collected.
 */
package app.ui3

import java.lang.ref.WeakReference
import kotlin.properties.ReadOnlyProperty

/** Written new (the first commit holds no such function): a property that holds its value weakly (null once it is collected). */
fun <T> createWeakHolder(value: T): ReadOnlyProperty<Any?, T?> {
    val reference = WeakReference(value)
    return ReadOnlyProperty { _, _ -> reference.get() }
}
