package app.filter;

import androidx.lifecycle.o0_2;

import ax.Unit;

import app.strike.Strike;

import kotlin.coroutines.Continuation;

import qx.Function1;

import s00.FlowCollector;

/**
 * Flow collector whose kind chooses how each emitted value is unpacked before reaching the
 * callback.
 */
public final class ValueCollector implements FlowCollector {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Function1 callback;
    public /* synthetic */ ValueCollector(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                // Kind 0 reads the state held in the emitted NavBackStackEntry and passes that on, not the item
                // itself.
                o0_2 state = (o0_2) ((androidx.navigation.NavBackStackEntry)value).y.getValue();
                this.callback.invoke(state);
                return Unit.INSTANCE;
            }
            default:
        }
        // Any other kind treats the value as a Strike and hands it over unchanged.
        Strike strike = (Strike)value;
        this.callback.invoke(strike);
        return Unit.INSTANCE;
    }
}
