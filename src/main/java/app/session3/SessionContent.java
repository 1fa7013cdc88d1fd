/*
 * Provides two session composable bodies as one two-argument lambda over a SessionViewModel.
 * Variant 0 renders SessionHost.SessionScreen from the view model's state when T accepts the
 * flags, and otherwise calls W. Variant 1 passes the view model to ProfileMapper.render. The
 * one-argument constructor gives variant 0, and the two-argument one always gives variant 1
 * whatever int it receives.
 */
package app.session3;

import app.util2.ProfileMapper;

import app.runtime.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import session.SessionViewModel;

import sessionui.SessionHost;

public final class SessionContent implements Function2 {
    public final int variant;
    public final SessionViewModel viewModel;

    public SessionContent(SessionViewModel sessionViewModel) {
        this.variant = 0;
        this.viewModel = sessionViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        SessionViewModel sessionViewModel = this.viewModel;
        switch (i) {
            case 0:
                t_2 composer = (t_2) obj;
                int flags = ((Number) obj2).intValue();
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    SessionHost.SessionScreen(sessionViewModel.getState(), composer, 0);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                ProfileMapper.render(sessionViewModel, (t_2) obj, c1.b_2.D(1));
                return Unit.INSTANCE;
        }
    }

    public SessionContent(SessionViewModel sessionViewModel, int i) {
        this.variant = 1;
        this.viewModel = sessionViewModel;
    }
}
