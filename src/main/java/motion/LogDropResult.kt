/*
 * Holds four untyped slots whose meaning depends on the constructor used, and its methods cast
 * those slots back to the types they expect. The methods serve unrelated jobs: ordering a
 * dependency graph, one-time store initialization behind a mutex, fling target and velocity math
 * on animation vectors, decoding a compressed bitmap subtitle stream into cues, walking a
 * type-alias expansion chain, class lookup by id, and a cached text measurement. Each method is
 * only valid on an instance built with the matching constructor, or a cast fails. Several methods
 * lazily create a slot value on first use and reuse it on later calls.
 */
package motion

import android.graphics.Bitmap
import android.os.Bundle
import android.util.SparseArray
import ax.LazyValue
import b5.FlingCalculator
import d3.FontResolver
import ez.ProtoClass
import app.fid.TypedHolder
import fz.BinaryVersion
import gr.ParagraphIntrinsics
import gy.SourceElements
import gy.TypeAliasDescriptor
import jz.ClassId
import l4.SimplePool
import m3.Constraints
import m3.ConstraintsKt
import m3.Density
import m3.LayoutDirection
import mp.EventList
import mp.RegularEventList
import p00.CompletableSignal
import pager.SpringSpec
import r.ArrayMap
import r.LongSparseArray
import r.LruCache
import r.SimpleArrayMap
import app.animation2.FlingConstants
import app.animation2.FlingSpline
import app.ui.compose2.ConstraintsFactory
import u5.Cue
import app.subtitle.Consumer
import app.subtitle.ParsableBytes
import app.subtitle.Util
import v7.ParseOptions
import v7.SubtitleParser
import v7.TimedCues
import vz.ClassData
import vz.ClassFinder
import vz.SourceLookup
import w4.InitTasksBlock
import w4.StoreData
import w4.StoreImpl
import w5.StreamFormat
import wy.ResolverComponents
import wy.TypeParameterResolver
import y00.Mutex
import y7.CueBuilder
import yy.ResolverCache
import z2.AnnotatedString
import z2.CacheKey
import z2.MultiParagraph
import z2.TextLayoutInput
import z2.TextLayoutResult
import z2.TextStyle
import z2.TextStyleKt
import java.util.Arrays
import java.util.zip.Inflater
import kotlin.math.ceil

/**
 * Shared holder; what the four slots contain depends on the constructor used.
 */
class LogDropResult : ClassFinder, SubtitleParser {

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    /**
     * Links to a parent instance so that isRecursion can walk up the chain of descriptors.
     */
    constructor(parent: LogDropResult?, descriptor: TypeAliasDescriptor?, arguments: List<*>?, mapping: Map<*, *>?) {
        first = parent
        second = descriptor
        third = arguments
        fourth = mapping
    }

    /**
     * Kind 9 and kind 11 fill all four slots, and kind 11 is the layout that dfs expects. Every
     * other kind builds the subtitle parsing buffers and leaves fourth null until parse creates an
     * Inflater.
     */
    constructor(kind: Int) {
        when (kind) {
            9 -> {
                first = ArrayMap(0)
                second = SparseArray<Any>()
                third = LongSparseArray(null)
                fourth = ArrayMap(0)
            }
            11 -> {
                first = SimplePool(10)
                second = SimpleArrayMap(0)
                third = ArrayList<Any?>()
                fourth = HashSet<Any?>()
            }
            else -> {
                first = ParsableBytes()
                second = ParsableBytes()
                third = CueBuilder()
            }
        }
    }

    /**
     * fourth is built last, after the other slots are set, and it receives this instance along
     * with the resolver.
     */
    constructor(components: ResolverComponents?, typeParameterResolver: TypeParameterResolver, qualifiers: Lazy<*>?) {
        first = components
        second = typeParameterResolver
        third = qualifiers
        fourth = ResolverCache(this, typeParameterResolver)
    }

    constructor(spec: SpringSpec?) {
        first = spec
    }

