/*
 * Gathers helpers on an abstract base whose instance side only supplies defaults for y0 and
 * SpecProvider and leaves the move, merge, swap and callback hooks to subclasses. The companion
 * mixes argument guards, conversion of reflected classes into class ids and JVM descriptors,
 * annotation walking, sRGB colour blending, Content-Type parsing, a one-thread executor, player
 * state handling, format builders and two upward group-path walks. Most of it is UI functions that
 * fold their parameters into a `dirty` mask of three-bit slots, run their body only when
 * composer.T accepts it, and end by assigning a lambda to composer.u()?.d. ScreenContent picks
 * ErrorDialog or ContentLoader, and callers pass shifted slices of their masks down.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.view.KeyEvent
import androidx.compose.foundation.layout.LayoutWeightElement
import ax.i_2
import app.dispatch.c1_2
import app.dispatch.f1_2
import app.dispatch.t0_2
import app.dispatch2.i0_2
import app.runtime.i2_2
import app.runtime.m2_2
import app.runtime.p_2
import app.runtime.t_2
import app.runtime.u_2
import app.runtime.w_2
import c10.h_2
import com.cynenix.android.R
import app.core.r_2
import dy.o_2
import gestures.SpecProvider
import app.util2.q0_2
import app.util2.r0_2
import gy.j
import gy.n0_2
import gy.v_2
import io.ktor.http.ContentType
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.xml.namespace.QName
import jy.n_2
import jy.o0_2
import jy.v0
import jy.x_2
import kotlin.math.pow
import m4.y0
import oz.f_2
import pr.q
import r.d0_2
import app.ui.util.c0_2
import app.animation2.g0_2
import u0.e3_2
import u0.e8_2
import u0.k1_2
import u0.m1_2
import u10.g_2
import vr.z_2
import w1.l0_2
import app.workout2.h2_2
import app.workout2.i3
import app.workout2.j1_2
import app.workout2.k2_2
import zz.u0_2

/**
 * Only onOptionSelected, a and b have bodies here; the three can* predicates and the three
 * callback hooks are abstract, so every concrete subclass must implement all six. None of the
 * companion helpers touch instance state.
 */
abstract class AppHelpers : y0, SpecProvider {

    /**
     * The default accepts every option by returning true; a subclass overrides it to return false
     * for options it refuses.
     */
    open fun onOptionSelected(androidOption: jb.k1_2): Boolean = true

    /**
     * a and b are overridden with empty bodies, so subclasses inherit no-ops and need not
     * implement them.
     */
    override fun a() {}

    override fun b() {}

    /**
     * The can* predicates receive the r3.g_2 items plus the two candidates; canMove and canSwap
     * take typed elements, while canMerge takes Any?, so either side may arrive as null.
     */
    abstract fun canMove(items: r3.g_2, a: r3.c_2, b: r3.c_2): Boolean

    abstract fun canMerge(items: r3.g_2, a: Any?, b: Any?): Boolean

    abstract fun canSwap(items: r3.g_2, a: r3.f_2, b: r3.f_2): Boolean

    /**
     * onMessage, onChanged and onThreadBound have no default body.
     */
    abstract fun onMessage(message: String)

    abstract fun onChanged(oldValue: r3.f_2, newValue: r3.f_2)

    abstract fun onThreadBound(owner: r3.f_2, values: Thread)

