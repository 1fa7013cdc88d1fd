/*
 * Suspend lambda with two behaviours selected by kind. Kind 0 holds a host and, given two list
 * items, moves the item from the first index to the second. Any other kind drags a drag scope to
 * the anchor position of a captured target value. invoke builds a fresh instance that carries its
 * arguments and runs invokeSuspend on it straight away. The receiving instance therefore only
 * serves as a factory and keeps no per-call state.
 */
package app.fenritor;

import app.ui.util2.UiUtilsKt;

import async.CoroutineScope;

import coroutines.SuspendLambda;

import functions.SuspendFunction4;

import intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import lang.Unit;

import lists.ItemInfo;

import material.DragAnchors;
import material.DragScope;

public final class ScreenSuspendAction extends SuspendLambda implements SuspendFunction4 {
    /**
     * first and second hold the two arguments saved by invoke. captured holds the host for kind 0,
     * or the target value for other kinds.
     */
    public Object first;
    public Object second;
    public final int kind;
    public Object captured;

    /**
     * Fixes kind to 1, the drag behaviour. captured is set later by invoke on the new instance.
     */
    public ScreenSuspendAction(int arity, Continuation continuation) {
        super(arity, continuation);
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1, Object obj2, Object obj3) {
        switch (kind) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) obj0;
                ItemInfo from = (ItemInfo) obj1;
                ItemInfo to = (ItemInfo) obj2;
                Continuation continuation = (Continuation) obj3;
                // The captured host is copied into a new instance, so each call works on its own
                // from and to fields.
                ScreenSuspendAction action = new ScreenSuspendAction((ScreenHost) this.captured, continuation);
                action.first = from;
                action.second = to;
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            default: {
                DragScope dragScope = (DragScope) obj0;
                DragAnchors anchors = (DragAnchors) obj1;
                Continuation continuation = (Continuation) obj3;
                // The third argument becomes the target whose anchor position is looked up during
                // invokeSuspend.
                ScreenSuspendAction action = new ScreenSuspendAction(4, continuation);
                action.first = dragScope;
                action.second = anchors;
                action.captured = obj2;
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                ItemInfo from = (ItemInfo) this.first;
                ItemInfo to = (ItemInfo) this.second;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failure result passed in is rethrown before any item is moved.
                UiUtilsKt.throwOnFailure(o);
                ((ScreenHost) captured).moveItem(from.index, to.index);
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiUtilsKt.throwOnFailure(o);
                DragScope dragScope = (DragScope) this.first;
                // A NaN position means the anchors give no position for the target, so no drag is
                // performed.
                float position = ((DragAnchors) this.second).positionOf(captured);
                if (!Float.isNaN(position)) {
                    DragScope.dragTo(dragScope, position);
                }
                return unit;
            }
        }
    }

    /**
     * Fixes kind to 0, the reorder behaviour, with the host stored in captured.
     */
    public ScreenSuspendAction(ScreenHost host, Continuation continuation) {
        super(4, continuation);
        this.kind = 0;
        this.captured = host;
    }
}
