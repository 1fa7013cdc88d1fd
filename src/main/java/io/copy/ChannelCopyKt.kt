/*
 * Copies a byte channel into a new one on a background writer coroutine, reporting the running
 * byte count to a CopyPolicy, and strips cancellation wrappers from exceptions to reach their
 * cause.
 */
package io.copy

import transfer.CopyPolicy
import kotlin.coroutines.CoroutineContext
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.readAvailable
import io.ktor.utils.io.writeFully
import io.ktor.utils.io.writer
import app.subtitle.SubtitleFormatHandler
import java.util.concurrent.CancellationException
import kotlinx.coroutines.GlobalScope
import pool.BufferPool

fun ByteReadChannel.copyChannel(
    context: CoroutineContext,
    bufferSize: Long?,
    timeout: CopyPolicy
): ByteReadChannel = GlobalScope.writer(
    context
) {
    // One pooled buffer serves the whole copy and goes back to the pool in the finally block, even
    // on failure or cancellation.
    val bufferA = BufferPool.instance.borrow()

    var channelRead = 0L

    try {
        while (!this@copyChannel.isClosedForRead) {
            val readCount = this@copyChannel.readAvailable(bufferA, 0, bufferA.size)
            // readAvailable can return 0, or -1 at end of input, without data, so only positive
            // counts are written and added to the total.
            if (readCount > 0) {
                channel.writeFully(bufferA, 0, readCount)
                channelRead += readCount
                timeout.onProgress(channelRead, bufferSize)
            }
        }

        val cause = this@copyChannel.closedCause
        // Closing the output with the source's cause passes an upstream failure on to the reader,
        // and a normal end closes it cleanly.
        channel.close(cause)

        if (cause == null) {
            // An empty source that ends normally still reports progress once, with 0 bytes.
            if (channelRead == 0L) {
                timeout.onProgress(channelRead, bufferSize)
            }
        }
    } finally {
        BufferPool.instance.recycle(bufferA)
    }
}.channel

fun Throwable.unwrapCancellation(): Throwable {
    var current: Throwable? = this
    while (current is CancellationException) {
        // A cancellation that is its own cause would loop forever, so the original exception is
        // returned instead.
        if (current == current.cause) return this

        current = current.cause
    }
    // If the chain ends in a cancellation with no cause, the original exception is returned.
    return current ?: this
}

val bufferPoolA = SubtitleFormatHandler(19)
val bufferPoolB = SubtitleFormatHandler(19)
val bufferPoolC = SubtitleFormatHandler(19)
val bufferPoolD = SubtitleFormatHandler(19)
val bufferPoolE = SubtitleFormatHandler(19)
