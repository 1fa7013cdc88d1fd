/*
 * Continuation object for the owner's d method. invokeSuspend sets the sign bit of label, stores
 * the resumed value and re-enters d with a null first argument and this object.
 */
package app.render2;

import app.render2.g_2;
import app.render2.i_2;

public final class StateContinuationE extends hx.c_2 {
    public int label;
    public Object result;
    public final g_2 owner;

    public i_2 handler;
    public g_2 update;

    public StateContinuationE(g_2 owner, hx.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.d(null, this);
    }
}