    /**
     * A null event list becomes RegularEventList.EMPTY, so first is never null after this
     * constructor.
     */
    constructor(events: RegularEventList?, firstFormat: StreamFormat?, secondFormat: StreamFormat?, thirdFormat: StreamFormat?) {
        val list: EventList
        if (events != null) {
            list = EventList.copyOf(events)
        } else {
            list = RegularEventList.EMPTY
        }
        first = list
        second = firstFormat
        third = secondFormat
        fourth = thirdFormat
    }

    constructor()

    /** Depth-first visit that appends [node] after all nodes it depends on. */
    fun dfs(node: Any?, result: ArrayList<Any?>, visiting: HashSet<Any?>) {
        // Checking finished nodes first means a dependency shared by several nodes is added once.
        // For example, with A depending on B and B depending on C, calling dfs(A) yields [C, B,
        // A].
        if (result.contains(node)) {
            return
        }
        // A node met again while still on the current path means the path loops back on itself.
        if (visiting.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visiting.add(node)
        // Edges come from the SimpleArrayMap in second, which the kind 11 constructor sets up. A
        // node with no entry counts as a leaf.
        val edges = (second as SimpleArrayMap).get(node) as ArrayList<*>?
        if (edges != null) {
            val size = edges.size
            for (i in 0 until size) {
                dfs(edges[i], result, visiting)
            }
        }
        // The node is removed from the path before it is recorded, so a diamond-shaped graph
        // reached along two paths is not reported as a cycle.
        visiting.remove(node)
        result.add(node)
    }

    suspend fun initialize() {
        val store = fourth as StoreImpl
        val initTasks = third as List<*>?
        val data: StoreData
        // When init tasks exist, they run under the coordinator's lock as an InitTasksBlock.
        // Otherwise the store data is read, or recovered, directly. Either way the result is then
        // offered to the store's cache.
        if (initTasks != null && !initTasks.isEmpty()) {
            data = store.coordinator().lock(InitTasksBlock(store, this, null)) as StoreData
        } else {
            data = StoreImpl.readOrRecover(store, false) as StoreData
        }
        (fourth as StoreImpl).cache.tryUpdate(data)
    }

    fun getBundle(): Bundle {
        return (fourth as LazyValue).value as Bundle
    }

    /**
     * Computes where a fling ends for each dimension and writes it into a vector kept in fourth.
     * The same vector instance is returned on every call, so a caller that keeps the result must
     * copy it before calling again.
     */
    fun targetValue(initialValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        if (fourth as AnimationVector? == null) {
            fourth = initialValue.newVector()
        }
        val target = fourth as AnimationVector
        val size = target.size()
        for (i in 0 until size) {
            val vector = fourth as AnimationVector
            val spec = first as SpringSpec
            val value = initialValue.get(i)
            val velocity = initialVelocity.get(i)
            val calculator = spec.calculator as FlingCalculator
            val deceleration = calculator.splineDeceleration(velocity)
            val rate = FlingConstants.decelerationRate
            val coefficient = calculator.friction * calculator.physicalCoefficient
            // The distance depends only on the speed through the spline deceleration, scaled by
            // friction times the physical coefficient. The sign of the velocity is applied on the
            // next line.
            val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * coefficient).toFloat()
            // A velocity of 0 gives signum 0, so that dimension's target equals its starting
            // value.
            vector.setValue(Math.signum(velocity) * distance + value, i)
        }
        return fourth as AnimationVector
    }