    companion object {

        const val INITIAL_STATE = 0

        const val INITIAL_FLAGS = 0

        // Wraps the string in hw.d_2 with no checks of its own, so blank or malformed input
        // reaches that constructor unchanged.
        @JvmStatic
        fun fromString(
            value: String,
        ): hw.d_2 = hw.d_2(value)

        // Appends one h_2 node for the value through builder.a().f. sendFormats and
        // sendNamedFormat use the same append path for their composite nodes.
        @JvmStatic
        fun transform(
            builder: a10.b_2,
            value: String,
        ) {
            builder.a().f(h_2(value))
        }

        // The message comes first and the condition second. A false value throws
        // IllegalArgumentException carrying the message, which may be null; a true value returns
        // with no effect.
        @JvmStatic
        fun checkArgument(
            message: String?,
            value: Boolean,
        ) {
            if (!value) {
                throw IllegalArgumentException(message)
            }
        }

        // Zero passes. Any negative value throws IllegalArgumentException without a message, so
        // the exception does not say which argument failed.
        @JvmStatic
        fun checkNonNegative(
            value: Int,
        ) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        // Unlike checkArgument, the value comes before the message. Nothing is returned, so
        // callers still hold the nullable type after the check.
        @JvmStatic
        fun requireNonNull(
            value: Any?,
            message: String?,
        ) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        // Turns a reflected class into an f_2 holding a class id and an array depth. Array layers
        // are peeled off first, and then the innermost component decides the id. Example:
        // Array<Array<String>> ends the loop with dimensions 2 and current String, giving f_2(id
        // of String or its mapped id, 2).
        @JvmStatic
        fun toClassLiteral(
            klass: Class<*>,
        ): f_2 {
            // Counts array nesting. Example: Array<IntArray> leaves dimensions 2 with current set
            // to int.
            var dimensions = 0
            var current: Class<*> = klass
            while (current.isArray) {
                dimensions++
                current = current.componentType
            }
            // Primitive components, void included, are resolved from the primitive name instead of
            // going through my.d_2.a.
            if (current.isPrimitive) {
                // Void uses the id built from o_2.d.g() and keeps the full dimensions count.
                if (current == Void.TYPE) {
                    val unitFqName = o_2.d.g()
                    val classId = jz.b_2(unitFqName.b(), unitFqName.a.f())
                    return f_2(classId, dimensions)
                }
                val primitiveType = rz.c_2.b(current.name).d()
                // For a primitive array, the innermost array layer is absorbed into the class id
                // taken from primitiveType.t, so dimensions drops by one. Example: IntArray alone
                // reaches this point with dimensions 1 and produces f_2(that id, 0).
                if (dimensions > 0) {
                    val arrayFqName = (primitiveType.t as i_2).value as jz.c_2
                    val classId = jz.b_2(arrayFqName.b(), arrayFqName.a.f())
                    return f_2(classId, dimensions - 1)
                }
                // A bare primitive such as int uses the id from primitiveType.s with dimensions 0.
                // The `as` casts throw ClassCastException if those values are not i_2 instances
                // wrapping a jz.c_2.
                val typeFqName = (primitiveType.s as i_2).value as jz.c_2
                val classId = jz.b_2(typeFqName.b(), typeFqName.a.f())
                return f_2(classId, dimensions)
            }
            // Reference types get their id from my.d_2.a. When fy.d_2.h holds an entry for that
            // id's a().a, the mapped id replaces it; otherwise the original id is kept.
            val classId = my.d_2.a(current)
            val mapped = fy.d_2.h.get(classId.a().a) as jz.b_2?
            return f_2(mapped ?: classId, dimensions)
        }

        // Bit 1 of flags appends the return type, bit 2 prefixes the name.
        @JvmStatic
        fun computeJvmDescriptor(
            function: v_2,
            flags: Int,
        ): String {
            // The output is the optional name, then '(', the receiver type, each parameter type,
            // ')', and finally the optional return part. Example: flags 3 on a constructor gives
            // "<init>(" + encoded parameters + ")V", while flags 0 on the same function gives only
            // the parenthesised list.
            val withReturnType = (flags and 1) != 0
            val withName = (flags and 2) != 0
            val builder = StringBuilder()
            if (withName) {
                // Constructors (function is j) print <init>. Every other function must be an n_2,
                // or the cast throws.
                val name = if (function is j) "<init>" else (function as n_2).name.b()
                builder.append(name)
            }
            builder.append("(")
            // An extension receiver is encoded ahead of the declared parameters, so receiver and
            // parameters share one list inside the parentheses.
            val receiver = function.j0()
            // The same mode and r_2.k are passed for every type below, so unnamed.i_2.F encodes
            // the receiver, the parameters and the return type with identical settings.
            val mode = i00.c_2.q
            if (receiver != null) {
                builder.append(unnamed.i_2.F((receiver as x_2).type, r_2.k, mode) as cz.k)
            }
            for (parameter in function.X() as List<*>) {
                builder.append(unnamed.i_2.F((parameter as v0).type, r_2.k, mode) as cz.k)
            }
            builder.append(")")
            // Constructors always end in V. For other functions whose return type matches o_2.d by
            // dy.i_2.D, V is written only when u0_2.e rejects the type and the function is not an
            // n0_2. In every other case, the encoded return type is appended instead.
            if (withReturnType) {
                if (function !is j) {
                    val returnType = function.returnType!!
                    if (dy.i_2.D(returnType, o_2.d)) {
                        if (!u0_2.e(function.returnType!!) && function !is n0_2) {
                            builder.append("V")
                        } else {
                            builder.append(unnamed.i_2.F(function.returnType!!, r_2.k, mode) as cz.k)
                        }
                    } else {
                        builder.append(unnamed.i_2.F(function.returnType!!, r_2.k, mode) as cz.k)
                    }
                } else {
                    builder.append("V")
                }
            }
            return builder.toString()
        }

        // Returns the text d40.c_2.L builds from the container and a flags-3 descriptor, which
        // carries both name and return type. The result is null when mz.d_2.n accepts the
        // callable, when its container is not a gy.e_2 or has name.r set, or when callable.a() is
        // not an o0_2.
        @JvmStatic
        fun computeJvmSignature(
            callable: gy.b_2,
        ): String? {
            if (!mz.d_2.n(callable)) {
                val container = callable.g_3() as? gy.e_2
                if (container != null && !container.name.r) {
                    val original = callable.a() as? o0_2
                    if (original != null) {
                        return d40.c_2.L(container, computeJvmDescriptor(original, 3))
                    }
                }
            }
            return null
        }

        // An IntArray is widened element by element into a new LongArray. A LongArray comes back
        // as the same instance, and null or any other Serializable yields null. Example:
        // intArrayOf(1, -2) becomes longArrayOf(1, -2).
        @JvmStatic
        fun toLongArray(
            items: Serializable?,
        ): LongArray? =
            when (items) {
                is IntArray -> LongArray(items.size) { items[it].toLong() }
                is LongArray -> items
                else -> null
            }

        // The document is created with the QName's namespace URI and the qualified name produced
        // by b_2.S(name), with null as the third argument. A result that is already a g_2 is
        // returned directly; any other document is wrapped in a new g_2.
        @JvmStatic
        fun createXmlDocument(
            name: QName,
        ): g_2 {
            val document = u10.e_2.b.createDocument(
                name.namespaceURI,
                android.support.v4.media.session.b_2.S(name),
                null,
            )
            if (document is g_2) {
                return document
            }
            return g_2(document)
        }

        // Builds an executor that never runs more than one thread, so submitted tasks execute one
        // at a time in queue order. With keepCoreThread true that thread stays alive. With false
        // the core size is 0 and the thread ends after 30 idle seconds; ThreadPoolExecutor still
        // starts a worker whenever a task is queued and none exists.
        @JvmStatic
        fun createThreadPool(
            threadName: String,
            threadPriority: Int,
            keepCoreThread: Boolean,
        ): ThreadPoolExecutor {
            val corePoolSize = if (keepCoreThread) 1 else 0
            val maximumPoolSize = 1
            val keepAliveTime = 30L

            // At most 128 tasks can wait. With the one thread busy and 128 queued, the next
            // submission goes to the default rejection handler, which throws
            // RejectedExecutionException. Thread name and priority are handed to eb.c_2 in the
            // thread-factory position.
            val executor =
                ThreadPoolExecutor(
                    corePoolSize,
                    maximumPoolSize,
                    keepAliveTime,
                    TimeUnit.SECONDS,
                    LinkedBlockingQueue(128),
                    eb.c_2(threadName, threadPriority),
                )

            return executor
        }

        // Blends two ARGB ints. Alpha is combined directly. The RGB channels are converted to
        // linear light with srgbToLinear, combined there, and converted back with linearToSrgb
        // before being repacked. Each channel goes through s0.f_2.c with the end value, the start
        // value, the fraction and the start value, in that order.
        @JvmStatic
        fun blendColors(
            fraction: Float,
            startColor: Int,
            endColor: Int,
        ): Int {
            // Identical colours, and fractions at or below 0, return startColor untouched;
            // fractions at or above 1 return endColor. The endpoints therefore never go through
            // the float round trip and its rounding. A NaN fraction passes both tests and reaches
            // the blend.
            if (startColor == endColor || fraction <= 0f) {
                return startColor
            }
            if (fraction >= 1f) {
                return endColor
            }

            // Each channel is masked to 0..255 after the shift, so the sign bit of colours with
            // alpha of 0x80 or more does not leak in; the division then maps each channel to 0..1.
            // Example: 0x80FF0000 gives alpha 128/255 ≈ 0.502, red 1.0, and green and blue 0.
            val startAlpha = (startColor shr 24 and 0xFF) / 255f
            val startRed = (startColor shr 16 and 0xFF) / 255f
            val startGreen = (startColor shr 8 and 0xFF) / 255f
            val startBlue = (startColor and 0xFF) / 255f
            val endRed = (endColor shr 16 and 0xFF) / 255f
            val endGreen = (endColor shr 8 and 0xFF) / 255f
            val endBlue = (endColor and 0xFF) / 255f
            val endAlpha = (endColor shr 24 and 0xFF) / 255f

            val startLR = srgbToLinear(startRed)
            val startLG = srgbToLinear(startGreen)
            val startLB = srgbToLinear(startBlue)
            val endLR = srgbToLinear(endRed)
            val endLG = srgbToLinear(endGreen)
            val endLB = srgbToLinear(endBlue)

            // Alpha is not converted; only the three colour channels pass through the linear-light
            // conversion.
            val resultAlpha = s0.f_2.c(endAlpha, startAlpha, fraction, startAlpha)
            val resultRed = s0.f_2.c(endLR, startLR, fraction, startLR)
            val resultGreen = s0.f_2.c(endLG, startLG, fraction, startLG)
            val resultBlue = s0.f_2.c(endLB, startLB, fraction, startLB)

            val finalRgbR = linearToSrgb(resultRed)
            val finalRgbG = linearToSrgb(resultGreen)
            val finalRgbB = linearToSrgb(resultBlue)

            // Each result is scaled by 255 and rounded before being shifted into place. Alpha
            // lands in the top byte, so a result with alpha of 128 or more is a negative Int, as
            // any ARGB int with that alpha would be.
            val argb =
                (
                    Math.round(resultAlpha * 255) shl 24
                    ) or
                    (Math.round(finalRgbR * 255) shl 16) or
                    (Math.round(finalRgbG * 255) shl 8) or
                    Math.round(finalRgbB * 255)

            return argb
        }

        // Applies the sRGB decoding curve: a linear segment up to 0.04045 and a 2.4 power segment
        // above it. Example: 0.5 becomes ((0.5 + 0.055) / 1.055)^2.4 ≈ 0.214, while 0.02 becomes
        // 0.02 / 12.92 ≈ 0.00155.
        @JvmStatic
        fun srgbToLinear(
            component: Float,
        ): Float = if (component <= 0.04045f) {
            component / 12.92f
        } else {
            ((component + 0.055f) / 1.055f).pow(2.4f)
        }

        // Inverse of srgbToLinear. The 0.0031308 breakpoint is where that curve's linear segment
        // ends in linear terms, so 0.214 returns ≈ 0.5 and 0.00155 returns ≈ 0.02. The power is
        // computed in Double and narrowed back to Float.
        @JvmStatic
        fun linearToSrgb(
            component: Float,
        ): Float = if (component <= 0.0031308f) {
            component * 12.92f
        } else {
            (1.055f * component.toDouble().pow((1f / 2.4f).toDouble()) - 0.055f).toFloat()
        }

        // Searches groups in [start, end) for a group with key 206 whose data matches the given key.
        @JvmStatic
        fun findGroupIndex(
            reader: i2_2,
            key: w_2,
            start: Int,
            end: Int,
        ): Int? {
            // Groups are stored five ints apiece, and slot 3 of a group's record holds its size,
            // so index + size is the next sibling. Example: a group at 4 with size 3 spans 4..6,
            // and the scan continues at 7.
            val groups = reader.b
            var index = start
            // The scan is depth first in storage order, so the earliest matching group wins,
            // whether it is a sibling or a descendant. Each size read must be at least 1;
            // otherwise index stops advancing.
            while (true) {
                if (index >= end) {
                    return null
                }
                val groupEnd = groups[index * 5 + 3] + index
                // All three reader checks must pass before the group's first data slot, h(index,
                // 0), is read. Its q is then compared with key using ==, which calls equals.
                if (reader.j(index) && reader.i(index) == 206 && reader.p(groups, index) == u_2.e) {
                    val data = reader.h(index, 0) as? p_2
                    if (data != null && data.q == key) {
                        return index
                    }
                }
                // The descent is limited to [index + 1, groupEnd), so it only visits this group's
                // own children. A null result from the child lets the scan move on to the next
                // sibling.
                if (reader.d(index)) {
                    val nested = findGroupIndex(reader, key, index + 1, groupEnd)
                    if (nested != null) {
                        return nested
                    }
                }
                index = groupEnd
            }
        }

        // The argument must actually be a p1.e_2, such as one made by contentTypeOf; otherwise the
        // cast throws ClassCastException. Its b collection is copied into a new array, so writes
        // to the array do not reach the collection.
        @JvmStatic
        fun contentTypeHints(
            contentType: p1.l_2,
        ): Array<String> = ((contentType as p1.e_2).b as Collection<String>).toTypedArray()

        // Maps a numeric playback state (1 to 4, matching the IDLE, BUFFERING, READY and ENDED log
        // lines) onto player.c and player calls; other numbers do nothing. Everything is skipped
        // while player.c is PLAYING_ADS, so no state written here can replace that one.
        @JvmStatic
        fun handlePlayerState(
            player: q,
            playbackState: Int,
            playWhenReady: Boolean,
        ) {
            if (player.c == pr.n_2.PLAYING_ADS) {
                return
            }
            when (playbackState) {
                1 -> {
                    or.b_2.a("PlayerUtils", "entering IDLE")
                    // IDLE calls player.c() only when the current state is PLAY or PLAYING; every
                    // other state is left as it was.
                    if (player.c in arrayOf(pr.n_2.PLAY, pr.n_2.PLAYING)) {
                        player.c()
                    }
                }
                2 -> {
                    or.b_2.a("PlayerUtils", "entering BUFFERING")
                    val current = player.c
                    // BUFFERING is ignored when the state is already BUFFERING, REBUFFERING or
                    // SEEKED, or when player.t is set. From PLAYING the state becomes REBUFFERING
                    // with an lr.b_2 code 9 event; from anything else it becomes BUFFERING with
                    // code 14. The state is written before player.a receives the event.
                    if (current !in arrayOf(pr.n_2.BUFFERING, pr.n_2.REBUFFERING, pr.n_2.SEEKED) && !player.t) {
                        if (player.c == pr.n_2.PLAYING) {
                            player.c = pr.n_2.REBUFFERING
                            player.a(lr.b_2(null, 9))
                            return
                        }
                        player.c = pr.n_2.BUFFERING
                        player.a(lr.b_2(null, 14))
                    }
                }
                3 -> {
                    or.b_2.a("PlayerUtils", "entering READY")
                    // A SEEKING state is handled by player.f() before the play/pause choice, so
                    // both calls can happen in one READY update.
                    if (player.c == pr.n_2.SEEKING) {
                        player.f()
                    }
                    // With playWhenReady true, player.e() runs and the method returns. Otherwise
                    // player.c() runs unless the state is already PAUSED, so repeated READY
                    // updates while paused make no further call.
                    if (playWhenReady) {
                        player.e()
                        return
                    }
                    if (player.c != pr.n_2.PAUSED) {
                        player.c()
                    }
                }
                4 -> {
                    // ENDED passes code 4 and then code 0 to player.a, and only afterwards sets
                    // ENDED, so player.c still holds the previous state when both events are
                    // passed on.
                    or.b_2.a("PlayerUtils", "entering ENDED")
                    player.a(lr.b_2(null, 4))
                    player.a(lr.b_2(null, 0))
                    player.c = pr.n_2.ENDED
                }
            }
        }

        // Builds an mr.o_2 property set that carries a "vtt" entry only when mediaMetadata.a is
        // non-null. The set is attached to a kr.a_2(17) event, which is passed with player.a.c to
        // ir.b_2.a; the event goes out even when the property set is empty.
        @JvmStatic
        fun handleMediaMetadata(
            player: q,
            mediaMetadata: c0_2,
        ) {
            val properties = mr.o_2()
            mediaMetadata.a?.toString()?.let { properties.c("vtt", it) }
            val tracker = player.a
            val event = kr.a_2(17)
            event.t = properties
            ir.b_2.a(tracker.c, event)
        }

        // Only keyCode is used, so the same key gives the same id whatever its action or meta
        // state.
        @JvmStatic
        fun toKeyId(
            event: KeyEvent,
        ): Long = rp.b_2.N(event.keyCode)

        // ACTION_DOWN maps to 2 and ACTION_UP to 1. Every other action, such as ACTION_MULTIPLE,
        // maps to 0.
        @JvmStatic
        fun getKeyActionType(
            event: KeyEvent,
        ): Int =
            when (event.action) {
                KeyEvent.ACTION_DOWN -> 2
                KeyEvent.ACTION_UP -> 1
                else -> 0
            }

        // Reads mm.d_2.h.value on every call and casts it. A null or differently typed value makes
        // the cast throw.
        @JvmStatic
        fun getConfig(): es.r_2 = mm.d_2.h.value as es.r_2

        // Parses a Content-Type header into Ktor's ContentType. Blank input and a lone "*" give
        // ContentType.Any. Otherwise the text must be type/subtype, with both parts non-empty and
        // free of spaces and the subtype free of further slashes; if not, aw.a_2 is thrown with
        // the full value in its message.
        @JvmStatic
        fun parseContentType(value: String): ContentType {
            if (value.isBlank()) {
                return ContentType.Any
            }
            // Only the last header value produced by gu.b_2.C is used. Its a holds the
            // type/subtype text, and its b holds the parameters carried into the result.
            val header = gu.b_2.C(value).last() as aw.k
            val type = header.a
            val parameters = header.b
            val slash = type.indexOf('/')
            // Without a slash, only "*" is accepted, with surrounding spaces allowed. Example: " *
            // " gives Any, while "text" throws.
            if (slash == -1) {
                if (type.trim() != "*") {
                    throw aw.a_2("Bad Content-Type format: $value", 0)
                }
                return ContentType.Any
            }
            val contentType = type.substring(0, slash).trim()
            if (contentType.isEmpty()) {
                throw aw.a_2("Bad Content-Type format: $value", 0)
            }
            val contentSubtype = type.substring(slash + 1).trim()
            if (contentType.contains(' ') || contentSubtype.contains(' ')) {
                throw aw.a_2("Bad Content-Type format: $value", 0)
            }
            if (contentSubtype.isEmpty() || contentSubtype.contains('/')) {
                throw aw.a_2("Bad Content-Type format: $value", 0)
            }
            return ContentType(contentType, contentSubtype, parameters)
        }

        // Resolves the annotation's class to an id with my.d_2.a and asks the visitor for an
        // argument visitor. When visitor.l returns null, the annotation's arguments are skipped
        // entirely.
        @JvmStatic
        fun readAnnotation(
            visitor: cz.n_2,
            annotation: Annotation,
        ) {
            val annotationType = annotation.annotationClass.java
            val argumentVisitor = visitor.l(my.d_2.a(annotationType), ly.a_2(annotation))
            if (argumentVisitor != null) {
                writeAnnotationArguments(argumentVisitor, annotation, annotationType)
            }
        }

        // Feeds every declared member of the annotation type to the visitor by invoking it
        // reflectively, choosing a visitor call by the runtime class of the result. visitor.b() is
        // called once, after all members. Nested annotations and annotation arrays recurse with
        // the nested visitor and the nested annotation class.
        @JvmStatic
        fun writeAnnotationArguments(
            visitor: cz.l_2,
            annotation: Annotation,
            type: Class<*>,
        ) {
            for (method in type.declaredMethods) {
                // A member that throws IllegalAccessException is skipped. A null result fails the
                // !! with NullPointerException, and any other reflective exception propagates.
                val result = try {
                    method.invoke(annotation)!!
                } catch (_: IllegalAccessException) {
                    continue
                }
                // Branch order matters. Class values are checked first, then the ly.d_2.a set of
                // classes passed as raw values, then enums, nested annotations and arrays.
                // Anything else throws UnsupportedOperationException.
                val name = jz.e_2.e(method.name)
                var valueClass: Class<*>? = result.javaClass
                when {
                    valueClass == Class::class.java -> visitor.h(name, toClassLiteral(result as Class<*>))
                    ly.d_2.a.contains(valueClass) -> visitor.u(name, result)
                    // An enum constant with its own body belongs to an anonymous subclass whose
                    // isEnum is false, so the enclosing class is used to get the real enum type
                    // before its id is built.
                    Enum::class.java.isAssignableFrom(valueClass!!) -> {
                        if (!valueClass.isEnum) {
                            valueClass = valueClass.enclosingClass
                        }
                        visitor.p(name, my.d_2.a(valueClass!!), jz.e_2.e((result as Enum<*>).name))
                    }
                    // Annotation instances at run time are proxy objects implementing the
                    // annotation interface, so that single interface is taken as the annotation
                    // class. single() throws if the runtime class implements zero interfaces or
                    // several.
                    Annotation::class.java.isAssignableFrom(valueClass) -> {
                        val annotationClass = valueClass.interfaces.single()
                        val nested = visitor.d(my.d_2.a(annotationClass), name)
                        if (nested != null) {
                            writeAnnotationArguments(nested, result as Annotation, annotationClass)
                        }
                    }
                    valueClass.isArray -> {
                        // When the visitor has no array visitor for this name, continue skips both
                        // the element loop and arrayVisitor.b().
                        val arrayVisitor = visitor.v(name) ?: continue
                        val componentType = valueClass.componentType
                        // Elements are dispatched by the declared component type. Enums go by id
                        // and name, classes as class literals, annotations recursively through
                        // arrayVisitor.s, and everything else raw through arrayVisitor.k. Each
                        // annotation element asks for its own nested visitor, and a null visitor
                        // skips just that element.
                        if (componentType.isEnum) {
                            val enumClassId = my.d_2.a(componentType)
                            for (element in result as Array<*>) {
                                arrayVisitor.i(enumClassId, jz.e_2.e((element as Enum<*>).name))
                            }
                        } else if (componentType == Class::class.java) {
                            for (element in result as Array<*>) {
                                arrayVisitor.f(toClassLiteral(element as Class<*>))
                            }
                        } else if (Annotation::class.java.isAssignableFrom(componentType)) {
                            for (element in result as Array<*>) {
                                val nested = arrayVisitor.s(my.d_2.a(componentType))
                                if (nested != null) {
                                    writeAnnotationArguments(nested, element as Annotation, componentType)
                                }
                            }
                        } else {
                            for (element in result as Array<*>) {
                                arrayVisitor.k(element)
                            }
                        }
                        // Closes the array visitor after all its elements and before the next
                        // member.
                        arrayVisitor.b()
                    }
                    else -> throw UnsupportedOperationException("Unsupported annotation argument value ($valueClass): $result")
                }
            }
            visitor.b()
        }

        // The dirty mask packs one three-bit slot per parameter: scope in bits 1–3, viewModel in
        // 4–6 and enabled in 7–9. A slot is taken from the composer only when the caller's changed
        // leaves it zero. For viewModel, bit 0x40 of changed selects composer.h over composer.f.
        @JvmStatic
        fun RenderOptionRow(
            scope: b0.r_2,
            viewModel: fm.l_2,
            enabled: Boolean,
            composer: t_2,
            changed: Int,
        ) {
            composer.e0(-1767088650)
            var dirty = if ((changed and 6) == 0) (if (composer.f(scope)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) composer.f(viewModel) else composer.h(viewModel)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(enabled)) 256 else 128)
            }
            // (dirty and 0x93) equals 146 only when bit 0 is clear and all three slots hold their
            // lower codes, 2, 16 and 128; in every other case the second argument to composer.T is
            // true. When composer.T returns false, composer.W() replaces the body.
            if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                // A null step value from viewModel.l falls back to a count of 1.
                val step = c1.b_2.m(viewModel.l, composer, 0).value as zl.b_2?
                val stepCount = step?.a ?: 1
                val modifier = scope.a(o1.n_2.a, o1.c_2.q)
                // The click lambda is rebuilt in three cases: the viewModel slot reads 32, bit
                // 0x40 is set and composer.h(viewModel) is true, or composer.Q() returned
                // c1.n_2.a. Otherwise the object from composer.Q() is reused as the same instance.
                val invalid = (dirty and 0x70) == 32 || (dirty and 0x40) != 0 && composer.h(viewModel)
                var onClick = composer.Q()
                if (invalid || onClick === c1.n_2.a) {
                    onClick = fm.e_2(viewModel, 0)
                    composer.n0(onClick)
                }
                e3_2.a(onClick as qx.a_2, modifier, false, k1.d_2.e(-1309381742, fm.f_2(stepCount, enabled), composer), composer, 24576, 12)
            } else {
                composer.W()
            }
            // The assigned lambda receives the original changed, not dirty. fm.d_2 with last
            // argument 1 is this function's form; LayoutSection uses 0.
            composer.u()?.d = fm.d_2(scope, viewModel, enabled, changed, 1)
        }

        // A box with a background, holding a padded column. The column contains a full-width
        // button labelled from state.c.a, then an optional clickable hint line from state.c.c.
        // Only the state slot exists, and its 4 or 2 code is ORed into changed.
        @JvmStatic
        fun ConnectionStatusCard(
            state: fm.b_2,
            composer: t_2,
            changed: Int,
        ) {
            composer.e0(599204363)
            val dirty = changed or (if (composer.f(state)) 4 else 2)
            if (composer.T(dirty and 1, (dirty and 3) != 2)) {
                val background = uh.e_2.g(composer.j(m1_2.a) as k1_2)
                val shape = l0_2.a
                val modifierCompanion = o1.n_2.a
                // The box modifier applies a background from uh.e_2.g on the k1_2 value read by
                // composer.j(m1_2.a), with shape l0_2.a, then wraps the result in d_2.e with 1.0f.
                val boxModifier = androidx.compose.foundation.layout.d_2.e(
                    androidx.compose.foundation.a_2.b(modifierCompanion, background, shape),
                    1.0f,
                )
                val boxPolicy = b0.n_2.d(o1.c_2.q, false)
                val boxHash = composer.T.hashCode()
                val boxLocals = composer.l()
                val boxMaterialized = o1.a_2.c(composer, boxModifier)
                val constructor = o2.j.b
                // Every layout node in these functions follows the same sequence. It starts with
                // g0, then k(constructor) when composer.S is true or q0 otherwise. Policy, locals,
                // hash and modifier follow through c1.b_2.A; the hash goes through s0.f_2.q only
                // when composer.S is true or Q() differs. Each g0 is matched by a later
                // composer.q(true), so those counts must stay equal.
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                val setMeasurePolicy = o2.j.g
                c1.b_2.A(composer, boxPolicy, setMeasurePolicy)
                val setLocals = o2.j.f
                c1.b_2.A(composer, boxLocals, setLocals)
                val setHash = o2.j.i
                if (composer.S || composer.Q() != boxHash) {
                    s0.f_2.q(boxHash, composer, boxHash, setHash)
                }
                val setModifier = o2.j.d
                c1.b_2.A(composer, boxMaterialized, setModifier)
                zf.i_2.b(0, 1, composer, null)
                val fillModifier = androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f)
                val padding = 16f
                val columnModifier = androidx.compose.foundation.layout.a_2.l(fillModifier, padding)
                val columnPolicy = b0.u_2.a(b0.i_2.c, o1.c_2.D, composer, 48)
                val columnHash = composer.T.hashCode()
                val columnLocals = composer.l()
                val columnMaterialized = o1.a_2.c(composer, columnModifier)
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                c1.b_2.A(composer, columnPolicy, setMeasurePolicy)
                c1.b_2.A(composer, columnLocals, setLocals)
                if (composer.S || composer.Q() != columnHash) {
                    s0.f_2.q(columnHash, composer, columnHash, setHash)
                }
                c1.b_2.A(composer, columnMaterialized, setModifier)
                // state.c supplies both texts: its a resource becomes the button label, and its c
                // string is the optional hint.
                val action = state.c
                var hint = action.c
                val label = s5.n_2.r(action.a, composer)
                // Both click lambdas here are rebuilt only when the state slot reads 4 or when
                // composer.Q() returned c1.n_2.a.
                val stateChanged = (dirty and 0xe) == 4
                var onClick = composer.Q()
                val empty = c1.n_2.a
                if (stateChanged || onClick === empty) {
                    onClick = fm.c_2(state, 2)
                    composer.n0(onClick)
                }
                v1.b_2.c(
                    label,
                    onClick as qx.a_2,
                    androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f),
                    false,
                    false,
                    0.0f,
                    0.0f,
                    null,
                    composer,
                    384,
                    248,
                )
                // Both branches only open and close a group, each with its own key. The visible
                // effect is that a null or blank hint becomes "", so the check below sees a
                // non-null string.
                if (hint != null && !hint.isBlank()) {
                    composer.c0(-764696797)
                    composer.q(false)
                } else {
                    composer.c0(2064408847)
                    composer.q(false)
                    hint = ""
                }
                // The hint text appears only when non-blank. It gets 16 in the second position of
                // a_2.p, is clickable with fm.c_2(state, 3), and uses 14 and 18 through a.a_2.O as
                // font size and line height.
                if (!hint.isBlank()) {
                    composer.c0(2064488116)
                    val hintModifier = androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, padding, 0.0f, 0.0f, 13)
                    var onHintClick = composer.Q()
                    if (stateChanged || onHintClick === empty) {
                        onHintClick = fm.c_2(state, 3)
                        composer.n0(onHintClick)
                    }
                    val clickableModifier = androidx.compose.foundation.a_2.f(hintModifier, false, onHintClick as qx.a_2, 7)
                    val textAlign = k3.k(3)
                    val fontFamily = sd.h_2.h(composer)
                    val fontWeight = androidx.compose.ui.text.font.FontWeight.w
                    val fontSize = a.a_2.O(14)
                    val lineHeight = a.a_2.O(18)
                    e8_2.b(
                        hint, clickableModifier, 0L, 0L, null, null, 0L, textAlign, 0L, 0, false, 0, 0, null,
                        z2.n0_2(0L, fontSize, fontWeight, fontFamily, 0L, 0, lineHeight, 16646105),
                        composer, 0, 0, 65020,
                    )
                } else {
                    composer.c0(2056976723)
                }
                // Closes whichever hint group was opened above, then the column and the box.
                composer.q(false)
                composer.q(true)
                composer.q(true)
            } else {
                composer.W()
            }
            // fm.i_2 forms in use: 0 in ScreenContent, 1 in ContentLoader and 2 here, each
            // receiving changed unmodified.
            composer.u()?.d = fm.i_2(state, changed, 2)
        }

        // An outer column holding a weighted, scrollable inner column, which contains header
        // content and the current step, with ConnectionStatusCard below it. viewModel.l supplies
        // the step, and viewModel.m supplies the showHint flag.
        @JvmStatic
        fun ContentLoader(
            state: fm.b_2,
            composer: t_2,
            changed: Int,
        ) {
            val viewModel = state.a
            composer.e0(-274651183)
            val dirty = changed or (if (composer.f(state)) 4 else 2)
            if (composer.T(dirty and 1, (dirty and 3) != 2)) {
                val stepState = c1.b_2.m(viewModel.l, composer, 0)
                val showHintState = c1.b_2.m(viewModel.m, composer, 0)
                val arrangement = b0.i_2.c
                val alignment = o1.c_2.C
                val columnPolicy = b0.u_2.a(arrangement, alignment, composer, 0)
                val columnHash = composer.T.hashCode()
                val columnLocals = composer.l()
                val modifierCompanion = o1.n_2.a
                val columnMaterialized = o1.a_2.c(composer, modifierCompanion)
                val constructor = o2.j.b
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                val setMeasurePolicy = o2.j.g
                c1.b_2.A(composer, columnPolicy, setMeasurePolicy)
                val setLocals = o2.j.f
                c1.b_2.A(composer, columnLocals, setLocals)
                val setHash = o2.j.i
                if (composer.S || composer.Q() != columnHash) {
                    s0.f_2.q(columnHash, composer, columnHash, setHash)
                }
                val setModifier = o2.j.d
                c1.b_2.A(composer, columnMaterialized, setModifier)
                val scrollState = sd.f_2.s(composer)
                val fillModifier = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
                // LayoutWeightElement requires a weight above zero. c0.a_2.a is the guard's
                // failure call, reached only if the constant 1.0f were changed to zero or less.
                if (!(1.0f > 0.0)) {
                    c0.a_2.a("invalid weight; must be greater than zero")
                }
                // The modifier chain runs in this order: d_2.d fill, weight 1.0 with its second
                // flag true, background from uh.e_2.b with shape l0_2.a, then sd.f_2.v with
                // scrollState.
                val scrollModifier = sd.f_2.v(
                    androidx.compose.foundation.a_2.b(
                        fillModifier.g(LayoutWeightElement(1.0f, true)),
                        uh.e_2.b(composer.j(m1_2.a) as k1_2),
                        l0_2.a,
                    ),
                    scrollState,
                    true,
                )
                val innerPolicy = b0.u_2.a(arrangement, alignment, composer, 0)
                val innerHash = composer.T.hashCode()
                val innerLocals = composer.l()
                val innerMaterialized = o1.a_2.c(composer, scrollModifier)
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                c1.b_2.A(composer, innerPolicy, setMeasurePolicy)
                c1.b_2.A(composer, innerLocals, setLocals)
                if (composer.S || composer.Q() != innerHash) {
                    s0.f_2.q(innerHash, composer, innerHash, setHash)
                }
                c1.b_2.A(composer, innerMaterialized, setModifier)
                // Header content af.m_2(6, state) comes first. StepLabel follows only when the
                // step value is non-null, and it receives the current showHint value and state.b
                // as its hint content.
                b0.c_2.a(null, null, false, k1.d_2.e(603313999, af.m_2(6, state), composer), composer, 3072, 7)
                val step = stepState.value as zl.b_2?
                if (step == null) {
                    composer.c0(-1178612234)
                } else {
                    composer.c0(-1178612233)
                    StepLabel(step, showHintState.value as Boolean, state.b, composer, 0)
                }
                composer.q(false)
                composer.q(true)
                // Called after the inner column closes, so the card belongs to the outer column
                // and sits outside the scrolling area. It receives only this function's state
                // slot, dirty and 0xe.
                ConnectionStatusCard(state, composer, dirty and 0xe)
                composer.q(true)
            } else {
                composer.W()
            }
            composer.u()?.d = fm.i_2(state, changed, 1)
        }

        // A row built with d_2.o(…, 80f), holding two boxes weighted 1.0 each, with a b0.n_2.a
        // spacer of d_2.s 4f between them. Each box shows u20.d_2.k with its connected value or
        // DISABLED. leftConnected fills bits 1–3 and rightConnected fills bits 4–6.
        @JvmStatic
        fun ConnectionIndicators(
            leftConnected: Boolean,
            rightConnected: Boolean,
            composer: t_2,
            changed: Int,
        ) {
            composer.e0(-1956196444)
            val dirty = (if (composer.g(leftConnected)) 4 else 2) or changed or (if (composer.g(rightConnected)) 32 else 16)
            // 0x13 covers bit 0 and the lower bit of both slots. It equals 18 only when both flags
            // report their lower codes, 2 and 16, and bit 0 is clear.
            if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
                val modifierCompanion = o1.n_2.a
                val rowModifier = androidx.compose.foundation.layout.d_2.o(modifierCompanion, 80f)
                val rowPolicy = c1_2.a(b0.i_2.g, o1.c_2.A, composer, 54)
                val rowHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val rowMaterialized = o1.a_2.c(composer, rowModifier)
                val constructor = o2.j.b
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                val setMeasurePolicy = o2.j.g
                c1.b_2.A(composer, rowPolicy, setMeasurePolicy)
                val setLocals = o2.j.f
                c1.b_2.A(composer, rowLocals, setLocals)
                val setHash = o2.j.i
                if (composer.S || composer.Q() != rowHash) {
                    s0.f_2.q(rowHash, composer, rowHash, setHash)
                }
                val setModifier = o2.j.d
                c1.b_2.A(composer, rowMaterialized, setModifier)
                val rowScope = f1_2.a
                val leftModifier = f1_2.b(rowScope, modifierCompanion, 1.0f)
                val center: o1.h_2 = o1.c_2.q
                val leftPolicy = b0.n_2.d(center, false)
                val leftHash = composer.T.hashCode()
                val leftLocals = composer.l()
                val leftMaterialized = o1.a_2.c(composer, leftModifier)
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                c1.b_2.A(composer, leftPolicy, setMeasurePolicy)
                c1.b_2.A(composer, leftLocals, setLocals)
                if (composer.S || composer.Q() != leftHash) {
                    s0.f_2.q(leftHash, composer, leftHash, setHash)
                }
                c1.b_2.A(composer, leftMaterialized, setModifier)
                u20.d_2.k(if (leftConnected) fn.i_2.CONNECTED_LEFT else fn.i_2.DISABLED, composer, 0)
                composer.q(true)
                b0.n_2.a(androidx.compose.foundation.layout.d_2.s(modifierCompanion, 4f), composer, 6)
                val rightModifier = f1_2.b(rowScope, modifierCompanion, 1.0f)
                val rightPolicy = b0.n_2.d(center, false)
                val rightHash = composer.T.hashCode()
                val rightLocals = composer.l()
                val rightMaterialized = o1.a_2.c(composer, rightModifier)
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                c1.b_2.A(composer, rightPolicy, setMeasurePolicy)
                c1.b_2.A(composer, rightLocals, setLocals)
                if (composer.S || composer.Q() != rightHash) {
                    s0.f_2.q(rightHash, composer, rightHash, setHash)
                }
                c1.b_2.A(composer, rightMaterialized, setModifier)
                u20.d_2.k(if (rightConnected) fn.i_2.CONNECTED_RIGHT else fn.i_2.DISABLED, composer, 0)
                composer.q(true)
                composer.q(true)
            } else {
                composer.W()
            }
            // This is the four-argument hn.b_2; TrackerConnectButton's content uses a two-argument
            // hn.b_2 with the same two flags.
            composer.u()?.d = hn.b_2(changed, 4, leftConnected, rightConnected)
        }

        // A padded column with a step counter, an uppercased exercise title and the exercise body,
        // followed by hintContent when it is given and showHint is true. Slots: step in bits 1–3,
        // showHint in 4–6, hintContent in 7–9.
        @JvmStatic
        fun StepLabel(
            step: zl.b_2,
            showHint: Boolean,
            hintContent: qx.n_2?,
            composer: t_2,
            changed: Int,
        ) {
            composer.e0(1408004443)
            val dirty = changed or (if (composer.f(step)) 4 else 2) or (if (composer.g(showHint)) 32 else 16) or
                (if (composer.h(hintContent)) 256 else 128)
            if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                val padding = 16f
                val modifierCompanion = o1.n_2.a
                val columnModifier = androidx.compose.foundation.layout.a_2.l(modifierCompanion, padding)
                val columnPolicy = b0.u_2.a(b0.i_2.c, o1.c_2.C, composer, 0)
                val columnHash = composer.T.hashCode()
                val columnLocals = composer.l()
                val columnMaterialized = o1.a_2.c(composer, columnModifier)
                val constructor = o2.j.b
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                c1.b_2.A(composer, columnPolicy, o2.j.g)
                c1.b_2.A(composer, columnLocals, o2.j.f)
                val setHash = o2.j.i
                if (composer.S || composer.Q() != columnHash) {
                    s0.f_2.q(columnHash, composer, columnHash, setHash)
                }
                c1.b_2.A(composer, columnMaterialized, o2.j.d)
                val exercise = step.b
                // label_step_of is formatted with step.a and then step.e, in that order; swapping
                // them changes the printed counter.
                val args = arrayOf<Any?>(step.a, step.e)
                e8_2.b(
                    s5.n_2.s(R.string.label_step_of, args, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, si.f_2.z(composer), composer, 0, 0, 65534,
                )
                // Kotlin's uppercase() is locale-invariant, so the title text is the same on every
                // device locale.
                val title = exercise.d().uppercase()
                e8_2.b(
                    title, androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 24f, 0.0f, 0.0f, 13), 0L, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, si.f_2.D(composer), composer, 48, 0, 65532,
                )
                e8_2.b(
                    exercise.a(), androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0f, padding, 1), 0L, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    z2.n0_2.a(si.f_2.z(composer), 0L, a.a_2.O(16), null, null, null, 0L, null, a.a_2.O(22), null, 16646141),
                    composer, 48, 0, 65532,
                )
                // A null hintContent skips the inner groups. When it is present but showHint is
                // false, an empty group is opened, so the hint lambda runs only when both
                // conditions hold.
                if (hintContent == null) {
                    composer.c0(-1161358196)
                } else {
                    composer.c0(-1161358195)
                    if (showHint) {
                        composer.c0(611363781)
                        // (dirty shr 6) and 0xe moves the hintContent slot from bits 7–9 down to
                        // bits 1–3: a slot of 256 arrives as 4, and one of 128 as 2.
                        hintContent.invoke(composer, (dirty shr 6) and 0xe)
                    } else {
                        composer.c0(1766073675)
                    }
                    composer.q(false)
                }
                composer.q(false)
                composer.q(true)
            } else {
                composer.W()
            }
            composer.u()?.d = bg.c_2(step, showHint, hintContent, changed, 2)
        }

        // A column on surfaceColor with an optional title, an icon tinted with textColor at d_2.l
        // 48f, a message and a retry button. The defaults bits are 1 modifier, 2 title, 4 message,
        // 8 button text, 0x10 content colour and 0x20 background; iconRes has no default bit.
        @JvmStatic
        fun ErrorDialog(
            modifier: o1.q?,
            title: String?,
            message: String?,
            buttonText: String?,
            contentColor: Long,
            backgroundColor: Long,
            iconRes: Int,
            onRetryClick: qx.a_2,
            composer: t_2,
            changed: Int,
            defaults: Int,
        ) {
            composer.e0(-88758524)
            val defaultModifier = defaults and 1
            // A defaulted modifier or message gets a fixed slot code, 6 or 0x180, instead of a
            // composer check. The title, button and colour slots fall back to their lower codes
            // when their default bit is set.
            var dirty = if (defaultModifier != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            var titleText = title
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if ((defaults and 2) == 0 && composer.f(title)) 32 else 16)
            }
            val defaultMessage = defaults and 4
            var messageText = message
            if (defaultMessage != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(message)) 256 else 128)
            }
            var buttonLabel = buttonText
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if ((defaults and 8) == 0 && composer.f(buttonText)) 2048 else 1024)
            }
            var textColor = contentColor
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if ((defaults and 0x10) == 0 && composer.e(contentColor)) 16384 else 8192)
            }
            var surfaceColor = backgroundColor
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if ((defaults and 0x20) == 0 && composer.e(backgroundColor)) 131072 else 65536)
            }
            var icon = iconRes
            // The iconRes slot (bits 19–21) is set to 0x80000 whenever the caller leaves it empty,
            // without asking the composer. The onRetryClick slot (bits 22–24) gets 8388608 or
            // 4194304.
            if ((changed and 0x180000) == 0) {
                dirty = dirty or 0x80000
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.h(onRetryClick)) 8388608 else 4194304)
            }
            val resolvedModifier: o1.q?
            if (composer.T(dirty and 1, (dirty and 0x492493) != 4793490)) {
                composer.Y()
                val modifierCompanion = o1.n_2.a
                val flags: Int
                // When bit 0 of changed is set and composer.C() is false, the caller's values are
                // kept, and only the slot bits of defaulted parameters are cleared. Otherwise the
                // defaults are resolved in the else branch.
                if ((changed and 1) != 0 && !composer.C()) {
                    composer.W()
                    if ((defaults and 2) != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    // flags is dirty with the iconRes slot 0x380000 cleared, and with the
                    // background slot 0x70000 cleared as well when that default applies.
                    flags = (if ((defaults and 0x20) != 0) dirty and 0x70000.inv() else dirty) and 0x380000.inv()
                    resolvedModifier = modifier
                } else {
                    // Defaults resolve here: modifier to o1.n_2.a, title and button text to
                    // title_error_dialog and label_retry, and the colours to f() and k() of the
                    // k1_2 read by composer.j(m1_2.a). A defaulted message becomes null, and
                    // label_error_dialog replaces it below. Example: ScreenContent passes defaults
                    // 123 (bits 0, 1, 3, 4, 5, 6), defaulting everything except the message it
                    // supplies.
                    resolvedModifier = if (defaultModifier != 0) modifierCompanion else modifier
                    if ((defaults and 2) != 0) {
                        titleText = s5.n_2.r(R.string.title_error_dialog, composer)
                        dirty = dirty and 0x70.inv()
                    }
                    messageText = if (defaultMessage != 0) null else messageText
                    if ((defaults and 8) != 0) {
                        buttonLabel = s5.n_2.r(R.string.label_retry, composer)
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        textColor = (composer.j(m1_2.a) as k1_2).f()
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        surfaceColor = (composer.j(m1_2.a) as k1_2).k()
                        dirty = dirty and 0x70000.inv()
                    }
                    flags = dirty and 0x380000.inv()
                    // On this branch icon becomes R.drawable.ic_warning regardless of iconRes, and
                    // that value is also what the assigned lambda receives.
                    icon = R.drawable.ic_warning
                }
                composer.r()
                val columnModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f),
                    surfaceColor,
                    l0_2.a,
                ).g(resolvedModifier)
                val columnPolicy = b0.u_2.a(b0.i_2.e, o1.c_2.D, composer, 54)
                val columnHash = composer.T.hashCode()
                val columnLocals = composer.l()
                val columnMaterialized = o1.a_2.c(composer, columnModifier)
                val constructor = o2.j.b
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                c1.b_2.A(composer, columnPolicy, o2.j.g)
                c1.b_2.A(composer, columnLocals, o2.j.f)
                val setHash = o2.j.i
                if (composer.S || composer.Q() != columnHash) {
                    s0.f_2.q(columnHash, composer, columnHash, setHash)
                }
                c1.b_2.A(composer, columnMaterialized, o2.j.d)
                // A null title leaves out the title text entirely. The title stays null only when
                // the caller passed null and defaults bit 2 is clear.
                if (titleText == null) {
                    composer.c0(965443441)
                    composer.q(false)
                } else {
                    composer.c0(965443442)
                    val titleModifier = androidx.compose.foundation.layout.a_2.l(modifierCompanion, 16f)
                    val titleFont = sd.h_2.h(composer)
                    val titleWeight = androidx.compose.ui.text.font.FontWeight.x
                    val titleSize = a.a_2.O(16)
                    val titleLineHeight = a.a_2.O(24)
                    val titleStyle = z2.n0_2(0L, titleSize, titleWeight, titleFont, 0L, 0, titleLineHeight, 16646105)
                    // The mask arguments move slots into e8_2.b's layout. (flags shr 3) and 0xe
                    // shifts the title slot from bits 4–6 to 1–3, and (flags shr 6) and 0x380
                    // shifts textColor from bits 13–15 to 7–9; 0x30 is ORed in for the second
                    // slot.
                    e8_2.b(
                        titleText, titleModifier, textColor, 0L, null, null, 0L, k3.k(3), 0L, 0, false, 0, 0, null,
                        titleStyle, composer, ((flags shr 3) and 0xe) or 0x30 or ((flags shr 6) and 0x380), 0, 65016,
                    )
                    composer.q(false)
                }
                sc.d_2.d(
                    y8.i_2.q(icon, composer, 0), null, androidx.compose.foundation.layout.d_2.l(modifierCompanion, 48f),
                    null, null, 0.0f, w1.m_2(textColor, 5), composer, 432, 56,
                )
                val messageLabel: String
                // A null message, whether passed or defaulted, shows the label_error_dialog
                // string.
                if (messageText == null) {
                    composer.c0(-800124475)
                    messageLabel = s5.n_2.r(R.string.label_error_dialog, composer)
                    composer.q(false)
                } else {
                    composer.c0(-800124816)
                    composer.q(false)
                    messageLabel = messageText
                }
                val messageModifier = androidx.compose.foundation.layout.a_2.l(modifierCompanion, 36f)
                val messageFont = sd.h_2.h(composer)
                val messageWeight = androidx.compose.ui.text.font.FontWeight.w
                val messageSize = a.a_2.O(14)
                val messageLineHeight = a.a_2.O(22)
                val messageStyle = z2.n0_2.a(
                    z2.n0_2(0L, messageSize, messageWeight, messageFont, 0L, 0, messageLineHeight, 16646105),
                    0L, 0L, null, null, null, 0L, null, a.a_2.O(22), null, 16646143,
                )
                e8_2.b(
                    messageLabel, messageModifier, textColor, 0L, null, null, 0L, k3.k(3), 0L, 0, false, 0, 0, null,
                    messageStyle, composer, ((flags shr 6) and 0x380) or 0x30, 0, 65016,
                )
                // 0x1c00000 isolates the onRetryClick slot, and 8388608 is its upper code. The
                // qg.a_2 wrapper is rebuilt when the slot reports that code or when composer.Q()
                // returned c1.n_2.a.
                val callbackChanged = (flags and 0x1c00000) == 8388608
                var onClick = composer.Q()
                if (callbackChanged || onClick === c1.n_2.a) {
                    onClick = qg.a_2(0, onRetryClick)
                    composer.n0(onClick)
                }
                // (flags shr 9) and 0xe moves the button-text slot from bits 10–12 to 1–3 for
                // v1.b_2.c, and 0x180 is ORed in for its third slot.
                v1.b_2.c(
                    buttonLabel, onClick as qx.a_2, androidx.compose.foundation.layout.d_2.b(modifierCompanion, 180f, 0.0f, 2),
                    false, false, 0.0f, 0.0f, null, composer, ((flags shr 9) and 0xe) or 0x180, 248,
                )
                composer.q(true)
            } else {
                composer.W()
                resolvedModifier = modifier
            }
            // Receives the resolved values, with defaults already applied, together with the
            // original changed and defaults.
            composer.u()?.d = qg.b_2(
                resolvedModifier, titleText, messageText, buttonLabel, textColor, surfaceColor, icon, onRetryClick,
                changed, defaults,
            )
        }

        // Visibility follows state.d, and the content ak.g_2(3, state, style) is created under key
        // -1706077572. state fills bits 1–3 and style fills 4–6, both through composer.f.
        @JvmStatic
        fun AnimatedPanel(
            state: dk.e_2,
            style: dk.c_2,
            composer: t_2,
            changed: Int,
        ) {
            composer.e0(1293965732)
            val dirty = (if (composer.f(state)) 4 else 2) or changed or (if (composer.f(style)) 32 else 16)
            if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
                androidx.compose.animation.b_2.b(
                    state.d, null, g0_2.c(null, 3), g0_2.d(null, 3), null,
                    k1.d_2.e(-1706077572, ak.g_2(3, state, style), composer), composer, 200064, 18,
                )
            } else {
                composer.W()
            }
            composer.u()?.d = ac.d_2(state, style, changed, 11)
        }

        // Reads the b flag of the values from viewModel.h() and viewModel.i(), picks the title,
        // description and button strings from them, and passes three fn.b_2 actions (forms 7, 8
        // and 9) to kg.g_2.c.
        @JvmStatic
        fun TrackerConnectButton(
            viewModel: fn.h_2,
            connectionRequired: Boolean,
            skipAllowed: Boolean,
            composer: t_2,
            changed: Int,
        ) {
            composer.e0(376476203)
            val dirty = changed or (if (composer.f(viewModel)) 4 else 2) or (if (composer.g(connectionRequired)) 32 else 16) or
                (if (composer.g(skipAllowed)) 256 else 128)
            if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                val leftConnected = (c1.b_2.m(viewModel.h(), composer, 0).value as en.c_2).b
                val rightConnected = (c1.b_2.m(viewModel.i(), composer, 0).value as en.c_2).b
                val bothConnected = leftConnected && rightConnected
                // Worked cases: both connected gives title_trackers_connected, no description and
                // button_start. Only right gives title_no_left_tracker with
                // label_connect_left_tracker. Only left gives title_no_right_tracker with
                // label_connect_right_tracker. Neither gives title_no_trackers with
                // label_connect_trackers. Every case short of both uses
                // button_skip_trackers_connection.
                val buttonRes = if (bothConnected) R.string.button_start else R.string.button_skip_trackers_connection
                val titleRes: Int
                val descriptionRes: Int?
                if (bothConnected) {
                    titleRes = R.string.title_trackers_connected
                    descriptionRes = null
                } else if (rightConnected && !leftConnected) {
                    descriptionRes = R.string.label_connect_left_tracker
                    titleRes = R.string.title_no_left_tracker
                } else if (leftConnected && !rightConnected) {
                    descriptionRes = R.string.label_connect_right_tracker
                    titleRes = R.string.title_no_right_tracker
                } else {
                    descriptionRes = R.string.label_connect_trackers
                    titleRes = R.string.title_no_trackers
                }
                val content = k1.d_2.e(-1398223931, hn.b_2(leftConnected, rightConnected), composer)
                // All three actions share one rebuild condition: the viewModel slot reads 4, or
                // composer.Q() returned c1.n_2.a.
                val viewModelChanged = (dirty and 0xe) == 4
                val empty = c1.n_2.a
                var primary = composer.Q()
                if (viewModelChanged || primary === empty) {
                    primary = fn.b_2(viewModel, 7)
                    composer.n0(primary)
                }
                val primaryAction = primary as qx.a_2
                var secondary = composer.Q()
                if (viewModelChanged || secondary === empty) {
                    secondary = fn.b_2(viewModel, 8)
                    composer.n0(secondary)
                }
                val secondaryAction = secondary as qx.a_2
                var optional = composer.Q()
                if (viewModelChanged || optional === empty) {
                    optional = fn.b_2(viewModel, 9)
                    composer.n0(optional)
                }
                val optionalAction = optional as qx.a_2
                // The third action is passed only when connectionRequired is false, both trackers
                // are connected, or skipAllowed is true; otherwise null goes in its place.
                // Example: connectionRequired true, one tracker connected and skipAllowed false
                // gives null.
                kg.g_2.c(
                    titleRes, descriptionRes, null, buttonRes, null, false, content, primaryAction, secondaryAction,
                    if (!connectionRequired || bothConnected || skipAllowed) optionalAction else null,
                    null, null, null, false, null, composer, 1769472, 0, 63636,
                )
            } else {
                composer.W()
            }
            composer.u()?.d = gl.l_2(viewModel, connectionRequired, skipAllowed, changed)
        }

        // Passes an onBack lambda to gu.f_2.a and chooses the body from the load state in
        // state.a.k_2. It always passes an al.f_2(21, state) handler to q0_2.a at the end.
        @JvmStatic
        fun ScreenContent(
            state: fm.b_2,
            composer: t_2,
            changed: Int,
        ) {
            composer.e0(-157800074)
            val dirty = changed or (if (composer.f(state)) 4 else 2)
            if (composer.T(dirty and 1, (dirty and 3) != 2)) {
                val stateFlags = dirty and 0xe
                val stateChanged = stateFlags == 4
                var onBack = composer.Q()
                val empty = c1.n_2.a
                // fm.c_2 forms in use: 0 here for onBack and 1 for onRetry, with 2 and 3 in
                // ConnectionStatusCard.
                if (stateChanged || onBack === empty) {
                    onBack = fm.c_2(state, 0)
                    composer.n0(onBack)
                }
                gu.f_2.a(false, onBack as qx.a_2, composer, 0, 1)
                // An h2_2 state shows ErrorDialog with only a message and a retry action, and
                // defaults 123 let it fill in everything else. The wg.i2_2.a state shows
                // ContentLoader. Any other value, null included, adds nothing here.
                val loadState = c1.b_2.m(state.a.k_2, composer, 0).value as k2_2?
                if (loadState is h2_2) {
                    composer.c0(-1322007420)
                    val message = s5.n_2.r(R.string.error_loading_data, composer)
                    var onRetry = composer.Q()
                    if (stateChanged || onRetry === empty) {
                        onRetry = fm.c_2(state, 1)
                        composer.n0(onRetry)
                    }
                    ErrorDialog(null, null, message, null, 0L, 0L, 0, onRetry as qx.a_2, composer, 0, 123)
                    composer.q(false)
                } else if (loadState == wg.i2_2.a) {
                    composer.c0(-1322002198)
                    // Forwards only the state slot, dirty and 0xe, so ContentLoader sees the same
                    // code for state.
                    ContentLoader(state, composer, stateFlags)
                    composer.q(false)
                } else {
                    composer.c0(-1322001030)
                    composer.q(false)
                }
                var onEvent = composer.Q()
                if (stateChanged || onEvent === empty) {
                    onEvent = al.f_2(21, state)
                    composer.n0(onEvent)
                }
                q0_2.a(onEvent as qx.k, composer, 0)
            } else {
                composer.W()
            }
            composer.u()?.d = fm.i_2(state, changed, 0)
        }

        // Uses the same three-slot layout as RenderOptionRow, but the first slot belongs to the
        // fixed box scope b_2.a rather than to a parameter. LayoutSection passes 6 there, so on
        // its calls that slot is never taken from the composer.
        @JvmStatic
        fun ContentBody(
            viewModel: fm.l_2,
            enabled: Boolean,
            composer: t_2,
            changed: Int,
        ) {
            composer.e0(-1016449588)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            var dirty = if ((changed and 6) == 0) (if (composer.f(boxScope)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) composer.f(viewModel) else composer.h(viewModel)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(enabled)) 256 else 128)
            }
            if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                val modifier = boxScope.a(o1.n_2.a, o1.c_2.y)
                val invalid = (dirty and 0x70) == 32 || (dirty and 0x40) != 0 && composer.h(viewModel)
                var onClick = composer.Q()
                if (invalid || onClick === c1.n_2.a) {
                    // fm.e_2 form 1 here and form 0 in RenderOptionRow, each rebuilt under the
                    // same viewModel slot test.
                    onClick = fm.e_2(viewModel, 1)
                    composer.n0(onClick)
                }
                e3_2.a(onClick as qx.a_2, modifier, false, k1.d_2.e(-1370076752, ee.b_2(enabled, 1), composer), composer, 24576, 12)
            } else {
                composer.W()
            }
            composer.u()?.d = fm.h_2(viewModel, enabled, changed, 0)
        }

        // A box sized with scope.b() that shows the player view when player.r is present. After
        // it, the box holds ContentBody when the player's load state equals wg.i2_2.a, or the step
        // image through StatusIcon otherwise.
        @JvmStatic
        fun LayoutSection(
            scope: androidx.compose.foundation.layout.c_2,
            viewModel: fm.l_2,
            enabled: Boolean,
            composer: t_2,
            changed: Int,
        ) {
            composer.e0(-1316680902)
            var dirty = if ((changed and 6) == 0) (if (composer.f(scope)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) composer.f(viewModel) else composer.h(viewModel)) 32 else 16)
            }
            val flags = if ((changed and 0x180) == 0) dirty or (if (composer.g(enabled)) 256 else 128) else dirty
            if (composer.T(flags and 1, (flags and 0x93) != 146)) {
                val stepState = c1.b_2.m(viewModel.l, composer, 0)
                val player = viewModel.n
                val loadState = c1.b_2.m(player.s as s00.o1_2, composer, 0)
                var cached = composer.Q()
                val empty = c1.n_2.a
                // The ai.k holder is created only when composer.Q() returns c1.n_2.a. Unlike the
                // lambdas, it is not rebuilt when parameters change.
                if (cached === empty) {
                    cached = ai.k()
                    composer.n0(cached)
                }
                val holder = cached as ai.k
                val modifierCompanion = o1.n_2.a
                val boxModifier = androidx.compose.foundation.layout.d_2.g(
                    androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f),
                    scope.b(),
                )
                val boxPolicy = b0.n_2.d(o1.c_2.q, false)
                val boxHash = composer.T.hashCode()
                val boxLocals = composer.l()
                val boxMaterialized = o1.a_2.c(composer, boxModifier)
                val constructor = o2.j.b
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                c1.b_2.A(composer, boxPolicy, o2.j.g)
                c1.b_2.A(composer, boxLocals, o2.j.f)
                val setHash = o2.j.i
                if (composer.S || composer.Q() != boxHash) {
                    s0.f_2.q(boxHash, composer, boxHash, setHash)
                }
                c1.b_2.A(composer, boxMaterialized, o2.j.d)
                val exoPlayer = player.r as i0_2?
                if (exoPlayer == null) {
                    composer.c0(649137623)
                } else {
                    composer.c0(649137624)
                    val playerModifier = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
                    // `or` on Booleans evaluates both sides, so composer.h runs for both holder
                    // and exoPlayer every time. The update lambda t0_2(12, holder, exoPlayer) is
                    // rebuilt when either call returns true.
                    val invalid = composer.h(holder) or composer.h(exoPlayer)
                    var onUpdate = composer.Q()
                    if (invalid || onUpdate === empty) {
                        onUpdate = t0_2(12, holder, exoPlayer)
                        composer.n0(onUpdate)
                    }
                    zf.i_2.w(playerModifier, exoPlayer, false, 0, onUpdate as qx.k, null, composer, 390, 88)
                }
                composer.q(false)
                if (loadState.value == wg.i2_2.a) {
                    composer.c0(-1364521118)
                    // Forwards the viewModel (0x70) and enabled (0x380) slots unchanged and puts 6
                    // in the first slot, which makes ContentBody skip its own box-scope check.
                    ContentBody(viewModel, enabled, composer, (flags and 0x70) or 6 or (flags and 0x380))
                    composer.q(false)
                } else {
                    composer.c0(649599338)
                    val step = stepState.value as zl.b_2?
                    val imageRes = step?.c
                    // A step without a c value shows no image. Otherwise c is converted with
                    // toInt() and drawn by StatusIcon.
                    if (imageRes == null) {
                        composer.c0(649599337)
                    } else {
                        composer.c0(649599338)
                        StatusIcon(imageRes.toInt(), composer, 0)
                    }
                    composer.q(false)
                    composer.q(false)
                }
                composer.q(true)
            } else {
                composer.W()
            }
            composer.u()?.d = fm.d_2(scope, viewModel, enabled, changed, 0)
        }

        // A single slot for imageRes, taken through composer.d; that slot, dirty and 0xe, is
        // passed on to y8.i_2.q. The image uses d_2.d(…, 1.0f) and m2.i_2.b.
        @JvmStatic
        fun StatusIcon(
            imageRes: Int,
            composer: t_2,
            changed: Int,
        ) {
            composer.e0(-474468748)
            val dirty = (if (composer.d(imageRes)) 4 else 2) or changed
            if (composer.T(dirty and 1, (dirty and 3) != 2)) {
                sc.d_2.d(
                    y8.i_2.q(imageRes, composer, dirty and 0xe), null,
                    androidx.compose.foundation.layout.d_2.d(o1.n_2.a, 1.0f), null, m2.i_2.b, 0.0f, null, composer,
                    25008, 104,
                )
            } else {
                composer.W()
            }
            composer.u()?.d = fm.g_2(imageRes, changed, 0)
        }

        // A box with a top-aligned row of per-round cells and a total cell, plus an "OUTPUT BY
        // ROUND" label. The seven slots, in order, are currentRound (4/2), stats, comparison,
        // listener, enabled, showTotal and dimens (1048576/524288).
        @JvmStatic
        fun RoundScoreTable(
            currentRound: Int,
            stats: j1_2,
            comparison: j1_2?,
            listener: ci.l_2,
            enabled: Boolean,
            showTotal: Boolean,
            dimens: ci.g_2,
            composer: t_2,
            changed: Int,
        ) {
            val summary = stats.c
            val rounds = summary.c
            composer.e0(1100293490)
            val dirty = changed or (if (composer.d(currentRound)) 4 else 2) or (if (composer.h(stats)) 32 else 16) or
                (if (composer.h(comparison)) 256 else 128) or (if (composer.f(listener)) 2048 else 1024) or
                (if (composer.g(enabled)) 16384 else 8192) or (if (composer.g(showTotal)) 131072 else 65536) or
                (if (composer.f(dimens)) 1048576 else 524288)
            // 0x92493 covers bit 0 and the lower bit of each of the seven slots. Equality with
            // 599186 means every slot holds its lower code and bit 0 is clear.
            if (composer.T(dirty and 1, (dirty and 0x92493) != 599186)) {
                val modifierCompanion = o1.n_2.a
                val boxModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
                val boxPolicy = b0.n_2.d(o1.c_2.q, false)
                val boxHash = composer.T.hashCode()
                val boxLocals = composer.l()
                val boxMaterialized = o1.a_2.c(composer, boxModifier)
                val constructor = o2.j.b
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                val setMeasurePolicy = o2.j.g
                c1.b_2.A(composer, boxPolicy, setMeasurePolicy)
                val setLocals = o2.j.f
                c1.b_2.A(composer, boxLocals, setLocals)
                val setHash = o2.j.i
                if (composer.S || composer.Q() != boxHash) {
                    s0.f_2.q(boxHash, composer, boxHash, setHash)
                }
                val setModifier = o2.j.d
                c1.b_2.A(composer, boxMaterialized, setModifier)
                val topCenter = o1.c_2.u
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val rowModifier = boxScope.a(modifierCompanion, topCenter)
                val rowAlignment = o1.c_2.A
                val rowPolicy = c1_2.a(b0.i_2.a, rowAlignment, composer, 48)
                val rowHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val rowMaterialized = o1.a_2.c(composer, rowModifier)
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                c1.b_2.A(composer, rowPolicy, setMeasurePolicy)
                c1.b_2.A(composer, rowLocals, setLocals)
                if (composer.S || composer.Q() != rowHash) {
                    s0.f_2.q(rowHash, composer, rowHash, setHash)
                }
                c1.b_2.A(composer, rowMaterialized, setModifier)
                // (dirty shr 3) and 0x7e moves stats and comparison from bits 4–9 to 1–6 for
                // a.a_2.g. (dirty shr 12) and 0x380 moves dimens from bits 19–21 to 7–9.
                a.a_2.g(stats, comparison, dimens, composer, ((dirty shr 3) and 0x7e) or ((dirty shr 12) and 0x380))
                val roundSpacing = dimens.c()
                // ai.c_2.a is called with each spacing before that spacing is used for a d_2.s
                // spacer; the same pairing comes before the total cell and the label padding.
                ai.c_2.a(roundSpacing, composer)
                b0.c_2.b(composer, androidx.compose.foundation.layout.d_2.s(modifierCompanion, roundSpacing))
                composer.c0(1987188709)
                // One cell is drawn per round in stats. Comparison rounds are read at the same
                // index, so a comparison must have at least as many rounds as stats, or the lookup
                // throws. Example: currentRound 2 with three rounds shows R1 with values, R2
                // marked current and R3 as dashes in uh.c_2.v.
                for (index in rounds.indices) {
                    var comparisonText = "\u2013"
                    val round = rounds[index] as i3
                    val comparisonRounds = comparison?.c?.c
                    val comparisonRound = if (comparisonRounds != null) comparisonRounds[index] as i3 else null
                    val roundNumber = index + 1
                    val upcoming = roundNumber > currentRound
                    val isCurrent = roundNumber == currentRound
                    val roundValue = round.c
                    val leftText = if (roundValue == null || upcoming) "\u2013" else roundValue
                    if (comparisonRound != null) {
                        val comparisonValue = comparisonRound.c
                        if (comparisonValue != null && !upcoming) {
                            comparisonText = comparisonValue
                        }
                    }
                    // A round's b flag picks zf.v_2.LEFT.q for the stats side, and
                    // comparisonRound.b picks RIGHT.q, but only for rounds already reached. Every
                    // other case uses uh.c_2.v.
                    val leftColor = if (!upcoming && round.b) zf.v_2.LEFT.q else uh.c_2.v
                    val rightColor = if (!upcoming && comparisonRound != null && comparisonRound.b) zf.v_2.RIGHT.q else uh.c_2.v
                    // (dirty shl 12) and 0xe000000 moves enabled from bits 13–15 to 25–27. (dirty
                    // shl 18) and 0x70000000 moves listener from 10–12 to 28–30. (dirty shr 18)
                    // and 0xe moves dimens from 19–21 to bits 1–3 of the second mask.
                    android.support.v4.media.session.b_2.j(
                        m.d_2.g("R", roundNumber), leftText, if (comparisonRound != null) comparisonText else null,
                        leftColor, rightColor, isCurrent, true, enabled, listener, dimens, composer,
                        ((dirty shl 12) and 0xe000000) or 0xc00000 or ((dirty shl 18) and 0x70000000),
                        (dirty shr 18) and 0xe, 2,
                    )
                }
                composer.q(false)
                val totalSpacing = dimens.l()
                ai.c_2.a(totalSpacing, composer)
                b0.c_2.b(composer, androidx.compose.foundation.layout.d_2.s(modifierCompanion, totalSpacing))
                // With showTotal false, both totals show "–". A null comparison passes null as the
                // second total, just as round cells pass null when no comparison round exists.
                val totalText = if (showTotal) summary.d else "\u2013"
                val totalComparisonText = if (comparison == null) null else if (showTotal) comparison.c.d else "\u2013"
                android.support.v4.media.session.b_2.j(
                    "Total", totalText, totalComparisonText,
                    if (showTotal && summary.b) zf.v_2.LEFT.q else uh.c_2.v,
                    if (showTotal && comparison != null && comparison.c.b) zf.v_2.RIGHT.q else uh.c_2.v,
                    false, false, enabled, listener, dimens, composer,
                    ((dirty shl 12) and 0xe000000) or 6 or ((dirty shl 18) and 0x70000000),
                    (dirty shr 18) and 0xe, 194,
                )
                composer.q(true)
                val labelModifier = boxScope.a(modifierCompanion, o1.c_2.r)
                val labelPadding = dimens.R()
                ai.c_2.a(labelPadding, composer)
                e8_2.b(
                    "OUTPUT BY ROUND",
                    androidx.compose.foundation.layout.a_2.p(labelModifier, 0.0f, labelPadding, 0.0f, 0.0f, 13),
                    uh.c_2.v, ai.c_2.b(dimens.L(), composer), null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 390, 0, 131056,
                )
                composer.q(true)
            } else {
                composer.W()
            }
            composer.u()?.d = ci.k(currentRound, stats, comparison, listener, enabled, showTotal, dimens, changed)
        }

        // Four slots: value, progress, color and style. 0x493 covers bit 0 and the lower bit of
        // each slot, and 1170 means all lower codes. The bar is a b0.c_2.a box of height 10
        // through d_2.g, with content dk.f_2(style, value, progress, color).
        @JvmStatic
        fun ScoreBar(
            value: Int,
            progress: Float,
            color: Long,
            style: dk.c_2,
            composer: t_2,
            changed: Int,
        ) {
            composer.e0(1356758366)
            val dirty = (if (composer.d(value)) 4 else 2) or changed or (if (composer.c(progress)) 32 else 16) or
                (if (composer.e(color)) 256 else 128) or (if (composer.f(style)) 2048 else 1024)
            if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
                val modifier = androidx.compose.foundation.layout.d_2.e(o1.n_2.a, 1.0f)
                val height = 10f
                ai.c_2.a(height, composer)
                b0.c_2.a(
                    androidx.compose.foundation.layout.d_2.g(modifier, height), null, false,
                    k1.d_2.e(-2025046348, dk.f_2(style, value, progress, color), composer), composer, 3072, 6,
                )
            } else {
                composer.W()
            }
            composer.u()?.d = dk.g_2(value, progress, color, style, changed)
        }

        // Resolves styles by name from the styles map and merges them with b8.h_2.a. No style and
        // no names gives null. No style and one name gives styles[name] itself, possibly null. No
        // style and several names gives a new b8.h_2 merged in name order. A given style is
        // changed in place by each named entry and returned, and an empty names array returns
        // style as passed.
        @JvmStatic
        fun mergeStyles(
            style: b8.h_2?,
            names: Array<String>?,
            styles: Map<String, b8.h_2?>,
        ): b8.h_2? {
            if (style == null) {
                if (names == null) {
                    return null
                }
                if (names.size == 1) {
                    // The shared map entry is returned as is, so a caller that changes it also
                    // changes the style held in the map.
                    return styles[names[0]]
                }
                if (names.size > 1) {
                    val merged = b8.h_2()
                    for (name in names) {
                        // A name missing from the map passes null to merged.a.
                        merged.a(styles[name])
                    }
                    return merged
                }
            } else {
                if (names != null && names.size == 1) {
                    style.a(styles[names[0]])
                    return style
                }
                if (names != null && names.size > 1) {
                    for (name in names) {
                        style.a(styles[name])
                    }
                }
            }
            return style
        }

        // Returns the one jt.a_2 kept in registry.c under the class name of jt.a_2, creating it
        // with this context on first use. Later calls get that same instance, even when they pass
        // a different context.
        @JvmStatic
        fun getOrCreateInstance(
            registry: jt.b_2,
            context: Context,
        ): jt.a_2 =
            synchronized(registry.c as ConcurrentHashMap<*, *>) {
                // Lookup and creation happen under one lock on the map, so two callers here cannot
                // both construct an instance. putIfAbsent also keeps any instance inserted by code
                // that writes without taking this lock.
                val key = jt.a_2::class.java.name
                val cache = registry.c as ConcurrentHashMap<String, Any>
                var instance = cache[key]
                if (instance == null) {
                    instance = jt.a_2(context)
                    val existing = cache.putIfAbsent(key, instance)
                    if (existing != null) {
                        instance = existing
                    }
                }
                instance as jt.a_2
            }

        // Builds a path from group up to the root. Each entry pairs reader.a.f(group) with the
        // anchor of the child visited before it, and the starting group pairs with the anchor
        // argument. Example: group 7 with parent 3 and no grandparent yields (f(7), anchor) and
        // then (f(3), a(7)).
        @JvmStatic
        fun buildReaderPath(
            reader: i2_2,
            group: Int,
            anchor: Int?,
        ): ArrayList<*> {
            var data: Any? = anchor
            val path: dz.c_2 = n1.h_2(reader)
            var current = group
            var parent = reader.q(current)
            var groupAnchor = reader.a(current)
            // A negative parent from reader.q ends the walk once the current group has been
            // recorded.
            while (current >= 0) {
                path.c(reader.a.f(current), data)
                if (parent >= 0) {
                    val parentAnchor = reader.a(parent)
                    val grandParent = reader.q(parent)
                    data = groupAnchor
                    groupAnchor = parentAnchor
                    current = parent
                    parent = grandParent
                    continue
                }
                current = parent
                data = groupAnchor
            }
            return path.q
        }

        @JvmStatic
        fun contentTypeOf(
            value: String,
        ): p1.e_2 = p1.e_2(z_2.X(value))

        // Each other format is applied to its own fresh builder.p() and captured as a c10.f_2; the
        // primary is built last. The c10.b_2 node appended through builder.a().f keeps the
        // otherFormats order.
        @JvmStatic
        fun sendFormats(
            builder: a10.b_2,
            otherFormats: Array<qx.k>,
            primaryFormat: qx.k,
        ) {
            val list = ArrayList<c10.f_2>(otherFormats.size)
            for (format in otherFormats) {
                val nested = builder.p()
                format.invoke(nested)
                list.add(c10.f_2(nested.a().r))
            }
            val primary = builder.p()
            primaryFormat.invoke(primary)
            builder.a().f(c10.b_2(c10.f_2(primary.a().r), list))
        }

        // Builds the nested format first, then appends a c10.p_2 that pairs defaultValue with it.
        @JvmStatic
        fun sendNamedFormat(
            builder: a10.b_2,
            defaultValue: String,
            format: qx.k,
        ) {
            val structure = builder.a()
            val nested = builder.p()
            format.invoke(nested)
            structure.f(c10.p_2(defaultValue, c10.f_2(nested.a().r)))
        }

        // Wraps builder.a().r as it stands at the time of the call.
        @JvmStatic
        fun getFormatList(
            builder: a10.b_2,
        ): c10.d_2 = c10.d_2(builder.a().r)

        // Joins a new and an old string with the bullet-separated resource, old first. A null new
        // string becomes "". The old string passes through r0_2.C, and a null result also becomes
        // "". If either side is empty, the other is returned alone, so two nulls give "". Example:
        // new "B" with an old text that r0_2.C returns as "A" fills the resource with "A" then
        // "B".
        @JvmStatic
        fun formatBulletPair(
            res: Resources,
            newStr: String?,
            oldStr: String?,
        ): String {
            val first = newStr ?: ""
            val second = r0_2.C(oldStr) ?: ""
            if (first.isEmpty()) {
                return second
            }
            if (second.isEmpty()) {
                return first
            }
            return res.getString(R.string.label_two_strings_bullet_separated, second, first)
        }

        // Walks parents like buildReaderPath, but over a writer. Returns an empty list when
        // writer.w is set or writer.p() is 0.
        @JvmStatic
        fun getPathIndices(
            writer: m2_2,
            anchor: Int?,
            group: Int,
            parent: Int?,
        ): List<*> {
            var data: Any? = anchor
            if (!writer.w && writer.p() != 0) {
                val path: dz.c_2 = n1.h_2(writer)
                var current = group
                var parentIndex: Int
                // The parent comes from the argument if given, else from writer.v, and when that
                // is negative, from writer.D(writer.b, group).
                if (parent != null) {
                    parentIndex = parent
                } else {
                    parentIndex = writer.v
                    if (parentIndex < 0) {
                        parentIndex = writer.D(writer.b, current)
                    }
                }
                // Without an anchor, the starting entry's data is computed as writer.i minus
                // writer.M(writer.b, writer.r(group)), plus the b of the d0_2 found through
                // writer.s_3 for the group, or 0 when there is none. Example: i of 10 and M of 4
                // with no entry gives 6.
                if (anchor == null) {
                    val base = writer.i - writer.M(writer.b, writer.r(current))
                    val offset = (writer.s_3?.b(current) as d0_2?)?.b ?: 0
                    data = base + offset
                }
                while (current >= 0) {
                    path.c(writer.N(current), data)
                    // The next entry up receives writer.b of the group just recorded, the same
                    // child-anchor pairing that buildReaderPath uses.
                    data = writer.b(current)
                    if (parentIndex >= 0) {
                        val next = writer.D(writer.b, parentIndex)
                        current = parentIndex
                        parentIndex = next
                        continue
                    }
                    // A negative parentIndex ends the walk once the current group has been
                    // recorded.
                    current = parentIndex
                }
                return path.q
            }
            return emptyList<Any>()
        }
    }
}
