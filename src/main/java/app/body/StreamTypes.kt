/*
 * Holds a set of stream classes whose only member is InputStream.
 */
package app.body

import java.io.InputStream
import kotlin.reflect.KClass

object StreamTypes {
    val STREAM_TYPES: Set<KClass<*>> =
        setOf(InputStream::class)
}
