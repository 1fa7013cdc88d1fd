/*
 * A no-argument function over one b1_2 state, whose kind picks the action. It can build a
 * ScopeBuilder from the stored builder function, call a stored factory for a SessionEventHandler,
 * read the value as a List or as is, require a non-null m2.x_2, flip a Boolean, or write false,
 * true or null. Reading kinds return the value; writing kinds return Unit.
 */
package app.lazylist;

import a0.b_2;

import androidx.fragment.app.i0_2;

import app.runtime.b1_2;
import app.runtime.w2_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateSupplier implements Function0 {
    public final b1_2 state;
    public final int kind;

    public StateSupplier(b1_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object returnValue;
        switch (kind) {
            case 0:
                // Builds a fresh ScopeBuilder on every call, running the stored builder function
                // again each time.
                returnValue = new ScopeBuilder((Function1) state.getValue());
                break;
            case 1:
                returnValue = (SessionEventHandler) ((Function0) state.getValue()).invoke();
                break;
            case 2: {
                w2_2 source = state;
                // A null state gives null here, while the other kinds would throw
                // NullPointerException on it.
                returnValue = source != null ? (((List) source.getValue())) : null;
                break;
            }
            case 3:
                returnValue = state.getValue();
                break;
            case 4:
                state.setValue(Boolean.valueOf(false));
                returnValue = Unit.INSTANCE;
                break;
            case 5:
                state.setValue(null);
                returnValue = Unit.INSTANCE;
                break;
            case 6:
                state.setValue(null);
                returnValue = Unit.INSTANCE;
                break;
            case 7: {
                m2.x_2 value = (m2.x_2) state.getValue();
                if (value != null) {
                    returnValue = value;
                    break;
                }
                // Kinds 7 to 9 treat a null value as an error: b_2.d receives the message, then an
                // i0_2 is thrown.
                b_2.d("Required value was null.");
                throw new i0_2(0);
            }
            case 8: {
                m2.x_2 value = (m2.x_2) state.getValue();
                if (value != null) {
                    returnValue = value;
                    break;
                }
                b_2.d("Required value was null.");
                throw new i0_2(0);
            }
            case 9: {
                m2.x_2 value = (m2.x_2) state.getValue();
                if (value != null) {
                    returnValue = value;
                    break;
                }
                b_2.d("Required value was null.");
                throw new i0_2(0);
            }
            case 10:
                // Kinds 10 and 11 negate the stored Boolean, so true becomes false. A null value
                // throws when it is unboxed.
                state.setValue(Boolean.valueOf(!(Boolean) state.getValue()));
                returnValue = Unit.INSTANCE;
                break;
            case 11:
                state.setValue(Boolean.valueOf(!(Boolean) state.getValue()));
                returnValue = Unit.INSTANCE;
                break;
            case 12: {
                Object value = state.getValue();
                returnValue = value;
                break;
            }
            case 13:
                state.setValue(Boolean.valueOf(true));
                returnValue = Unit.INSTANCE;
                break;
            case 14:
            case 15:
            // Kinds 14 and 15, and any unknown kind, all store false, just like kind 4.
            default:
                state.setValue(Boolean.valueOf(false));
                returnValue = Unit.INSTANCE;
                break;
        }
        return returnValue;
    }
}
