/*
 * Works as a single Function1 whose behaviour is picked by the kind number given at construction.
 * Each call casts its argument to the type that kind expects, then either returns a converted
 * value or performs a side effect and returns Unit. Kinds cover registering view model factories,
 * moving two 32-bit halves of a Long to and from an Offset, rendering XML event text, formatting
 * map entries, resetting a timer, syncing list tracking, Dp conversions and edge copies. The only
 * state is kind, so one instance can be reused, and an argument of the wrong type fails with
 * ClassCastException at its cast.
 */
package app.convert2

import app.callbacks2.HomeViewModel
import b40.Definition
import b40.DefinitionKind
import app.drill.DrillViewModel
import d40.Registration
import f40.ModuleBuilder
import app.fight.FightViewModel
import i40.RootScope
import j8.IntervalTimer
import m1.StateFlowHolder
import m3.IntOffset
import m3.IntSize
import m3.PackedFloatSize
import m3.UserPair
import nl.adaptivity.xmlutil.EventType
import o10.JsonBuilder
import r10.XmlEvent
import t0.VectorDefaults
import u.Canvas
import u.Dp
import u.ExerciseList
import u.Offset
import u.PlaybackRegistry
import u.Screen
import app.ui3.PackedOffset
import app.ui3.PackedSize
import app.ui3.Rect
import vz.DoubleHashCombiner
import app.summary.WorkoutSummaryViewModel
import zk.EdgeAdapter
import kotlin.math.roundToLong

