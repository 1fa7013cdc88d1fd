/*
 * Holds a fixed set of five classes: ByteArray, String, ConsoleViewModel, ByteReadChannel and
 * RawData.
 */
package app.body

import content.ConsoleViewModel
import io.ktor.utils.io.ByteReadChannel
import raw.RawData
import kotlin.reflect.KClass

object SupportedTypes {
    val SUPPORTED_TYPES: Set<KClass<*>> =
        setOf(ByteArray::class, String::class, ConsoleViewModel::class, ByteReadChannel::class, RawData::class)
}