    override fun parse(data: ByteArray, offset: Int, length: Int, options: ParseOptions, output: Consumer) {
        val cueBuilder = third as CueBuilder
        val inflatedBuffer = second as ParsableBytes
        val buffer = first as ParsableBytes
        // The limit is set to offset + length and the read position to offset, so only the given
        // slice is parsed.
        buffer.reset(data, offset + length)
        buffer.setPosition(offset)
        if (fourth as Inflater? == null) {
            fourth = Inflater()
        }
        val inflater = fourth as Inflater
        // A leading 0x78 byte marks zlib-compressed data.
        if (buffer.bytesLeft() > 0 && (buffer.data[buffer.position].toInt() and 0xff) == 120 &&
            Util.inflate(buffer, inflatedBuffer, inflater)
        ) {
            // After a successful inflate, parsing continues over the inflated bytes instead of the
            // raw input.
            buffer.reset(inflatedBuffer.data, inflatedBuffer.limit)
        }
        // All decoder state is cleared before the loop, so nothing from an earlier call carries
        // into this one.
        cueBuilder.planeWidth = 0
        val colors = cueBuilder.colors
        val bitmapData = cueBuilder.bitmapData
        cueBuilder.planeHeight = 0
        cueBuilder.bitmapX = 0
        cueBuilder.bitmapY = 0
        cueBuilder.bitmapWidth = 0
        cueBuilder.bitmapHeight = 0
        bitmapData.reset(0)
        cueBuilder.colorsSet = false
        val cues = ArrayList<Cue>()
        // Each section starts with a 3-byte header: a 1-byte type and a 2-byte length.
        while (buffer.bytesLeft() >= 3) {
            val limit = buffer.limit
            val sectionType = buffer.readUnsignedByte()
            val sectionLength = buffer.readUnsignedShort()
            val nextSectionPosition = buffer.position + sectionLength
            var cue: Cue? = null
            // A section whose stated length runs past the limit moves the position to the limit,
            // which ends the loop.
            if (nextSectionPosition > limit) {
                buffer.setPosition(limit)
            } else {
                if (sectionType != 128) {
                    when (sectionType) {
                        // The length must be 2 header bytes plus 5 bytes per entry. For example, a
                        // length of 12 gives 12 / 5 = 2 entries.
                        20 -> if (sectionLength % 5 == 2) {
                            // Palette: YCbCr entries converted to ARGB.
                            buffer.skipBytes(2)
                            // Any palette ids the section does not list stay 0.
                            Arrays.fill(colors, 0)
                            val entryCount = sectionLength / 5
                            for (entry in 0 until entryCount) {
                                val id = buffer.readUnsignedByte()
                                val y = buffer.readUnsignedByte()
                                val cr = buffer.readUnsignedByte()
                                val cb = buffer.readUnsignedByte()
                                val alpha = buffer.readUnsignedByte()
                                val luma = y.toDouble()
                                val redDiff = (cr - 128).toDouble()
                                val blueDiff = (cb - 128).toDouble()
                                // For example, Y = 128 with Cr = Cb = 128 makes both differences
                                // 0, so red, green and blue are all 128. Alpha goes in the top
                                // byte.
                                colors[id] = (Util.clamp((1.402 * redDiff + luma).toInt(), 0, 255) shl 16) or (alpha shl 24) or
                                        (Util.clamp((luma - 0.34414 * blueDiff - redDiff * 0.71414).toInt(), 0, 255) shl 8) or
                                        Util.clamp((blueDiff * 1.772 + luma).toInt(), 0, 255)
                            }
                            cueBuilder.colorsSet = true
                        }
                        // Bitmap data may arrive in several sections. A set high bit in the flag
                        // byte marks the first fragment, which carries the total size, width and
                        // height.
                        21 -> if (sectionLength >= 4) {
                            buffer.skipBytes(3)
                            val isBaseSection = (0x80 and buffer.readUnsignedByte()) != 0
                            var remaining = sectionLength - 4
                            var valid = true
                            if (isBaseSection) {
                                valid = false
                                if (remaining >= 7) {
                                    // The 24-bit total includes the 4 bytes of width and height,
                                    // so the pixel buffer is sized totalLength - 4.
                                    var totalLength = buffer.readUnsignedInt24()
                                    if (totalLength >= 4) {
                                        cueBuilder.bitmapWidth = buffer.readUnsignedShort()
                                        cueBuilder.bitmapHeight = buffer.readUnsignedShort()
                                        totalLength -= 4
                                        bitmapData.reset(totalLength)
                                        // The 11 bytes are the 4 bytes read before the flag plus
                                        // the 7 bytes of size fields. For example, a section
                                        // length of 100 leaves 89 pixel bytes.
                                        remaining = sectionLength - 11
                                        valid = true
                                    }
                                }
                            }
                            if (valid) {
                                val position = bitmapData.position
                                val bitmapLimit = bitmapData.limit
                                if (position < bitmapLimit && remaining > 0) {
                                    // The copy is capped at the space left in bitmapData, so
                                    // fragments that together exceed the declared size cannot
                                    // overflow it.
                                    val count = Math.min(remaining, bitmapLimit - position)
                                    buffer.readBytes(bitmapData.data, position, count)
                                    bitmapData.setPosition(position + count)
                                }
                            }
                        }
                        // 19 bytes cover 2 + 2 for the plane size, 11 skipped bytes, and 2 + 2 for
                        // the bitmap position.
                        22 -> if (sectionLength >= 19) {
                            cueBuilder.planeWidth = buffer.readUnsignedShort()
                            cueBuilder.planeHeight = buffer.readUnsignedShort()
                            buffer.skipBytes(11)
                            cueBuilder.bitmapX = buffer.readUnsignedShort()
                            cueBuilder.bitmapY = buffer.readUnsignedShort()
                        }
                    }
                } else {
                    // A cue is built only when the plane and bitmap sizes are known, all declared
                    // pixel bytes have arrived, and a palette was set.
                    if (cueBuilder.planeWidth != 0 && cueBuilder.planeHeight != 0 && cueBuilder.bitmapWidth != 0 &&
                        cueBuilder.bitmapHeight != 0 && bitmapData.limit != 0 && bitmapData.position == bitmapData.limit &&
                        cueBuilder.colorsSet
                    ) {
                        bitmapData.setPosition(0)
                        val pixelCount = cueBuilder.bitmapWidth * cueBuilder.bitmapHeight
                        val argbPixels = IntArray(pixelCount)
                        var index = 0
                        // Run-length encoded palette indices.
                        while (index < pixelCount) {
                            val colorIndex = bitmapData.readUnsignedByte()
                            val next: Int
                            if (colorIndex != 0) {
                                next = index + 1
                                argbPixels[index] = colors[colorIndex]
                            } else {
                                // A zero byte followed by another zero writes no pixels. Decoding
                                // simply continues with the next byte.
                                val switchBits = bitmapData.readUnsignedByte()
                                if (switchBits == 0) {
                                    continue
                                }
                                // Bit 0x40 selects a 14-bit run length that uses one more byte,
                                // and bit 0x80 selects an explicit color byte. For example, 0x00
                                // 0x85 0x07 writes 5 pixels of colors[7].
                                val runLength = if (switchBits and 0x40 == 0) {
                                    switchBits and 0x3f
                                } else {
                                    ((switchBits and 0x3f) shl 8) or bitmapData.readUnsignedByte()
                                }
                                val color = if (switchBits and 0x80 == 0) colors[0] else colors[bitmapData.readUnsignedByte()]
                                // A run is cut off at the pixel count, so a long run cannot write
                                // past the array.
                                next = Math.min(runLength + index, pixelCount)
                                Arrays.fill(argbPixels, index, next, color)
                            }
                            index = next
                        }
                        val bitmap = Bitmap.createBitmap(
                            argbPixels, cueBuilder.bitmapWidth, cueBuilder.bitmapHeight, Bitmap.Config.ARGB_8888
                        )
                        val bitmapX = cueBuilder.bitmapX.toFloat()
                        val planeWidth = cueBuilder.planeWidth.toFloat()
                        val bitmapY = cueBuilder.bitmapY.toFloat()
                        val planeHeight = cueBuilder.planeHeight.toFloat()
                        // Position and size are given as fractions of the plane. For example,
                        // bitmapX 480 on a plane 1920 wide gives a horizontal position of 0.25.
                        val widthFraction = cueBuilder.bitmapWidth / planeWidth
                        val heightFraction = cueBuilder.bitmapHeight / planeHeight
                        cue = Cue(
                            null, null, null, bitmap, bitmapY / planeHeight, 0, 0, bitmapX / planeWidth, 0,
                            Int.MIN_VALUE, -3.4028235E38f, widthFraction, heightFraction, false, -16777216,
                            Int.MIN_VALUE, 0.0f
                        )
                    }
                    // State resets whether or not a cue was built, so the next group of sections
                    // starts from scratch.
                    cueBuilder.planeWidth = 0
                    cueBuilder.planeHeight = 0
                    cueBuilder.bitmapX = 0
                    cueBuilder.bitmapY = 0
                    cueBuilder.bitmapWidth = 0
                    cueBuilder.bitmapHeight = 0
                    bitmapData.reset(0)
                    cueBuilder.colorsSet = false
                }
                // Jumping to the header's end position realigns parsing even when a handler read
                // fewer bytes, or skipped the section entirely.
                buffer.setPosition(nextSectionPosition)
            }
            if (cue != null) {
                cues.add(cue)
            }
        }
        // Every cue decoded in this call is delivered in a single TimedCues.
        output.accept(TimedCues(-9223372036854775807L, -9223372036854775807L, cues))
    }