class ValueConverter(@JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            0 -> {
                // Five factory definitions share the root scope qualifier and are added in this
                // order, each with its own dispatcher index, 13 through 17.
                val modulePlus = obj as ModuleBuilder
                val scopeNone = DefinitionKind.Factory
                val qualifier = RootScope.qualifier
                val definition = Definition(qualifier, DrillViewModel::class, DefinitionDispatcher(13), scopeNone)
                modulePlus.add(Registration(definition))
                val definition2 = Definition(qualifier, FightViewModel::class, DefinitionDispatcher(14), scopeNone)
                modulePlus.add(Registration(definition2))
                val definition3 = Definition(qualifier, HomeViewModel::class, DefinitionDispatcher(15), scopeNone)
                modulePlus.add(Registration(definition3))
                val definition4 = Definition(qualifier, WorkoutSummaryViewModel::class, DefinitionDispatcher(16), scopeNone)
                modulePlus.add(Registration(definition4))
                val definition5 = Definition(qualifier, EdgeAdapter::class, DefinitionDispatcher(17), scopeNone)
                modulePlus.add(Registration(definition5))
                Unit
            }
            1 -> {
                val offset = obj as PackedOffset
                val packed = offset.packed
                // An unspecified offset (both halves NaN) maps to the shared unspecified vector.
                if ((packed and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    // The x half comes from the high 32 bits and the y half from the low 32 bits,
                    // each reinterpreted as raw float bits.
                    Offset(
                        Float.fromBits((packed shr 32).toInt()),
                        Float.fromBits((offset.packed and 0xffffffffL).toInt())
                    )
                } else {
                    VectorDefaults.unspecifiedOffset
                }
            }
            2 -> {
                val offset = obj as Offset
                // The y bits are masked so a negative float does not overwrite x. For y = -1f, the
                // raw bits 0xBF800000 sign-extend to 0xFFFFFFFFBF800000, and masking keeps only
                // 0xBF800000.
                PackedOffset((offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xffffffffL))
            }
            3 -> {
                val event = obj as XmlEvent
                val text = event.text
                // Comment events come back wrapped in comment delimiters. Every other event type
                // returns its text unchanged.
                if (event.type == EventType.COMMENT) DoubleHashCombiner.concat("<!--", text, "-->") else text
            }
            4 -> {
                val event2 = obj as XmlEvent
                val text2 = event2.text
                if (event2.type == EventType.COMMENT) DoubleHashCombiner.concat("<!--", text2, "-->") else text2
            }
            5 -> {
                obj as JsonBuilder
                Unit
            }
            6 -> {
                // A key that is not a String throws here. A null value is printed as "null".
                val entry = obj as Map.Entry<*, *>
                (entry.key as String) + ": " + entry.value
            }
            7 -> {
                val intervalTimer = obj as IntervalTimer
                // Clears the count, turns the timer off and back on, and unpauses it, in this
                // order.
                intervalTimer.count = 0
                intervalTimer.enabled = false
                intervalTimer.enabled = true
                intervalTimer.paused = false
                Unit
            }
            8 -> {
                obj as Canvas
                Unit
            }
            9 -> {
                val exerciseList = obj as ExerciseList
                // The position is captured before observing so any change made by the observe call
                // can be detected.
                val position = exerciseList.position
                (PlaybackRegistry.holder.value as StateFlowHolder).observe(exerciseList, PlaybackRegistry.onChanged, exerciseList.rate)
                val newPosition = exerciseList.position
                if (position != newPosition) {
                    val tracker = exerciseList.tracker
                    if (tracker != null) {
                        // A limit above the new position cancels tracking. Otherwise the tracker
                        // follows the new position, and when nothing is pending, remaining is
                        // recomputed. For example, with easing.fraction(0) = 0.25 and position
                        // 400, remaining becomes 300.
                        if (tracker.limit > newPosition) {
                            exerciseList.cancelTracking()
                        } else {
                            tracker.last = newPosition
                            if (tracker.pending == null) {
                                tracker.remaining = ((1.0 - tracker.easing.fraction(0)) * exerciseList.position).roundToLong()
                            }
                        }
                    } else if (newPosition != 0L) {
                        exerciseList.startTracking()
                    }
                }
                Unit
            }
            10 -> {
                (obj as Function0<*>).invoke()
                Unit
            }
            11 -> Dp(obj as Float)
            12 -> Dp((obj as Int).toFloat())
            // toInt truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
            13 -> (obj as Dp).value.toInt()
            14 -> Dp((obj as UserPair).value)
            15 -> UserPair((obj as Dp).value)
            16 -> {
                val packed = (obj as PackedFloatSize).packed
                Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt()))
            }
            17 -> {
                val offset = obj as Offset
                PackedFloatSize((offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xffffffffL))
            }
            18 -> {
                val packed = (obj as PackedSize).packed
                Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt()))
            }
            19 -> {
                val offset = obj as Offset
                PackedSize((offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xffffffffL))
            }
            20 -> {
                val packed = (obj as PackedOffset).packed
                Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt()))
            }
            21 -> {
                val offset = obj as Offset
                PackedOffset((offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xffffffffL))
            }
            22 -> {
                val packed = (obj as IntOffset).packed
                Offset((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
            }
            23 -> {
                val offset = obj as Offset
                // Math.round gives an Int per axis, and y is masked so its sign does not reach the
                // x half. For (1.4, -2.0), the result is 0x00000001FFFFFFFE.
                IntOffset((Math.round(offset.x).toLong() shl 32) or (Math.round(offset.y).toLong() and 0xffffffffL))
            }
            24 -> {
                val packed = (obj as IntSize).packed
                Offset((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
            }
            25 -> {
                val size = obj as Offset
                // Negative sizes clamp to 0. For (2.6, -1.2), the width is 3 and the height is 0,
                // so the packed value is 3 shl 32 = 12884901888.
                val width = Math.round(size.x).coerceAtLeast(0)
                val height = Math.round(size.y).coerceAtLeast(0)
                IntSize((height.toLong() and 0xffffffffL) or (width.toLong() shl 32))
            }
            26 -> {
                val rect = obj as Rect
                Screen(rect.left, rect.top, rect.right, rect.bottom)
            }
            27 -> {
                val screen = obj as Screen
                Rect(screen.left, screen.top, screen.right, screen.bottom)
            }
            28 -> (obj as Dp).value
            else -> {
                // A ByteArray reaches the throw. Any other argument fails at the cast first.
                obj as ByteArray
                throw IllegalStateException("Android platform doesn't support SVG format.")
            }
        }
    }
}
