/*
 * Bundles many unrelated single-argument callbacks into one Lambda subclass, where the integer
 * kind picks the body that invoke runs. The captured value is the only state a body uses, and
 * invoke casts both it and the argument to the types that branch expects, so each kind must be
 * built with a matching captured object. Bodies return Unit, a comparison result, a Boolean, a
 * traversal action, or a newly built object such as another callback or an animation spec. Kind 24
 * creates fresh instances of itself to walk a subtree recursively.
 */
package app.callbacks3

import android.app.Activity
import android.content.pm.PackageItemInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import app.analytics.TrackingDefaults
import app.anim.AnimationSpecs
import app.anim.ColorVector
import app.anim.StateSegment
import app.anim.TransitionHandle
import app.animation2.AnimationState
import app.animation2.ContentSizeSpec
import app.base.StateHolderBase
import app.cache.DiskCache
import app.callbacks4.ConsoleConnectionRepository
import app.callbacks4.MultiLambda
import app.channels.SignalChannel
import app.collection.ObjectVector
import app.colorspace.ColorModel
import app.colorspace.ColorSpaces
import app.coroutines.Cancellable
import app.couchbase2.ReadFrame
import app.couchbase2.ReadResult
import app.drawing.DrawCall
import app.events.TransferEvent
import app.graphics.ColorFactory
import app.graphics.LayerScope
import app.graphics.PackedColor
import app.holders.StateHolder
import app.io.IoUtils
import app.lambdas.IndexedLambda
import app.layers.LayerHandle
import app.layout.LayoutElement
import app.layout.LayoutOwner
import app.layout.LayoutTraversal
import app.layout.LayoutTreeNode
import app.layout.LineCollector
import app.layout.TraversalAction
import app.listeners.ListenerRegistry
import app.measure.LineKey
import app.modifier.ModifierEntry
import app.naming.ScreenNamed
import app.platform.DrawingView
import app.platform.ElementTracker
import app.platform.FrameScheduler
import app.platform.LayerView
import app.platform.ResourceLabels
import app.runtime.Measurable
import app.runtime.ValueState
import app.scatter.HashedList
import app.scatter.HashedMap
import app.scatter.HashedSet
import app.scatter.IndexTable
import app.screens.ScreenTrackingPlugin
import app.semantics.SemanticsEntry
import app.state.SequenceState
import app.store.AppliedStoreCreator
import app.store.Store
import app.strings.simplyTitleCase
import app.tasks.TaskHandle
import app.tracking.TrackingPlugin
import app.transfer.TransferNode
import app.tree.TreeNode
import app.unit.PackedSize
import app.unit.Scale
import app.work.WorkSession
import com.bugsnag.android.f1_2
import com.segment.analytics.kotlin.core.ScreenEvent
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Lambda