    /**
     * Computes the fling velocity at the given play time for each dimension. The result goes into
     * a vector kept in third, which is reused and returned on every call.
     */
    fun velocityFromNanos(playTimeNanos: Long, initialValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        if (third as AnimationVector? == null) {
            third = initialValue.newVector()
        }
        val velocityVector = third as AnimationVector
        val size = velocityVector.size()
        for (i in 0 until size) {
            val vector = third as AnimationVector
            val spec = first as SpringSpec
            val velocity = initialVelocity.get(i)
            // Integer division drops sub-millisecond time. For example, 1,499,999 ns becomes 1 ms.
            val playTimeMillis = playTimeNanos / 1000000L
            val info = (spec.calculator as FlingCalculator).flingInfo(velocity)
            val duration = info.duration
            // The spline is sampled at the fraction of the fling that has elapsed. For example,
            // 500 ms into a 1000 ms fling samples at 0.5. A non-positive duration samples the end
            // at 1.0.
            val coefficient = FlingSpline.flingPosition(
                if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
            ).velocityCoefficient
            // Distance divided by a duration in milliseconds, times 1000, gives units per second.
            vector.setValue(Math.signum(info.initialVelocity) * coefficient * info.distance / duration * 1000.0f, i)
        }
        return third as AnimationVector
    }

