/*
 * Continuation that re-enters PromoCardsService.getPromoCards. On each resumption it stores the
 * result, sets the top bit of label and calls getPromoCards again with itself as the continuation.
 */
package app.coroutines;

import ax.o_2;

import gx.a_2;

import hx.c_2;

public final class SuspendWrapper extends c_2 {
	
    public SuspendWrapper(PromoCardsService svc, c_2 completion) {
        super(completion);
        this.delegate = svc;
    }

    public Object result;
    public int label;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so label 0 becomes MIN_VALUE and
        // later resumptions leave it there.
        this.label |= Integer.MIN_VALUE;
        final PromoCardsService dlg = this.delegate;
        Object r = dlg.getPromoCards(this);
        // The suspension marker is passed back as it is; any other value is wrapped in o_2.
        return (r == a_2.COROUTINE_SUSPENDED) ? r : new o_2(r);
    }
    

	public final PromoCardsService delegate;
}
