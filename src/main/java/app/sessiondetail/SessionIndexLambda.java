/*
 * Adapts a one-argument callback to a SessionDetailsPresenter command chosen by the type code: 0
 * selects a page, 1 sets the strike count, and any other code opens a challenge.
 */
package app.sessiondetail;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SessionIndexLambda implements Function1 {

    public final int type;
    public final SessionDetailsPresenter presenter;

    public SessionIndexLambda(SessionDetailsPresenter sessionDetailsPresenter, int type) {
        this.type = type;
        this.presenter = sessionDetailsPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must match the branch: an Integer for types 0 and 1, and a String
        // otherwise. A mismatch throws ClassCastException.
        switch (this.type) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                this.presenter.selectPage(intValue);
                break;
            case 1:
                int intValue2 = ((Integer) obj).intValue();
                this.presenter.setStrikeCount(intValue2);
                break;
            default:
                this.presenter.openChallenge((String) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