/** Runs one of several single-argument lambda bodies, chosen by [kind]. */
class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds the kind-25 body, with the animation state as the captured value that branch reads.
     */
    constructor(state: AnimationState, value: Long) : this(25, state)

    /**
     * Each branch casts p1 and captured to its own types, so a kind paired with the wrong captured
     * object fails with ClassCastException. Any kind outside 0 to 28 falls through to the
     * screen-tracking branch at the end.
     */
    public override fun invoke(p1: Any?): Any? { when (kind) {
        0 -> {
            val collection = p1 as Collection<*>
            val iterator = collection.iterator()
            val holder: StateHolderBase = captured as StateHolder
            val state = holder.state as SequenceState
            // Forking is allowed only on the thread recorded in the state's origin; any other
            // thread gets an IllegalStateException before anything is built.
            if (state.origin.threadId != Thread.currentThread().id) {
                throw IllegalStateException("Must fork state from the state thread")
            }
            // The fork reuses the existing context but iterates the collection it was given, and
            // it is returned wrapped in a kind-1 StateLambda.
            val forked = SequenceState(iterator, state.context)
            return (StateLambda(1, forked))
        }
        1 -> {
            // Every registered entry is notified with the same argument plus its own tag, in the
            // registry's iteration order.
            for (entry in (captured as ListenerRegistry).entries) {
                entry.listener.notify(p1, entry.tag)
            }
            return Unit
        }
        2 -> {
            val result = p1 as ReadResult
            val frame = captured as ReadFrame
            // The result is sent to the frame before the optional onRead callback runs, so the
            // callback sees a result that has already been delivered.
            frame.send(result)
            frame.onRead?.invoke(result)
            return Unit
        }
        3 -> {
            val file = p1 as File
            val config = captured as f1_2
            // Returns a Boolean that is true only when the field read from the file equals the
            // string "startupcrash".
            return (com.bugsnag.android.c0_2.m(file, config.g).d == "startupcrash")
        }
        4 -> {
            val first = p1 as Thread
            val second = captured as Thread
            // Orders threads by id through Long.compareTo, which gives -1, 0 or 1; for example,
            // ids 3 and 7 give -1.
            return (first.id.compareTo(second.id))
        }
        5 -> {
            val pair = p1 as Pair<*, *>
            // compareValues sorts a null on either side before any non-null value, so pairs with a
            // null first element come first.
            return (compareValues(pair.first as String, captured as Comparable<*>))
        }
        6 -> {
            val th = p1 as Throwable
            val owner = captured as ConsoleConnectionRepository
            // The pending call is failed with the throwable and then cleared, so a later failure
            // cannot reach the same call twice.
            owner.pendingCall?.fail(th)
            owner.pendingCall = null
            return Unit
        }
        7 -> {
            val storeCreator = p1 as (Any?, Any?, Any?) -> Any?
            val enhancers = captured as Array<(Any?) -> Any?>
            // Wraps the incoming store creator together with the captured enhancer array into a
            // new AppliedStoreCreator, passing 0 as its last argument.
            return (AppliedStoreCreator(storeCreator, enhancers, 0))
        }
        8 -> {
            val store = p1 as Store
            val storeCreator = captured as (Any?, Any?, Any?) -> Any?
            return MultiLambda(1, storeCreator, store)
        }
        9 -> {
            p1 as IOException
            val cache = captured as DiskCache
            // A write IOException does not propagate; it only sets the cache's error flag for
            // later checks.
            IoUtils.emptyBytes
            cache.hasWriteErrors = true
            return Unit
        }
        10 -> {
            val owner = p1 as LayoutOwner
            val collector = captured as LineCollector
            // Lines are gathered only from placed owners; an unplaced owner adds nothing and the
            // branch returns Unit.
            if (owner.isPlaced()) {
                // Dirty line data is refreshed first so the positions copied below are up to date.
                if (owner.lines().dirty) {
                    owner.refresh()
                }
                for (entry in owner.lines().positions.entries) {
                    LineCollector.addLine(collector, entry.key as LineKey, (entry.value as Number).toInt(), owner.coordinator())
                }
                // This needs the collector owner's coordinator to be an ancestor of this one;
                // otherwise a null parent reached on the way up throws through the non-null
                // assertion.
                var coordinator = owner.coordinator().parent!!
                // Walk up from this node's coordinator to the collector owner's coordinator.
                while (coordinator != (collector.owner as LayoutOwner).coordinator()) {
                    // Each ancestor coordinator adds its own line keys at its own positions, until
                    // the walk reaches the collector owner's coordinator.
                    for (key in collector.linesOf(coordinator).keys) {
                        LineCollector.addLine(collector, key, collector.positionOf(coordinator, key), coordinator)
                    }
                    coordinator = coordinator.parent!!
                }
            }
            return Unit
        }
        11 -> {
            val node = p1 as TreeNode
            (captured as ObjectVector).add(node)
            // Always returns true after adding the node to the vector.
            return true
        }
        12 -> {
            p1 as Throwable
            ((captured as TaskHandle).job as Cancellable).cancel(null)
            return Unit
        }
        13 -> {
            p1 as Throwable
            (captured as WorkSession).finish(null)
            return Unit
        }
        14 -> {
            val entry = p1 as SemanticsEntry
            // Returns the table's entry for the semantics key, whatever lookup returns when the
            // key is absent.
            return (captured as IndexTable).lookup(entry.key)
        }
        15 -> {
            return ResourceLabels.labelFor(p1 as SemanticsEntry, captured as Resources)
        }
        16 -> {
            p1 as Measurable
            val view = captured as LayerView
            // The measurable is only type-checked, and the returned kind-16 IndexedLambda captures
            // only the view.
            return IndexedLambda(16, view)
        }
        17 -> {
            // Only the call that flips the scheduler flag from false to true offers a signal;
            // later calls do nothing until the flag is set back to false.
            if (FrameScheduler.scheduled.compareAndSet(false, true)) {
                (captured as SignalChannel).offer(Unit)
            }
            return Unit
        }
        18 -> {
            val drawCall = p1 as DrawCall
            val view = captured as DrawingView
            val canvas = drawCall.context().canvas()
            // The draw callback is optional; when it is null, nothing is drawn.
            view.drawCallback?.invoke(canvas, drawCall.context().layer as LayerHandle)
            return Unit
        }
        19 -> {
            val c = p1 as ModifierEntry
            val pending = c.pending
            if (pending != null) {
                // Any pending value is released and cleared before the element is removed from the
                // tracker.
                c.release(pending)
                c.pending = null
            }
            val tracker = captured as ElementTracker
            val elements = tracker.elements
            val items = elements.items
            val size = elements.size
            var ind = 0
            // A linear search by equality finds the first matching element; ind becomes -1 when
            // none matches.
            while (true) {
                if (ind >= size) {
                    ind = -1
                    break
                }
                val element = items[ind] as LayoutElement?
                if (element == c) {
                    break
                }
                ind++
            }
            if (ind >= 0) {
                elements.removeAt(ind)
            }
            // onEmpty runs whenever the list ends up empty, including when nothing was removed
            // because the list was already empty.
            if (elements.size == 0) {
                tracker.onEmpty.invoke()
            }
            return Unit
        }
        20 -> {
            val scale = p1 as Scale
            (captured as LayoutTreeNode).applyScale(scale)
            return Unit
        }
        21 -> {
            // A collection that contains itself prints "(this)" instead of recursing.
            if (p1 !== captured as HashedMap) {
                return (p1.toString())
            }
            return ("(this)")
        }
        22 -> {
            // The same identity check as the map branch above, applied to the set.
            if (p1 !== captured as HashedSet) {
                return (p1.toString())
            }
            return ("(this)")
        }
        23 -> {
            // The same identity check again, applied to the list.
            if (p1 !== captured as HashedList) {
                return (p1.toString())
            }
            return ("(this)")
        }
        24 -> {
            val node = p1 as TransferNode
            // A detached host skips its whole subtree, and its activeChild and lastTarget are left
            // as they are.
            if (!(node.hostNode.isAttached)) {
                return TraversalAction.SkipSubtreeAndContinueTraversal
            }
            val child = node.activeChild
            if (child != null) {
                val event = captured as TransferEvent
                // A new kind-24 visitor checks the active child first and descends into its
                // subtree only if that check returns ContinueTraversal.
                val visitor = SwitchLambda(24, event)
                if (visitor.invoke(child) == TraversalAction.ContinueTraversal) {
                    LayoutTraversal.traverseDescendants(child, visitor)
                }
            }
            // Both references are cleared even when there was no active child, so a visited node
            // never keeps a stale target.
            node.activeChild = null
            node.lastTarget = null
            return TraversalAction.ContinueTraversal
        }
        25 -> {
            val segment = p1 as StateSegment
            val cs = captured as AnimationState
            // Looks up the stored size values for the segment's initial and target states; sizes
            // are read only where a state is present in sizeStates.
            if (segment.initialState() == cs.scope.currentState()) {
                androidx.compose.animation.a_2.b
            } else {
                val initialSize = cs.scope.sizeStates.lookup(segment.initialState()) as ValueState?
                if (initialSize != null) {
                    (initialSize.getValue() as PackedSize).packed
                }
            }
            val targetSize = cs.scope.sizeStates.lookup(segment.targetState()) as ValueState?
            if (targetSize != null) {
                (targetSize.getValue() as PackedSize).packed
            }
            // With a size transform set, the spring gets a visibility threshold whose packed
            // halves each hold 1: (1 and 0xFFFFFFFF) or (1 shl 32) gives 0x0000000100000001.
            val spec = if ((cs.sizeTransform.getValue() as ContentSizeSpec?) != null) {
                val one = 1L
                AnimationSpecs.springSpec(stiffness = 400.0f, visibilityThreshold = PackedSize((one and 0xFFFFFFFFL) or (one shl 32)))
            } else {
                AnimationSpecs.springSpec(stiffness = 400.0f)
            }
            return spec
        }
        26 -> {
            val p = p1 as ColorVector
            // Lightness and alpha are clamped to 0..1 and both axes to -0.5..0.5 before building
            // the color; for example, an axisA of 0.8 becomes 0.5.
            var k = p.lightness
            if (k < 0.0f) k = 0.0f
            if (k > 1.0f) k = 1.0f
            var xFraction = p.axisA
            if (xFraction < -0.5f) xFraction = -0.5f
            if (xFraction > 0.5f) xFraction = 0.5f
            var yFraction = p.axisB
            if (yFraction < -0.5f) yFraction = -0.5f
            if (yFraction > 0.5f) yFraction = 0.5f
            var backgroundAlpha = p.alpha
            if (backgroundAlpha < 0.0f) backgroundAlpha = 0.0f
            if (backgroundAlpha > 1.0f) backgroundAlpha = 1.0f
            // The color is built in the working color space, then converted to the captured color
            // model and packed.
            return PackedColor(PackedColor.convert(ColorFactory.create(k, xFraction, yFraction, backgroundAlpha, ColorSpaces.workingSpace), captured as ColorModel))
        }
        27 -> {
            // Returns true when the argument differs from the transition's current value.
            return (p1 != (captured as TransitionHandle).currentValue.getValue())
        }
        28 -> {
            val scope = p1 as LayerScope
            val element = captured as ShadowGraphicsLayerElement
            // Elevation is scaled by the scope's density; for example, 4 at density 2.5 gives 10.
            scope.setElevation(scope.getDensity() * element.a)
            scope.setShape(element.b)
            scope.setClip(element.c)
            scope.setAmbientShadowColor(element.d)
            scope.setSpotShadowColor(element.e)
            return Unit
        }
        else -> {
            val plugin = p1 as TrackingPlugin
            // Only screen-tracking plugins get an event; every other plugin type is ignored and
            // Unit is returned.
            if (plugin is ScreenTrackingPlugin) {
                val activity = captured as Activity
                val pm: PackageManager? = activity.packageManager

                try {
                    var name: String?
                    if (activity is ScreenNamed) {
                        // A ScreenNamed activity supplies its own name; other activities use the
                        // label from the package manager.
                        name = activity.getScreenName()
                    } else {
                        val label: CharSequence? = if (pm != null) {
                            val activityInfo: PackageItemInfo? = pm.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA)
                            activityInfo?.loadLabel(pm)
                        } else {
                            null
                        }
                        name = label.toString()
                        // An empty label falls back to the activity's simple class name in title
                        // case.
                        if (name.length == 0) {
                            name = activity.javaClass.simpleName.simplyTitleCase()
                        }
                    }
                    // Only a non-blank name is dispatched, as a ScreenEvent with an empty second
                    // argument and default empty properties.
                    if (name != null && !name.isBlank()) {
                        plugin.tracker().dispatch(ScreenEvent(name, "", TrackingDefaults.emptyProperties), null)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    if (e.message == null) {
                        StringBuilder("Unable to activity screen NameNotFoundException, ").append(activity)
                    }
                    throw NullPointerException()
                } catch (e: Exception) {
                    if (e.message == null) {
                        StringBuilder("Unable to activity screen, ").append(activity)
                    }
                    throw NullPointerException()
                }
            }
            return Unit
        }
    } }
}
