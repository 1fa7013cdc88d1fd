/*
 * Continuation object for g_2.a. Its public fields are left for g_2.a to fill; nothing here reads
 * them. invokeSuspend re-enters g_2.a with this object.
 */
package app.render2;

import e9.b_2;
import e9.c_2;
import j9.m_2;
import app.render2.g_2;
import p9.i_2;

public final class StateContinuationB extends hx.c_2 {
    public int label;
    public Object result;
    public final g_2 owner;

    public m_2 m;
    public i_2 iState;
    public b_2 bState;
    public c_2 cState;
    public g_2 update;
    public p9.m_2 fetchOptions;
    public Object value;
    public int index;

    public StateContinuationB(g_2 owner, hx.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and stores the resumed value, then calls g_2.a with the owner
        // first, this object last and null for all six arguments in between.
        this.label |= Integer.MIN_VALUE;
        return g_2.a(this.owner, null, null, null, null, null, null, this);
    }
}