    /**
     * Returns true if this instance or any ancestor in the parent chain holds a descriptor equal
     * to the argument. For example, in a chain A to B, querying B returns true. The chain ends at
     * a null parent.
     */
    fun isRecursion(descriptor: TypeAliasDescriptor?): Boolean {
        if ((second as TypeAliasDescriptor) != descriptor) {
            val parent = first as LogDropResult?
            if (if (parent != null) !parent.isRecursion(descriptor) else true) {
                return false
            }
        }
        return true
    }

    suspend fun runIfNeeded() {
        // A fast check without the lock skips locking once the signal has completed.
        if ((second as CompletableSignal).isCompleted()) {
            return
        }
        val mutex = first as Mutex
        mutex.lock(null)
        try {
            // A second check under the lock keeps callers that waited on the mutex from running
            // initialize again.
            if ((second as CompletableSignal).isCompleted()) {
                return
            }
            // If initialize throws, the signal stays incomplete, so a later call tries again. The
            // finally block still releases the mutex.
            initialize()
            (second as CompletableSignal).complete(Unit)
        } finally {
            mutex.unlock(null)
        }
    }

    override fun findClassById(classId: ClassId): ClassData? {
        // An id missing from the map gives null before any other slot is read.
        val klass = (fourth as LinkedHashMap<Any?, Any?>)[classId] as ProtoClass? ?: return null
        val nameResolver = first as TypedHolder
        val version = second as BinaryVersion
        (third as SourceLookup).invoke(classId)
        return ClassData(nameResolver, klass, version, SourceElements.NONE)
    }

