/*
 * Collects flow values by refreshing the held screen on each emission and returning Unit at once,
 * so emit never suspends; kind only changes whether the emitted value is checked first.
 */
package app.flows;

import flow.Flow2;

import kotlin.coroutines.Continuation;

import serial.Screen;

import kotlin.Unit;

public final class FlowSinkEmitter implements Flow2 {
    public final int kind;
    public final Screen screen;

    public FlowSinkEmitter(int i, Screen screen) {
        this.kind = i;
        this.screen = screen;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.screen.refresh();
                return unit;
            case 1:
                ((Boolean) obj).getClass();
                this.screen.refresh();
                return unit;
            default:
                this.screen.refresh();
                return unit;
        }
    }
}
