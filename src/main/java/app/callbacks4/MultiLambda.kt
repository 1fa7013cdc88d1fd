/*
 * Acts as one function object whose behaviour is chosen by mode, with first and second as the two
 * captured values that each branch casts to the types it needs. A call passes one input, and the
 * branch casts it too. A mode of 29 or more falls to the else branch. Most branches return Unit
 * after a side effect, such as placing a layout item, writing semantics actions, filling a
 * property map or updating shared state under a lock. Other branches return a new handler, dispose
 * result or mapped value for the caller to keep. A mismatch between the mode and the stored
 * values' types fails with a ClassCastException at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.callbacks4

import android.content.Context
import android.graphics.Rect
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import androidx.compose.material.BottomSheetState
import androidx.compose.ui.layout.b_2
import androidx.lifecycle.Lifecycle
import app.anim.Animator
import app.anim.ScopeHolder
import app.bottomsheet.ActionCallable
import app.channels.MessageQueue
import app.channels.PollResult
import app.clicks.ClickAction
import app.collections.NoItems
import app.compose.ContentLambda
import app.compose.MergedHandler
import app.compose2.ActionHandler
import app.datastore.UpdateMessage
import app.dispatch.CoroutineScope
import app.effects.DisposeAction
import app.effects.EffectBinding
import app.effects.EffectInput
import app.effects.EffectSource
import app.entries.Entry
import app.geometry.OffsetValue
import app.graphics.GraphicsLayerNode
import app.graphics.LayerNode
import app.items.LazyItems
import app.items.Placeholder
import app.layout.Coordinates
import app.layout.CutoutRulers
import app.layout.InsetsRulerNode
import app.layout.InsetsValuesHolder
import app.layout.LayoutItem
import app.layout.Placer
import app.layout.RulerPair
import app.layout.RulerValues
import app.locks.WeakLock
import app.modifier.ModifierChain
import app.modifier.ZIndexNode
import app.modules.Module
import app.nodes.AlignmentScope
import app.nodes.LayoutNodeItem
import app.nodes.WeakEntry
import app.paging.ItemSnapshot
import app.paging.LoadKind
import app.paging.LoadSnapshot
import app.paging.LoadStateSet
import app.pipeline.Stage
import app.platform.CompositionWrapper
import app.platform.ConfigurationCallbacks
import app.platform.ContentBody
import app.platform.FrameDispatcher
import app.platform.FrameTask
import app.platform.IdMatcher
import app.platform.LogDropResult
import app.platform.LogObserver
import app.platform.ResourceCallbacks
import app.platform.ViewSearch
import app.platform.ViewTreeOwners
import app.plugins.DestinationEventPlugin
import app.plugins.EventPlugin
import app.plugins.PluginKind
import app.popup.PopupDisposeResult
import app.popup.PopupView
import app.popup.PositionProvider
import app.runtime.RetrofitBuilder
import app.semantics.ActionKeys
import app.semantics.LabeledAction
import app.semantics.PropertyReceiver
import app.semantics.SemanticsSetters
import app.sessions.SessionSource
import app.sheets.BindingHolder
import app.sheets.DeltaConsumer
import app.sheets.ErrorCallback
import app.sheets.ModalSheetState
import app.sheets.ModalSheetValue
import app.sheets.SheetAction
import app.sheets.SheetStateAction
import app.state.FrameClockHolder
import app.state.MutableValue
import app.transfer.Transfer
import app.transition.AnimatedLayer
import app.unit.OffsetBits
import app.unit.SizeValue
import app.util.ConfigBuilder
import app.util.OffsetMath
import com.segment.analytics.kotlin.core.a_2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.a0_2
import unnamed.ItemMapper

class MultiLambda(val mode: Int, val first: Any?, val second: Any?) :
    (Any?) -> Any? {
    /**
     * The input's type is fixed by the mode, so each caller must pass the type that its mode's
     * branch casts to.
     */
    override fun invoke(input: Any?): Any? = when (mode) {
    0 -> {
        val event = input as MotionEvent
        val filter = second as TouchFilter
        if (event.actionMasked == 0) {
            // ACTION_DOWN decides whether the rest of the gesture is dispatched.
            val holder = first as RetrofitBuilder
            holder.state =
                if (filter.onTouchEvent(event)) AppComponent.Dispatching else AppComponent.NotDispatching
        } else {
            // After the down event the filter still sees every event, but its return value is
            // dropped and the holder's state stays as the down event left it.
            filter.onTouchEvent(event)
        }
        Unit
    }
    1 -> {
        val next = input as Function1<Any?, Any?>
        // The returned handler wraps the captured three-argument function, the stage and the given
        // next function, so a chain is built one link per call.
        ActionHandler(first as Function3<Any?, Any?, Any?, Any?>, second as Stage, next, 2)
    }
    2 -> {
        val scope = input as AlignmentScope
        val node = first as InsetsRulerNode
        // With no observers registered on the insets, the scope is left untouched and not marked
        // dirty.
        if (node.insets.observers.count() > 0) {
            scope.dirty = true
            val wrapper = scope.wrapper
            val coordinates = wrapper.coordinates()
            // The window offset and size are computed and cached only while the stored offset
            // still equals this constant, so later passes reuse them.
            if (OffsetBits.equal(scope.windowOffset, 9223372034707292159L)) {
                scope.windowOffset = OffsetMath.round(coordinates.toWindow(0L))
                scope.size = coordinates.size()
            }
            // The node's alignment lines are refreshed before the rulers are written, and the size
            // is read again after that refresh.
            wrapper.node().alignmentLines.refresh()
            val size = coordinates.size()
            val values = (second as InsetsValuesHolder).values
            // The packed size holds the width in the high and the height in the low 32 bits.
            val width = (size shr 32).toInt()
            val height = (size and 0xffffffffL).toInt()
            // For each ruler the current and maximum values are always written; the source and
            // target rulers are written only while that ruler's values report an animation in
            // progress. A missing entry in values fails at the non-null assertion.
            for (ruler in b_2.b) {
                // For example, a packed size of (100 shl 32) or 50 gives width 100 and height 50
                // for each write below.
                val rulerValues = values.get(ruler)!! as RulerValues
                val pair = ruler as RulerPair
                b_2.a(scope, pair.current, rulerValues.current, width, height)
                if (rulerValues.isAnimating.value as Boolean) {
                    b_2.a(scope, rulerValues.sourceRulers, rulerValues.source, width, height)
                    b_2.a(scope, rulerValues.targetRulers, rulerValues.target, width, height)
                }
                b_2.a(scope, pair.maximum, rulerValues.maximum, width, height)
            }
            if (node.insets.cutoutRects.isNotEmpty()) {
                val rects = node.insets.cutoutRects
                val content = rects.content
                val count = rects.size
                // Cutout rects and cutout rulers are matched by index, so both lists must hold the
                // same number of entries in the same order.
                for (i in 0 until count) {
                    val rectState = content[i] as MutableValue
                    val rulers = node.insets.cutoutRulers[i] as CutoutRulers
                    val rect = rectState.value as Rect
                    scope.put(rulers.left(), rect.left)
                    scope.put(rulers.top(), rect.top)
                    scope.put(rulers.right(), rect.right)
                    scope.put(rulers.bottom(), rect.bottom)
                }
            }
        }
        Unit
    }
    3 -> {
        val transfer = first as Transfer
        val entry = second as Entry
        // Locking on the transfer keeps the entry's failure handling from running at the same time
        // as other code that holds the same monitor.
        synchronized(transfer) {
            entry.onFailure()
        }
        Unit
    }
    4 -> {
        (input as Placer).place(first as LayoutItem, 0, 0, (second as ZIndexNode).zIndex)
        Unit
    }
    5 -> {
        val snapshot = input as LoadSnapshot?
        val loadType = first as LoadKind
        // A null snapshot is treated as having an empty source state set and no mediator.
        val source = snapshot?.source ?: LoadStateSet.EMPTY
        val mediator = snapshot?.mediator
        // Which copy of the source set is made depends on the load kind's ordinal; any ordinal
        // past 2 throws.
        val updated = when (loadType.ordinal) {
            0 -> LoadStateSet.copyFor(source, 6)
            1 -> LoadStateSet.copyFor(source, 5)
            2 -> LoadStateSet.copyFor(source, 3)
            else -> throw NoWhenBranchMatchedException()
        }
        // The merged result pairs the original snapshot with the updated source state and the
        // unchanged mediator.
        MergedHandler.merge(second as MergedHandler, snapshot, updated, mediator)
    }
    6 -> {
        val context = first as Context
        val callbacks = second as ConfigurationCallbacks
        // Registration goes through the application context, not the given context.
        context.applicationContext.registerComponentCallbacks(callbacks)
        // The result is built with the same mode number, context and callbacks that were just
        // registered.
        DisposeAction(6, context, callbacks)
    }
    7 -> {
        val context = first as Context
        val callbacks = second as ResourceCallbacks
        context.applicationContext.registerComponentCallbacks(callbacks)
        DisposeAction(7, context, callbacks)
    }
    8 -> {
        // The observer's callable wraps the drop result under kind 21.
        LogObserver(first as SessionSource, ActionCallable(21, second as LogDropResult))
    }
    9 -> {
        // Releases every still-reachable session under the lock, then resets the shared state.
        val observer = first as LogObserver
        // The disposed flag is set inside the same lock that guards the references list.
        synchronized(observer.lock) {
            observer.disposed = true
            val references = observer.references
            val content = references.content
            val count = references.size
            for (i in 0 until count) {
                // An entry whose referent has been collected yields null and is skipped, and a
                // lock with no session is left as is.
                val lock = (content[i] as WeakEntry).get() as WeakLock?
                if (lock != null) {
                    val session = lock.session
                    if (session != null) {
                        lock.release(session)
                        lock.session = null
                    }
                }
            }
            observer.references.clear()
        }
        // The drop result's active reference and waiters are reset after the lock is released.
        val state = (second as LogDropResult).state
        state.activeRef.set(null)
        state.waiters.reset()
        Unit
    }
    10 -> {
        val dispatcher = first as FrameDispatcher
        val task = second as FrameTask
        synchronized(dispatcher.lock) {
            // Removal holds the dispatcher's lock, so it cannot interleave with other code that
            // changes pendingCallbacks under that lock.
            dispatcher.pendingCallbacks.remove(task)
        }
        Unit
    }
    11 -> {
        ((first as FrameClockHolder).choreographer as Choreographer).removeFrameCallback(second as FrameTask)
        Unit
    }
    12 -> {
        // Walks up from the view until a view with its forward-focus id is found,
        // then checks whether that is the expected view.
        var view = input as View
        val root = first as View
        val nextFocusForwardId = view.nextFocusForwardId
        // The id used for matching is read once from the starting view, even as the search climbs.
        val matcher = IdMatcher(nextFocusForwardId, 1)
        var skipped: View? = null
        var found: View? = null
        while (true) {
            // The child just searched is passed as the one to skip, so each step up searches only
            // the parent's other branches.
            val candidate = ViewSearch.find(view, matcher, skipped)
            // The climb stops at the root view, or when a parent is not a View; in that second
            // case found stays null.
            if (candidate == null && view !== root) {
                val parent = view.parent
                if (parent is View) {
                    skipped = view
                    view = parent
                    continue
                }
            } else {
                found = candidate
            }
            break
        }
        // Identity comparison: if nothing was found and second is null, the result is true.
        found === second as View?
    }
    13 -> {
        val owners = input as ViewTreeOwners
        val content = second as Function2<Any?, Any?, Any?>
        val wrapper = first as CompositionWrapper
        // A disposed wrapper ignores new owners and content entirely.
        if (!wrapper.disposed) {
            val lifecycle = owners.lifecycleOwner.lifecycle
            wrapper.content = content
            // On the first call the wrapper only stores the lifecycle and becomes its observer,
            // and no content is set on the composition yet.
            if (wrapper.lifecycle == null) {
                wrapper.lifecycle = lifecycle
                lifecycle.addObserver(wrapper)
            } else if (lifecycle.currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                val composition = wrapper.composition
                val body = ContentBody(wrapper, content, 1)
                composition.setContent(ContentLambda(body, true, 1330788943))
            }
        }
        Unit
    }
    14 -> {
        val modifier = input as ModifierChain
        (first as LayoutNodeItem).applyModifier(modifier.then(second as ModifierChain))
        Unit
    }
    15 -> {
        val index = (input as Number).toInt()
        val mapper = first as ItemMapper
        val item = ((second as LazyItems).snapshot.value as ItemSnapshot).get(index)
        // A position with no loaded item yields a Placeholder for that index instead of calling
        // the mapper.
        if (item == null) Placeholder(index) else mapper.invoke(item)
    }
    16 -> {
        val popup = first as PopupView
        popup.setPositionProvider(second as PositionProvider)
        // The provider is replaced before the position update, so the update uses the new
        // provider.
        popup.updatePosition()
        PopupDisposeResult()
    }
    17 -> {
        (input as Placer).place(first as LayoutItem, 0, 0, (second as AnimatedLayer).zIndexState.floatValue())
        Unit
    }
    18 -> {
        val receiver = input as PropertyReceiver
        val scope = second as CoroutineScope
        val sheetState = first as BottomSheetState
        // With a single entry or none, no expand or collapse action is offered.
        if (sheetState.anchoredDraggableState.e().a.size > 1) {
            // Exactly one action is set: expand when collapsed, otherwise collapse.
            if (sheetState.isCollapsed) {
                val action = SheetAction(sheetState, scope, 0)
                receiver.set(ActionKeys.expand, LabeledAction(null, action))
            } else {
                val action = SheetAction(sheetState, scope, 1)
                receiver.set(ActionKeys.collapse, LabeledAction(null, action))
            }
        }
        Unit
    }
    19 -> {
        val receiver = input as PropertyReceiver
        val scope = second as CoroutineScope
        val sheetState = first as ModalSheetState
        val draggable = sheetState.draggableState
        // A hidden sheet gets no actions; any other state always gets dismiss.
        if (draggable.currentValue.value != ModalSheetValue.Hidden) {
            SemanticsSetters.dismiss(receiver, SheetStateAction(1, scope, sheetState))
            val value = draggable.currentValue.value
            val halfExpanded = ModalSheetValue.HalfExpanded
            if (value == halfExpanded) {
                val action = SheetStateAction(2, scope, sheetState)
                receiver.set(ActionKeys.expand, LabeledAction(null, action))
            } else if (draggable.anchors().positions.containsKey(halfExpanded)) {
                val action = SheetStateAction(3, scope, sheetState)
                receiver.set(ActionKeys.collapse, LabeledAction(null, action))
            }
        }
        Unit
    }
    20 -> {
        val receiver = input as PropertyReceiver
        SemanticsSetters.setDescription(receiver, first as String)
        // The click action wraps the captured function, and the description comes from first,
        // which must be a String.
        val action = ClickAction(1, second as Function0<Any?>)
        receiver.set(ActionKeys.click, LabeledAction(null, action))
        Unit
    }
    21 -> {
        val effectInput = input as EffectInput
        val holder = first as BindingHolder
        val source = second as EffectSource
        val binding = EffectBinding(source, effectInput)
        // Each call replaces the holder's binding with one built from the new input.
        holder.binding.value = binding
        Unit
    }
    22 -> {
        // Forwards only the change since the last animation frame.
        val animator = input as Animator
        val consumer = first as DeltaConsumer
        // For example, if the last value was 0.3 and the animator now reports 0.5, the consumer
        // receives 0.2 and 0.5 is stored for the next frame.
        val floatValue = (animator.value() as Number).toFloat()
        val previous = second as a0_2
        consumer.consume(floatValue - previous.q)
        previous.q = (animator.value() as Number).toFloat()
        Unit
    }
    23 -> {
        val coordinates = input as Coordinates
        val positionState = first as MutableValue
        // The position is the root-relative location of the local origin.
        val position = coordinates.toRoot(0L)
        positionState.value = OffsetValue(position)
        val sizeState = second as MutableValue
        val size = coordinates.size()
        sizeState.value = SizeValue(size)
        Unit
    }
    24 -> {
        val props = input as MutableMap<Any?, Any?>
        // The exception text and the write key fill the map along with a fixed message, replacing
        // any values already under those keys.
        props["error"] = (first as Exception).toString()
        props["writekey"] = second as String
        props["message"] = "Error retrieving settings"
        Unit
    }
    25 -> {
        // Placement uses the placer's default path with the layer node's z-index; the 4 is passed
        // through unchanged.
        Placer.placeDefault(input as Placer, first as LayoutItem, 0, 0, (second as LayerNode).zIndex, 4)
        Unit
    }
    26 -> {
        Placer.placeDefault(input as Placer, first as LayoutItem, 0, 0, (second as GraphicsLayerNode).zIndex, 4)
        Unit
    }
    27 -> {
        // The error callback runs before the queue is closed.
        val cause = input as Throwable?
        (first as ErrorCallback).invoke(cause)
        val queue = (second as ScopeHolder).channel as MessageQueue
        queue.close(cause, false)
        // Fails every update that is still queued.
        while (true) {
            val message = PollResult.valueOrNull(queue.poll()) ?: break
            (message as UpdateMessage).ack.fail(
                cause ?: CancellationException("DataStore scope was cancelled before updateData could complete")
            )
        }
        Unit
    }
    28 -> {
        val builder = input as ConfigBuilder
        val source = first as MergedHandler
        // The builder's entries are cleared, its flags are fixed, and both text values must be
        // Strings or the casts throw.
        builder.entries = NoItems.INSTANCE
        builder.strict = false
        builder.active = true
        builder.primaryValue = source.firstText as String
        builder.secondaryValue = source.secondText as String
        builder.module = second as Module
        Unit
    }
    else -> {
        val props = input as MutableMap<Any?, Any?>
        // Handles every mode not matched above.
        props["message"] = "event-" + (first as a_2).h()
        val plugin = second as EventPlugin
        // A destination plugin with a non-empty key is reported by kind and key; any other plugin
        // is reported by its type and runtime class.
        if (plugin is DestinationEventPlugin && plugin.key() != "") {
            props["plugin"] = "${PluginKind.Destination}-${plugin.key()}"
        } else {
            props["plugin"] = "${plugin.type}-${plugin.javaClass}"
        }
        Unit
    }
}
}
