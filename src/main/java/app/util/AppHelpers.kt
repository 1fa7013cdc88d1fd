@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.util

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.onboarding5.TutorialProgress
import app.ui.helpers.fontFamily
import app.scaling.scaledSp
import kotlinx.coroutines.flow.StateFlow
import android.content.Context
import android.content.res.Resources
import android.os.Process
import android.view.KeyEvent
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.input.key.Key
import app.dispatch.t0_2
import app.dispatch2.i0_2
import app.remote2.RemoteSerializerProvider
import app.runtime.i2_2
import app.runtime.m2_2
import app.ui.util.c0_2
import app.util2.q0_2
import app.workout2.h2_2
import app.workout2.i3
import app.workout2.j1_2
import app.workout2.k2_2
import ax.i_2
import c10.h_2
import com.cynenix.android.R
import com.cynenix.remote.common.message.RemoteMessage
import com.squareup.moshi.JsonAdapter
import dy.o_2
import gestures.SpecProvider
import gy.j
import gy.v_2
import io.ktor.http.BadContentTypeFormatException
import io.ktor.http.ContentType
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.reference
import androidx.compose.runtime.referenceKey
import io.ktor.http.parseHeaderValue
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.alternativeParsing

import kotlinx.datetime.format.optional
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.xml.namespace.QName
import jy.n_2
import kotlin.math.pow
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectAnnotationSource
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import oz.f_2
import pr.q
import r.d0_2
import u0.e3_2
import u10.g_2

/**
 * Base of the gesture exercises (gestures.Parry, Block, ...), each of which supplies its spec; the companion holds
 * shared helpers and composables that the shrinker merged here.
 */
/** The argument types that an annotation visitor takes as plain values. */
private val TYPES_ELIGIBLE_FOR_SIMPLE_VISIT: Set<Class<*>> = setOf(
    Integer::class.java, Character::class.java, java.lang.Byte::class.java, java.lang.Long::class.java,
    java.lang.Short::class.java, java.lang.Boolean::class.java, java.lang.Double::class.java, java.lang.Float::class.java,
    IntArray::class.java, CharArray::class.java, ByteArray::class.java, LongArray::class.java, ShortArray::class.java,
    BooleanArray::class.java, DoubleArray::class.java, FloatArray::class.java, Class::class.java, String::class.java,
)

abstract class AppHelpers : SpecProvider {