    override fun cueReplacementBehavior(): Int {
        return 2
    }

    companion object {
        @JvmField
        var instance: LogDropResult? = null

        @JvmStatic
        fun measure(measurer: LogDropResult, text: String, style: TextStyle): TextLayoutResult {
            // The measurer's slots must hold a FontResolver, a Density, a LayoutDirection and an
            // optional ResolverCache, in first to fourth order.
            val constraints = ConstraintsKt.create(0, 0, 15)
            val layoutDirection = measurer.third as LayoutDirection
            val density = measurer.second as Density
            val fontResolver = measurer.first as FontResolver
            val annotatedString = AnnotatedString(text)
            val cache = measurer.fourth as ResolverCache?
            val placeholders = emptyList<Any>()
            val input = TextLayoutInput(
                annotatedString, style, placeholders, Int.MAX_VALUE, true, 1, density, layoutDirection,
                fontResolver, constraints
            )
            // The cache holds either an LRU cache or a single last key and result pair. A hit is
            // ignored when its resolved fonts are stale.
            var cached: TextLayoutResult? = null
            if (cache != null) {
                val key = CacheKey(input)
                val lruCache = cache.lruCache as LruCache?
                val found: TextLayoutResult?
                if (lruCache != null) {
                    found = lruCache.get(key) as TextLayoutResult?
                } else if (cache.lastKey as CacheKey? == key) {
                    found = cache.lastResult as TextLayoutResult?
                } else {
                    found = null
                }
                if (found != null && !found.multiParagraph.intrinsics.hasStaleResolvedFonts()) {
                    cached = found
                }
            }
            // On a hit, the cached paragraph is reused with the current input and constraints.
            if (cached != null) {
                val paragraph = cached.multiParagraph
                val width = ceil(paragraph.width).toInt()
                // Width goes in the high 32 bits and height in the low 32 bits. For example, a
                // 10.2 by 5.5 paragraph rounds up to 11 by 6, giving (11 shl 32) or 6.
                val size = (ceil(paragraph.height).toInt().toLong() and 0xffffffffL) or (width.toLong() shl 32)
                return TextLayoutResult(input, paragraph, ConstraintsKt.constrain(constraints, size))
            }
            val resolvedStyle = TextStyleKt.resolveDefaults(style, layoutDirection)
            val intrinsics = ParagraphIntrinsics(annotatedString, resolvedStyle, placeholders, density, fontResolver)
            val minWidth = Constraints.minWidth(constraints)
            val maxWidth: Int
            if (Constraints.hasBoundedWidth(constraints)) {
                maxWidth = Constraints.maxWidth(constraints)
            } else {
                maxWidth = Int.MAX_VALUE
            }
            // When minimum and maximum width differ, the width is the rounded-up max intrinsic
            // width clamped into that range. Otherwise the fixed width is used.
            val layoutConstraints = ConstraintsFactory.create(
                0,
                if (minWidth != maxWidth) ceil(intrinsics.maxIntrinsicWidth()).toInt().coerceIn(minWidth, maxWidth) else maxWidth,
                0,
                Constraints.maxHeight(constraints)
            )
            val paragraph = MultiParagraph(intrinsics, layoutConstraints, Int.MAX_VALUE, 1)
            val width = ceil(paragraph.width).toInt()
            val size = (ceil(paragraph.height).toInt().toLong() and 0xffffffffL) or (width.toLong() shl 32)
            val result = TextLayoutResult(input, paragraph, ConstraintsKt.constrain(constraints, size))
            // The result is stored in the LRU cache if one exists, and otherwise replaces the
            // single cached pair.
            if (cache != null) {
                val lruCache = cache.lruCache as LruCache?
                if (lruCache != null) {
                    lruCache.put(CacheKey(input), result)
                    return result
                }
                cache.lastKey = CacheKey(input)
                cache.lastResult = result
            }
            return result
        }
    }
}
