/*
 * Continuation object for the owner's c method. Its public fields are left for that method to
 * fill, and invokeSuspend re-enters it with this object.
 */
package app.render2;

import e9.b_2;
import e9.c_2;
import app.render2.g_2;
import p9.i_2;
import p9.m_2;

public final class StateContinuationD extends hx.c_2 {
    public int label;
    public Object result;
    public final g_2 owner;

    public Object value;
    public g_2 update;
    public i_2 iState;
    public b_2 bState;
    public c_2 cState;
    public m_2 fetchOptions;
    public int index;

    public StateContinuationD(g_2 owner, hx.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps the resumed value, then calls c with null for all
        // five leading arguments and this object last.
        this.label |= Integer.MIN_VALUE;
        return this.owner.c(null, null, null, null, null, this);
    }
}