    companion object {

        const val INITIAL_STATE = 0

        const val INITIAL_FLAGS = 0

        @JvmStatic
        fun fromString(
            value: String,
        ): hw.d_2 = hw.d_2(value)

        @JvmStatic
        fun transform(
            builder: DateTimeFormatBuilder,
            value: String,
        ) {
            builder.chars(value)
        }

        @JvmStatic
        fun checkArgument(
            message: String?,
            value: Boolean,
        ) {
            if (!value) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkNonNegative(
            value: Int,
        ) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun requireNonNull(
            value: Any?,
            message: String?,
        ) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun toClassLiteral(
            klass: Class<*>,
        ): ClassLiteralValue {
            // Peels array dimensions off one level at a time, so for example int[][] yields
            // dimensions = 2 with current = int. The element class is then resolved on its own.
            var dimensions = 0
            var current: Class<*> = klass
            while (current.isArray) {
                dimensions++
                current = current.componentType
            }
            // void becomes the Unit class with the dimension count unchanged. Other primitives are
            // looked up by their JVM name through rz.c_2.
            if (current.isPrimitive) {
                if (current == Void.TYPE) {
                    val unitFqName = StandardNames.FqNames.unit.toSafe()
                    val classId = ClassId.topLevel(unitFqName)
                    return ClassLiteralValue(classId, dimensions)
                }
                val primitiveType = JvmPrimitiveType.get(current.name).primitiveType
                // A primitive array is named by its dedicated array class, such as an int array
                // type, which already accounts for one dimension. That is why one is subtracted:
                // int[][] becomes an int-array class with one remaining dimension.
                if (dimensions > 0) {
                    val arrayFqName = primitiveType.arrayTypeFqName
                    val classId = ClassId.topLevel(arrayFqName)
                    return ClassLiteralValue(classId, dimensions - 1)
                }
                val typeFqName = primitiveType.typeFqName
                val classId = ClassId.topLevel(typeFqName)
                return ClassLiteralValue(classId, dimensions)
            }
            // Non-primitive classes are passed through the Java-to-Kotlin class map first. When
            // the map has no entry, the plain class id is used unchanged.
            val classId = ReflectClassUtilKt.getClassId(current)
            val mapped = JavaToKotlinClassMap.INSTANCE.mapJavaToKotlin(classId.asSingleFqName())
            return ClassLiteralValue(mapped ?: classId, dimensions)
        }

        // Bit 1 of flags appends the return type, bit 2 prefixes the name.
        @JvmStatic
        fun computeJvmDescriptor(
            function: FunctionDescriptor,
            flags: Int,
        ): String {
            // flags = 3 produces a full descriptor with both name and return type, for example
            // "foo(I)V". flags = 0 yields only the parenthesised parameter list.
            val withReturnType = (flags and 1) != 0
            val withName = (flags and 2) != 0
            return kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt.computeJvmDescriptor(function, withReturnType, withName)
        }

        @JvmStatic
        fun computeJvmSignature(
            callable: CallableDescriptor,
        ): String? = kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt.computeJvmSignature(callable)

        // An IntArray is widened element by element into a new LongArray. A LongArray is returned
        // as the same instance without copying, and any other input, including null, yields null.
        @JvmStatic
        fun toLongArray(
            items: Serializable?,
        ): LongArray? =
            when (items) {
                is IntArray -> LongArray(items.size) { items[it].toLong() }
                is LongArray -> items
                else -> null
            }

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

        @JvmStatic
        fun createThreadPool(
            threadName: String,
            threadPriority: Int,
            keepCoreThread: Boolean,
        ): ThreadPoolExecutor {
            // A single worker thread runs tasks, so all submitted tasks execute one after another
            // in submission order. With keepCoreThread false the core size is 0, so the thread
            // exits after 30 idle seconds and is recreated on demand.
            val corePoolSize = if (keepCoreThread) 1 else 0
            val maximumPoolSize = 1
            val keepAliveTime = 30L

            // The queue is bounded at 128 tasks. With the maximum pool size pinned at 1, a 129th
            // pending task is refused and goes to the default rejection handler, which throws
            // RejectedExecutionException.
            val executor =
                ThreadPoolExecutor(
                    corePoolSize,
                    maximumPoolSize,
                    keepAliveTime,
                    TimeUnit.SECONDS,
                    LinkedBlockingQueue(128),
                    ThreadFactory { runnable ->
                        Thread({
                            Process.setThreadPriority(threadPriority)
                            runnable.run()
                        }, threadName)
                    },
                )

            return executor
        }

        @JvmStatic
        fun blendColors(
            fraction: Float,
            startColor: Int,
            endColor: Int,
        ): Int {
            // Equal colours or a fraction at or below 0 return the start colour untouched, so no
            // rounding drift from the linear round trip can creep in. A fraction at or above 1
            // likewise returns the end colour exactly.
            if (startColor == endColor || fraction <= 0f) {
                return startColor
            }
            if (fraction >= 1f) {
                return endColor
            }

            // Channels are unpacked from ARGB order: alpha in bits 24-31, red 16-23, green 8-15,
            // blue 0-7, each scaled to 0..1. For example 0x80FF0000 gives alpha 128/255 ≈ 0.502,
            // red 1.0, green 0, blue 0.
            val startAlpha = (startColor shr 24 and 0xFF) / 255f
            val startRed = (startColor shr 16 and 0xFF) / 255f
            val startGreen = (startColor shr 8 and 0xFF) / 255f
            val startBlue = (startColor and 0xFF) / 255f
            val endRed = (endColor shr 16 and 0xFF) / 255f
            val endGreen = (endColor shr 8 and 0xFF) / 255f
            val endBlue = (endColor and 0xFF) / 255f
            val endAlpha = (endColor shr 24 and 0xFF) / 255f

            // Colour channels are interpolated in linear light rather than on raw sRGB values. A
            // plain sRGB average of black and white gives 0.5, which looks too dark; in linear
            // space the midpoint is 0.5 linear, which converts back to about 0.735 sRGB, or 188
            // out of 255.
            val startLR = srgbToLinear(startRed)
            val startLG = srgbToLinear(startGreen)
            val startLB = srgbToLinear(startBlue)
            val endLR = srgbToLinear(endRed)
            val endLG = srgbToLinear(endGreen)
            val endLB = srgbToLinear(endBlue)

            // Alpha is not gamma-encoded, so it is blended directly without conversion. The same
            // interpolation is used for alpha and for each linear channel.
            val resultAlpha = (endAlpha - startAlpha) * fraction + startAlpha
            val resultRed = (endLR - startLR) * fraction + startLR
            val resultGreen = (endLG - startLG) * fraction + startLG
            val resultBlue = (endLB - startLB) * fraction + startLB

            val finalRgbR = linearToSrgb(resultRed)
            val finalRgbG = linearToSrgb(resultGreen)
            val finalRgbB = linearToSrgb(resultBlue)

            // Each blended channel is scaled back to 0..255, rounded, and shifted into place. An
            // alpha of 255 shifted left by 24 sets the sign bit, so fully opaque results come out
            // as negative Ints, which is the normal encoding for ARGB colours.
            val argb =
                (
                    Math.round(resultAlpha * 255) shl 24
                    ) or
                    (Math.round(finalRgbR * 255) shl 16) or
                    (Math.round(finalRgbG * 255) shl 8) or
                    Math.round(finalRgbB * 255)

            return argb
        }

        // Converts one sRGB component in 0..1 to linear light using the piecewise sRGB transfer
        // curve. Below the 0.04045 threshold the curve is a straight line, for example 0.02 /
        // 12.92 ≈ 0.00155. Above it a 2.4 power is used, for example 0.5 maps to about 0.214.
        @JvmStatic
        fun srgbToLinear(
            component: Float,
        ): Float = if (component <= 0.04045f) {
            component / 12.92f
        } else {
            ((component + 0.055f) / 1.055f).pow(2.4f)
        }

        // Inverse of srgbToLinear. Linear values at or below 0.0031308 are multiplied by 12.92;
        // larger values use 1.055 · v^(1/2.4) − 0.055, for example 0.214 maps back to about 0.5.
        // The two thresholds correspond to each other: 0.0031308 × 12.92 ≈ 0.04045.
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
            reader: SlotReader,
            key: MovableContent<*>,
            start: Int,
            end: Int,
        ): Int? {
            // The group table is a flat IntArray with five slots per group. Slot 3 of a group
            // holds its size counted in groups, so index + size is the index just past the group
            // and all of its descendants. For example, a group at index 4 with size 3 spans
            // indices 4, 5 and 6, and scanning resumes at 7.
            var index = start
            while (true) {
                if (index >= end) {
                    return null
                }
                val groupEnd = reader.groupSize(index) + index
                // A match needs all three conditions to hold: an object key, the reference key 206,
                // and the reference object as that key. Only after that is slot 0 of the group's data
                // cast to a movable content reference and compared with the key; any other data type
                // simply fails to match.
                if (reader.hasObjectKey(index) && reader.groupKey(index) == referenceKey && reader.groupObjectKey(index) == reference) {
                    val data = reader.groupGet(index, 0) as? MovableContentStateReference
                    if (data != null && data.content == key) {
                        return index
                    }
                }
                // Recursion only descends into groups that contain a mark. It searches
                // children in [index + 1, groupEnd), so a match nested inside a group is found
                // before any sibling that follows that group.
                if (reader.containsMark(index)) {
                    val nested = findGroupIndex(reader, key, index + 1, groupEnd)
                    if (nested != null) {
                        return nested
                    }
                }
                // Jumping to groupEnd skips the whole subtree, so each group is visited at most
                // once. The loop ends with null when the scan reaches the end of the range.
                index = groupEnd
            }
        }

        @JvmStatic
        fun contentTypeHints(
            contentType: p1.l_2,
        ): Array<String> = ((contentType as p1.e_2).b as Collection<String>).toTypedArray()

        @JvmStatic
        fun handlePlayerState(
            player: q,
            playbackState: Int,
            playWhenReady: Boolean,
        ) {
            // While the player is in PLAYING_ADS, playback state callbacks are ignored entirely,
            // so the ad flow keeps control of the player's state.
            if (player.c == pr.n_2.PLAYING_ADS) {
                return
            }
            // playbackState follows the common player convention: 1 is idle, 2 is buffering, 3 is
            // ready and 4 is ended, as the log lines state.
            when (playbackState) {
                1 -> {
                    or.b_2.a("PlayerUtils", "entering IDLE")
                    if (player.c in arrayOf(pr.n_2.PLAY, pr.n_2.PLAYING)) {
                        player.c()
                    }
                }
                2 -> {
                    or.b_2.a("PlayerUtils", "entering BUFFERING")
                    val current = player.c
                    // Buffering is reported only once per stall. Nothing is emitted while already
                    // in BUFFERING, REBUFFERING or SEEKED, or while flag t is set.
                    if (current !in arrayOf(pr.n_2.BUFFERING, pr.n_2.REBUFFERING, pr.n_2.SEEKED) && !player.t) {
                        // A stall during PLAYING becomes REBUFFERING with event 9. Any other state
                        // becomes BUFFERING with event 14. The early return keeps the two events
                        // exclusive.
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
                    // A seek completing is handled first, before the play or pause decision is
                    // made, so both steps can run on the same ready callback.
                    if (player.c == pr.n_2.SEEKING) {
                        player.f()
                    }
                    if (playWhenReady) {
                        player.e()
                        return
                    }
                    if (player.c != pr.n_2.PAUSED) {
                        player.c()
                    }
                }
                4 -> {
                    or.b_2.a("PlayerUtils", "entering ENDED")
                    // Event 4 is sent before event 0, and the state is only set to ENDED after
                    // both events have been dispatched.
                    player.a(lr.b_2(null, 4))
                    player.a(lr.b_2(null, 0))
                    player.c = pr.n_2.ENDED
                }
            }
        }

        @JvmStatic
        fun handleMediaMetadata(
            player: q,
            mediaMetadata: c0_2,
        ) {
            val properties = mr.o_2()
            // The "vtt" property is set only when the metadata field a is non-null. Otherwise
            // event 17 is sent with an empty property set.
            mediaMetadata.a?.toString()?.let { properties.c("vtt", it) }
            val tracker = player.a
            val event = kr.a_2(17)
            event.t = properties
            ir.b_2.a(tracker.c, event)
        }

        @JvmStatic
        fun toKeyId(
            event: KeyEvent,
        ): Long = Key(event.keyCode).keyCode

        @JvmStatic
        fun getKeyActionType(
            event: KeyEvent,
        ): Int =
            when (event.action) {
                // Key down maps to 2, key up maps to 1, and any other action, such as
                // ACTION_MULTIPLE, maps to 0.
                KeyEvent.ACTION_DOWN -> 2
                KeyEvent.ACTION_UP -> 1
                else -> 0
            }

        @JvmStatic
        fun getConfig(): JsonAdapter<RemoteMessage> = consoleMessageAdapter.value as JsonAdapter<RemoteMessage>

        /** The console messages' JSON adapter, each RemoteMessage subtype under its RequestType label. */
        private val consoleMessageAdapter: Lazy<Any?> = lazy(RemoteSerializerProvider(29))

        @JvmStatic
        fun parseContentType(value: String): ContentType {
            if (value.isBlank()) {
                return ContentType.Any
            }
            // Only the last header value is used when the string carries several comma-separated
            // entries. Its parameters are kept as parsed.
            val header = parseHeaderValue(value).last()
            val type = header.value
            val parameters = header.params
            val slash = type.indexOf('/')
            // A bare type without a slash is accepted only when it is "*". Anything else, such as
            // "text", is rejected as a bad format.
            if (slash == -1) {
                if (type.trim() != "*") {
                    throw BadContentTypeFormatException(value)
                }
                return ContentType.Any
            }
            val contentType = type.substring(0, slash).trim()
            if (contentType.isEmpty()) {
                throw BadContentTypeFormatException(value)
            }
            val contentSubtype = type.substring(slash + 1).trim()
            // Rejects an empty main type, embedded spaces, an empty subtype, and a second slash.
            // For example "text/" and "a/b/c" both throw, while " text / html " is accepted once
            // trimmed.
            if (contentType.contains(' ') || contentSubtype.contains(' ')) {
                throw BadContentTypeFormatException(value)
            }
            if (contentSubtype.isEmpty() || contentSubtype.contains('/')) {
                throw BadContentTypeFormatException(value)
            }
            return ContentType(contentType, contentSubtype, parameters)
        }

        @JvmStatic
        fun readAnnotation(
            visitor: KotlinJvmBinaryClass.AnnotationVisitor,
            annotation: Annotation,
        ) {
            val annotationType = annotation.annotationClass.java
            val argumentVisitor = visitor.visitAnnotation(ReflectClassUtilKt.getClassId(annotationType), ReflectAnnotationSource(annotation))
            if (argumentVisitor != null) {
                writeAnnotationArguments(argumentVisitor, annotation, annotationType)
            }
        }

        @JvmStatic
        fun writeAnnotationArguments(
            visitor: KotlinJvmBinaryClass.AnnotationArgumentVisitor,
            annotation: Annotation,
            type: Class<*>,
        ) {
            // Each declared method of an annotation type corresponds to one argument. A method
            // whose invocation throws IllegalAccessException is skipped rather than failing the
            // whole annotation.
            for (method in type.declaredMethods) {
                val result = try {
                    method.invoke(annotation)!!
                } catch (_: IllegalAccessException) {
                    continue
                }
                val name = Name.identifier(method.name)
                var valueClass: Class<*>? = result.javaClass
                when {
                    // The order of these branches matters. Class values are checked first, then
                    // types eligible for a simple visit, then enums, nested annotations and arrays. Any
                    // other value type throws UnsupportedOperationException.
                    valueClass == Class::class.java -> visitor.visitClassLiteral(name, toClassLiteral(result as Class<*>))
                    TYPES_ELIGIBLE_FOR_SIMPLE_VISIT.contains(valueClass) -> visitor.visit(name, result)
                    Enum::class.java.isAssignableFrom(valueClass!!) -> {
                        // An enum constant that has its own body is an anonymous subclass whose
                        // isEnum is false. Its enclosingClass is the actual enum type, so that
                        // class is used for the class id.
                        if (!valueClass.isEnum) {
                            valueClass = valueClass.enclosingClass
                        }
                        visitor.visitEnum(name, ReflectClassUtilKt.getClassId(valueClass!!), Name.identifier((result as Enum<*>).name))
                    }
                    Annotation::class.java.isAssignableFrom(valueClass) -> {
                        // Annotation values are runtime proxies. The single interface a proxy
                        // implements is the annotation type, so that interface is used for both
                        // the id and the recursion.
                        val annotationClass = valueClass.interfaces.single()
                        val nested = visitor.visitAnnotation(name, ReflectClassUtilKt.getClassId(annotationClass))
                        if (nested != null) {
                            writeAnnotationArguments(nested, result as Annotation, annotationClass)
                        }
                    }
                    valueClass.isArray -> {
                        val arrayVisitor = visitor.visitArray(name) ?: continue
                        val componentType = valueClass.componentType
                        if (componentType.isEnum) {
                            val enumClassId = ReflectClassUtilKt.getClassId(componentType)
                            for (element in result as Array<*>) {
                                arrayVisitor.visitEnum(enumClassId, Name.identifier((element as Enum<*>).name))
                            }
                        } else if (componentType == Class::class.java) {
                            for (element in result as Array<*>) {
                                arrayVisitor.visitClassLiteral(toClassLiteral(element as Class<*>))
                            }
                        } else if (Annotation::class.java.isAssignableFrom(componentType)) {
                            for (element in result as Array<*>) {
                                val nested = arrayVisitor.visitAnnotation(ReflectClassUtilKt.getClassId(componentType))
                                if (nested != null) {
                                    writeAnnotationArguments(nested, element as Annotation, componentType)
                                }
                            }
                        } else {
                            for (element in result as Array<*>) {
                                arrayVisitor.visit(element)
                            }
                        }
                        // The array visitor is closed after all of its elements are written. When
                        // visitArray returns null, the array argument is skipped entirely.
                        arrayVisitor.visitEnd()
                    }
                    else -> throw UnsupportedOperationException("Unsupported annotation argument value ($valueClass): $result")
                }
            }
            // The visitor is closed only after every argument has been visited, including nested
            // annotations, which close their own visitors during recursion.
            visitor.visitEnd()
        }

        @JvmStatic
        @Composable
        fun RenderOptionRow(
            scope: BoxScope,
            viewModel: fm.l_2,
            enabled: Boolean,
        ) {
            val step = viewModel.l.collectAsState().value as TutorialProgress?
            val stepCount = step?.ordinalNumber ?: 1
            val modifier = with(scope) { Modifier.align(Alignment.TopStart) }
            // The click lambda is recreated only when the view model changed; otherwise the
            // remembered instance is reused across recompositions.
            val onClick = remember(viewModel) { fm.e_2(viewModel, 0) } as () -> Unit
            e3_2.a(onClick, modifier, false, rememberComposableLambda(-1309381742, true, fm.f_2(stepCount, enabled)))
        }

        @JvmStatic
        @Composable
        fun ConnectionStatusCard(
            state: fm.b_2,
        ) {
            val background = uh.e_2.g(MaterialTheme.colors)
            Box(Modifier.fillMaxSize().background(Color(background), RectangleShape)) {
                zf.i_2.b(0, 1, null)
                val padding = 16f
                Column(Modifier.fillMaxSize().padding(padding.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    val action = state.c
                    var hint = action.c
                    val label = stringResource(action.a)
                    val onClick = remember(state) { fm.c_2(state, 2) } as () -> Unit
                    v1.b_2.c(label, onClick, Modifier.fillMaxSize(), false, false, 0.0f, 0.0f, null)
                    // A blank or null hint is normalised to "". The hint text and its click handler
                    // are then shown only for a non-blank hint.
                    if (hint == null || hint.isBlank()) {
                        hint = ""
                    }
                    if (!hint.isBlank()) {
                        val onHintClick = remember(state) { fm.c_2(state, 3) } as () -> Unit
                        Text(
                            hint, Modifier.padding(top = padding.dp).clickable(onClick = onHintClick), textAlign = TextAlign.Center,
                            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily(), lineHeight = 18.sp),
                        )
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun ContentLoader(
            state: fm.b_2,
        ) {
            val viewModel = state.a
            val stepState = viewModel.l.collectAsState()
            val showHintState = viewModel.m.collectAsState()
            Column {
                val scrollState = rememberScrollState()
                // The weight must be positive; the constant 1.0 always passes this check.
                Column(
                    Modifier.fillMaxWidth().weight(1.0f).background(Color(uh.e_2.b(MaterialTheme.colors)), RectangleShape)
                        .verticalScroll(scrollState, true),
                ) {
                    BoxWithConstraints(content = rememberComposableLambda(603313999, true, af.m_2(6, state)) as @Composable BoxWithConstraintsScope.() -> Unit)
                    val step = stepState.value as TutorialProgress?
                    if (step != null) {
                        StepLabel(step, showHintState.value as Boolean, state.b)
                    }
                }
                ConnectionStatusCard(state)
            }
        }

        @JvmStatic
        @Composable
        fun ConnectionIndicators(
            leftConnected: Boolean,
            rightConnected: Boolean,
        ) {
            Row(Modifier.width(80.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(1.0f)) {
                    u20.d_2.k(if (leftConnected) fn.i_2.CONNECTED_LEFT else fn.i_2.DISABLED)
                }
                Spacer(Modifier.width(4.dp))
                Box(Modifier.weight(1.0f)) {
                    u20.d_2.k(if (rightConnected) fn.i_2.CONNECTED_RIGHT else fn.i_2.DISABLED)
                }
            }
        }

        @JvmStatic
        @Composable
        fun StepLabel(
            step: TutorialProgress,
            showHint: Boolean,
            hintContent: (@Composable () -> Unit)?,
        ) {
            val padding = 16f
            Column(Modifier.padding(padding.dp)) {
                val exercise = step.step
                Text(stringResource(R.string.label_step_of, step.ordinalNumber, step.generalCount), style = si.f_2.z())
                val title = exercise.title.uppercase()
                Text(title, Modifier.padding(top = 24.dp), style = si.f_2.D())
                Text(
                    exercise.description, Modifier.padding(vertical = padding.dp),
                    style = si.f_2.z().copy(fontSize = 16.sp, lineHeight = 22.sp),
                )
                if (hintContent != null && showHint) {
                    hintContent()
                }
            }
        }

        @JvmStatic
        @Composable
        fun ErrorDialog(
            modifier: Modifier = Modifier,
            title: String? = stringResource(R.string.title_error_dialog),
            message: String? = null,
            buttonText: String? = stringResource(R.string.label_retry),
            contentColor: Long = MaterialTheme.colors.onSurface.value.toLong(),
            backgroundColor: Long = MaterialTheme.colors.surface.value.toLong(),
            iconRes: Int = R.drawable.ic_warning,
            onDismiss: () -> Unit,
        ) {
            // The icon always resolves to the warning drawable, whatever iconRes was passed.
            val icon = R.drawable.ic_warning
            val textColor = Color(contentColor.toULong())
            val surfaceColor = Color(backgroundColor.toULong())
            Column(
                Modifier.fillMaxWidth().background(surfaceColor, RectangleShape).then(modifier),
                verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (title != null) {
                    Text(
                        title, Modifier.padding(16.dp), color = textColor, textAlign = TextAlign.Center,
                        style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily(), lineHeight = 24.sp),
                    )
                }
                Image(
                    painterResource(icon), null, Modifier.size(48.dp),
                    colorFilter = ColorFilter.tint(textColor, BlendMode.SrcIn),
                )
                // A null message falls back to the generic error text.
                val messageLabel = message ?: stringResource(R.string.label_error_dialog)
                Text(
                    messageLabel, Modifier.padding(36.dp), color = textColor, textAlign = TextAlign.Center,
                    style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily(), lineHeight = 22.sp),
                )
                // The retry handler is re-wrapped only when onDismiss changed.
                val onClick = remember(onDismiss) { qg.a_2(0, onDismiss) } as () -> Unit
                v1.b_2.c(buttonText, onClick, Modifier.widthIn(min = 180.dp), false, false, 0.0f, 0.0f, null)
            }
        }

        @JvmStatic
        @Composable
        fun AnimatedPanel(
            state: dk.e_2,
            style: dk.c_2,
        ) {
            AnimatedVisibility(
                state.d, enter = fadeIn(), exit = fadeOut(),
                content = rememberComposableLambda(-1706077572, true, ak.g_2(3, state, style)) as @Composable AnimatedVisibilityScope.() -> Unit,
            )
        }

        @JvmStatic
        @Composable
        fun TrackerConnectButton(
            viewModel: fn.h_2,
            connectionRequired: Boolean,
            skipAllowed: Boolean,
        ) {
            val leftConnected = (viewModel.h().collectAsState().value as en.c_2).b
            val rightConnected = (viewModel.i().collectAsState().value as en.c_2).b
            val bothConnected = leftConnected && rightConnected
            // The primary button reads start only when both trackers are connected; otherwise
            // it offers to skip. Title and description name whichever side is missing.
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
            val content = rememberComposableLambda(-1398223931, true, hn.b_2(leftConnected, rightConnected))
            val primaryAction = remember(viewModel) { fn.b_2(viewModel, 7) } as () -> Unit
            val secondaryAction = remember(viewModel) { fn.b_2(viewModel, 8) } as () -> Unit
            val optionalAction = remember(viewModel) { fn.b_2(viewModel, 9) } as () -> Unit
            kg.g_2.c(
                titleRes, descriptionRes, null, buttonRes, null, false, content, primaryAction, secondaryAction,
                if (!connectionRequired || bothConnected || skipAllowed) optionalAction else null,
                null, null, null, false, null,
            )
        }

        @JvmStatic
        @Composable
        fun ScreenContent(
            state: fm.b_2,
        ) {
            val onBack = remember(state) { fm.c_2(state, 0) } as () -> Unit
            BackHandler(false, onBack)
            val loadState = state.a.k_2.collectAsState().value as k2_2?
            if (loadState is h2_2) {
                val message = stringResource(R.string.error_loading_data)
                val onRetry = remember(state) { fm.c_2(state, 1) } as () -> Unit
                ErrorDialog(message = message, onDismiss = onRetry)
            } else if (loadState == wg.i2_2.a) {
                ContentLoader(state)
            }
            val onEvent = remember(state) { al.f_2(21, state) } as (Any?) -> Unit
            q0_2.a(onEvent)
        }

        @JvmStatic
        @Composable
        fun ContentBody(
            viewModel: fm.l_2,
            enabled: Boolean,
        ) {
            Box {
                val modifier = Modifier.align(Alignment.BottomEnd)
                val onClick = remember(viewModel) { fm.e_2(viewModel, 1) } as () -> Unit
                e3_2.a(onClick, modifier, false, rememberComposableLambda(-1370076752, true, ee.b_2(enabled, 1)))
            }
        }

        @JvmStatic
        @Composable
        fun LayoutSection(
            scope: BoxWithConstraintsScope,
            viewModel: fm.l_2,
            enabled: Boolean,
        ) {
            val stepState = viewModel.l.collectAsState()
            val player = viewModel.n
            val loadState = (player.s as StateFlow<*>).collectAsState()
            // The holder is created once and remembered for the lifetime of this composition
            // slot, with no keys, so it survives recompositions.
            val holder = remember { ai.k() }
            Box(Modifier.fillMaxWidth().height(scope.maxHeight)) {
                val exoPlayer = player.r as i0_2?
                if (exoPlayer != null) {
                    // The update lambda is rebuilt when either the holder or the player instance
                    // changes.
                    val onUpdate = remember(holder, exoPlayer) { t0_2(12, holder, exoPlayer) } as (Any?) -> Unit
                    zf.i_2.w(Modifier.fillMaxWidth(), exoPlayer, false, 0, onUpdate, null)
                }
                // The view model body replaces the status icon while loading is in state
                // wg.i2_2.a. Otherwise the step image is shown when one exists.
                if (loadState.value == wg.i2_2.a) {
                    ContentBody(viewModel, enabled)
                } else {
                    val step = stepState.value as TutorialProgress?
                    val imageRes = step?.previewResId
                    if (imageRes != null) {
                        StatusIcon(imageRes.toInt())
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun StatusIcon(
            imageRes: Int,
        ) {
            Image(painterResource(imageRes), null, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
        }

        @JvmStatic
        @Composable
        fun RoundScoreTable(
            currentRound: Int,
            stats: j1_2,
            comparison: j1_2?,
            listener: ci.l_2,
            enabled: Boolean,
            showTotal: Boolean,
            dimens: ci.g_2,
        ) {
            val summary = stats.c
            val rounds = summary.c
            Box(Modifier.fillMaxHeight()) {
                Row(Modifier.align(Alignment.Center), verticalAlignment = Alignment.CenterVertically) {
                    a.a_2.g(stats, comparison, dimens)
                    val roundSpacing = dimens.c()
                    Spacer(Modifier.width(roundSpacing.dp))
                    // Rounds are numbered from 1. Rounds after currentRound show an en dash and the
                    // neutral colour, and the round equal to currentRound is highlighted. The
                    // comparison round is read at the same index as the current round.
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
                        // A round takes the left accent colour only when it is not upcoming and its
                        // flag b is set. The comparison side follows the same rule with the right
                        // accent colour.
                        val leftColor = if (!upcoming && round.b) zf.v_2.LEFT.q else uh.c_2.v
                        val rightColor = if (!upcoming && comparisonRound != null && comparisonRound.b) zf.v_2.RIGHT.q else uh.c_2.v
                        android.support.v4.media.session.b_2.j(
                            "R$roundNumber", leftText, if (comparisonRound != null) comparisonText else null,
                            leftColor, rightColor, isCurrent, true, enabled, listener, dimens,
                        )
                    }
                    val totalSpacing = dimens.l()
                    Spacer(Modifier.width(totalSpacing.dp))
                    // When showTotal is false, both totals show an en dash. The comparison column is
                    // omitted when comparison is null.
                    val totalText = if (showTotal) summary.d else "\u2013"
                    val totalComparisonText = if (comparison == null) null else if (showTotal) comparison.c.d else "\u2013"
                    android.support.v4.media.session.b_2.j(
                        "Total", totalText, totalComparisonText,
                        if (showTotal && summary.b) zf.v_2.LEFT.q else uh.c_2.v,
                        if (showTotal && comparison != null && comparison.c.b) zf.v_2.RIGHT.q else uh.c_2.v,
                        false, false, enabled, listener, dimens,
                    )
                }
                val labelPadding = dimens.R()
                Text(
                    "OUTPUT BY ROUND",
                    Modifier.align(Alignment.TopCenter).padding(top = labelPadding.dp),
                    color = Color(uh.c_2.v), fontSize = scaledSp(dimens.L()),
                )
            }
        }

        @JvmStatic
        @Composable
        fun ScoreBar(
            value: Int,
            progress: Float,
            color: Long,
            style: dk.c_2,
        ) {
            val height = 10f
            BoxWithConstraints(
                Modifier.fillMaxWidth().height(height.dp),
                content = rememberComposableLambda(-2025046348, true, dk.f_2(style, value, progress, color)) as @Composable BoxWithConstraintsScope.() -> Unit,
            )
        }

        @JvmStatic
        fun mergeStyles(
            style: b8.h_2?,
            names: Array<String>?,
            styles: Map<String, b8.h_2?>,
        ): b8.h_2? {
            // With no base style, no names gives null and one name returns the stored style
            // directly, which may itself be null. Several names merge into a new style in the
            // order given, so later names are applied after earlier ones. An empty array falls
            // through and returns null.
            if (style == null) {
                if (names == null) {
                    return null
                }
                if (names.size == 1) {
                    return styles[names[0]]
                }
                if (names.size > 1) {
                    val merged = b8.h_2()
                    for (name in names) {
                        merged.a(styles[name])
                    }
                    return merged
                }
            } else {
                // With a base style present, the named styles are merged into that same object in
                // place, and the same instance is returned.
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

        @JvmStatic
        fun getOrCreateInstance(
            registry: jt.b_2,
            context: Context,
        ): jt.a_2 =
            synchronized(registry.c as ConcurrentHashMap<*, *>) {
                // The cache is keyed by the class name, so each registry holds a single shared
                // instance of this class.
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
            // Walks from the group up through its parents to the root, adding one path entry per
            // level. Each parent's entry is paired with its child's anchor, while the starting
            // group is paired with the anchor that was passed in.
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
        ): androidx.compose.ui.autofill.ContentType = androidx.compose.ui.autofill.ContentType(value)

        @JvmStatic
        fun sendFormats(
            builder: DateTimeFormatBuilder,
            otherFormats: Array<(DateTimeFormatBuilder) -> Unit>,
            primaryFormat: (DateTimeFormatBuilder) -> Unit,
        ) {
            // Each extra format is built in a fresh nested builder. The primary format is also
            // built separately, then combined with the list into a single entry added to builder.
            builder.alternativeParsing(*otherFormats, primaryFormat = primaryFormat)
        }

        @JvmStatic
        fun sendNamedFormat(
            builder: DateTimeFormatBuilder,
            defaultValue: String,
            format: (DateTimeFormatBuilder) -> Unit,
        ) {
            builder.optional(defaultValue, format)
        }

        @JvmStatic
        fun formatBulletPair(
            res: Resources,
            newStr: String?,
            oldStr: String?,
        ): String {
            // A null new string counts as empty, and the old string is used as given. If either side is empty, only the other one is returned. When both are
            // present, the old string is placed first in the bullet-separated format string.
            val first = newStr ?: ""
            val second = oldStr ?: ""
            if (first.isEmpty()) {
                return second
            }
            if (second.isEmpty()) {
                return first
            }
            return res.getString(R.string.label_two_strings_bullet_separated, second, first)
        }

        @JvmStatic
        fun getPathIndices(
            writer: m2_2,
            anchor: Int?,
            group: Int,
            parent: Int?,
        ): List<*> {
            var data: Any? = anchor
            // Returns an empty list while flag w is set or p() is 0; the path is built only
            // otherwise.
            if (!writer.w && writer.p() != 0) {
                val path: dz.c_2 = n1.h_2(writer)
                var current = group
                var parentIndex: Int
                if (parent != null) {
                    parentIndex = parent
                } else {
                    parentIndex = writer.v
                    if (parentIndex < 0) {
                        parentIndex = writer.D(writer.b, current)
                    }
                }
                // Without an explicit anchor, one is derived as writer.i minus the value from
                // writer.M, plus any offset stored for the group in s_3, or 0 when nothing is
                // stored.
                if (anchor == null) {
                    val base = writer.i - writer.M(writer.b, writer.r(current))
                    val offset = (writer.s_3?.b(current) as d0_2?)?.b ?: 0
                    data = base + offset
                }
                while (current >= 0) {
                    path.c(writer.N(current), data)
                    data = writer.b(current)
                    if (parentIndex >= 0) {
                        val next = writer.D(writer.b, parentIndex)
                        current = parentIndex
                        parentIndex = next
                        continue
                    }
                    current = parentIndex
                }
                return path.q
            }
            return emptyList<Any>()
        }
    }
}
