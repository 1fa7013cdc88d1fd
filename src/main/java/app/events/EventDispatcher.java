package app.events;

import app.util2.p0_2;
import app.util4.MultiCaseSuspendLambda;
import app.ui.onboarding.OnboardingScreensKt;
import p00.n0_2;
import s00.d1_2;
import s00.y0;

public final class EventDispatcher {
    public final bw.a_2 scope = p00.d0_2.c(p0_2.v(p00.d0_2.e(), n0_2.a));
    public final d1_2 events = s00.q.b(0, 0, null, 7);
    public final y0 eventFlow = new y0(this.events);

    /**
     * Onboarding screen events are wrapped in an OnboardingGuideAppEvent, so they reach the same
     * stream as other app events.
     */
    public final void send(OnboardingScreensKt onboardingScreensKt) {
        dispatch(new OnboardingGuideAppEvent(onboardingScreensKt));
    }

    /**
     * Every call starts its own coroutine in scope, so the caller is not blocked while the event
     * is emitted.
     */
    public final void dispatch(EdgeAdapter edgeAdapter) {
        MultiCaseSuspendLambda block = new MultiCaseSuspendLambda(this, edgeAdapter, null, 15);
        p00.d0_2.y(this.scope, null, null, block, 3);
    }
}
