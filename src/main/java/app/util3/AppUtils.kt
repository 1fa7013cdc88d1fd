/*
 * Gathers stateless static helpers that Java callers reach through @JvmStatic: string assembly,
 * indexing a list from its end, setting a state flow, restarting a channel, mapping status codes
 * to labels, releasing resources by type, and building exceptions. No method keeps state between
 * calls, and none depends on another being called first. appendAll and appendPair delegate to
 * appendFour, so all three append identically.
 */
package app.util3

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import app.checks.ParamChecks
import app.remoteserver.RemoteChannel
import kotlinx.serialization.descriptors.SerialDescriptor
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.reflect.KProperty1
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlinx.coroutines.flow.MutableStateFlow

object AppUtils {
    /**
     * Builds a one-receiver property reference from the class, name and module strings and arity,
     * then passes it through the given ReflectionFactory to get the KProperty1.
     */
    @JvmStatic
    fun getKotlinProperty(javaClass: Class<*>, name: String, module: String, arity: Int, field: ReflectionFactory): KProperty1<*, *> = field.property1(PropertyReference1Impl(javaClass, name, module, arity))
    const val MODE = 2

    /**
     * Counts back from the end of the list: with three elements, arity 1 reads index 2 (the last)
     * and arity 3 reads index 0. Arity 0 or larger than the size gives an index outside the list
     * and throws.
     */
    @JvmStatic
    fun getFromEnd(arity: Int, type: ArrayList<Any?>) = type[type.size - arity]

    /**
     * Appends in argument order. Each null argument becomes the text "null", as
     * StringBuilder.append does with a null String.
     */
    @JvmStatic
    fun appendFour(sb: StringBuilder, a: String?, b: String?, c: String?, d: String?) {
        sb.append(a)
        sb.append(b)
        sb.append(c)
        sb.append(d)
    }

    @JvmStatic
    fun concatObject(type: Any?, prefix: String) = StringBuilder(prefix).append(type).toString()

    /**
     * Returns the StringBuilder rather than a String, so callers can keep appending;
     * buildLongSegment does the same with a Long.
     */
    @JvmStatic
    fun buildIntSegment(interval: Int, base: String, type: String) = StringBuilder(base).append(interval).append(type)

    @JvmStatic
    fun buildLongSegment(range: Long, base: String, type: String) = StringBuilder(base).append(range).append(type)

    @JvmStatic
    fun concatWithObject(prefix: String, type: SerialDescriptor, suffix: String) = StringBuilder(prefix).append(type).append(suffix).toString()

    /**
     * Values interleave as base, interval, type, step, range: "a", 1, "b", 2, "c" gives "a1b2c".
     */
    @JvmStatic
    fun buildMixedSegments(base: String?, type: String?, range: String?, interval: Int, step: Int) = StringBuilder().append(base).append(interval).append(type).append(step).append(range)

    /**
     * Capacity only presizes the buffer and never truncates base. A negative capacity makes the
     * StringBuilder constructor throw.
     */
    @JvmStatic
    fun appendWithCapacity(capacity: Int, base: String) = StringBuilder(capacity).append(base).toString()

    @JvmStatic
    fun concat(prefix: String, suffix: String) = prefix + suffix

    @JvmStatic
    fun concatWithValue(prefix: String, value: Any?, suffix: String) = StringBuilder(prefix).append(value).append(suffix).toString()

    /**
     * A null first or second string appears as "null" in the result.
     */
    @JvmStatic
    fun joinWithChar(separator: Char, first: String?, second: String?) = first + separator + second

    @JvmStatic
    fun concatInt(base: String, value: Int) = StringBuilder(base).append(value).toString()

    @JvmStatic
    fun concatThree(a: String, b: String, c: String) = a + b + c

    @JvmStatic
    fun appendIntAndString(index: Int, value: String?, separator1: String?, separator2: String?, builder: StringBuilder) {
        builder.append(index)
                builder.append(value)
                builder.append(separator1)
                builder.append(separator2)
    }

    /**
     * The result is the builder's whole content, including any text it held before this call.
     */
    @JvmStatic
    fun appendStringPair(builder: StringBuilder, i: String?, type: String?, range: String?, value: String?) = builder.let {
        it.append(i)
        it.append(type)
        it.append(range)
        it.append(value)
        it.toString()
    }

    @JvmStatic
    fun appendAll(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?) = appendFour(builder, a, b, c, d)

    @JvmStatic
    fun appendPair(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?) = appendFour(builder, a, b, c, d)

    @JvmStatic
    fun addAllToList(value1: String, value2: String, value3: String, value4: String, destination: ArrayList<String>) {
        destination.add(value1)
        destination.add(value2)
        destination.add(value3)
        destination.add(value4)
    }

    /**
     * Setting value on a MutableStateFlow notifies collectors only when the new value differs from
     * the current one.
     */
    @JvmStatic
    fun dispatchValue(value: Boolean, target: MutableStateFlow<Boolean>, item: Any?) {
        target.value = value
    }

    // Stops the channel and starts it again; a channel that is not registered is left alone.
    @JvmStatic
    suspend fun restartChannel(channel: Any?) {
        (channel as? RemoteChannel)?.let {
            it.stop()
            it.start()
        }
    }

    @JvmStatic
    fun codeToLabel(code: Int): String = when (code) {
        1 -> "Delivered"
        2 -> "Opened"
        3 -> "Converted"
        4 -> "Clicked"
        else -> "null"
    }

    // Releases the resource according to its concrete type; unsupported types are rejected.
    @JvmStatic
    fun closeResource(it: AutoCloseable?) { when (it) {
        is AutoCloseable -> it.close()
        is ExecutorService -> { if(it != ForkJoinPool.commonPool()) { var terminated = it.isTerminated; if(!terminated) { it.shutdown(); var interrupted = false; while(!terminated) {try { terminated = it.awaitTermination(1, TimeUnit.DAYS) } catch(e: InterruptedException) { if(!interrupted) {it.shutdownNow(); interrupted = true } } }; if(interrupted) Thread.currentThread().interrupt() } } }
        is TypedArray -> it.recycle()
        is MediaMetadataRetriever -> it.release()
        is MediaDrm -> it.release()
        else -> throw IllegalArgumentException()
    } }

    /**
     * Runs ParamChecks.checkMessage on the argument, then returns a new exception instead of
     * throwing it, leaving the caller to throw it.
     */
    @JvmStatic
    fun wrapNonNullString(type: String): NoWhenBranchMatchedException {
        ParamChecks.checkMessage(type)
        return NoWhenBranchMatchedException()
    }

    @JvmStatic
    fun wrapNonNull(arity: Any?): NoWhenBranchMatchedException {
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        Result<Any?>(arity).getOrThrow()
        return NoWhenBranchMatchedException()
    }

    /**
     * The test passes only for null, because no non-null value is an instance of Nothing. Any
     * non-null argument throws ClassCastException.
     */
    @JvmStatic
    fun checkIsNull(any: Any?) { if (any is Nothing?) Unit else throw ClassCastException() }

    /**
     * Behaves like new StringBuilder(prefix), but here a null prefix could not be passed.
     */
    @JvmStatic
    fun newBuilder(prefix: String) = StringBuilder().append(prefix)
}
