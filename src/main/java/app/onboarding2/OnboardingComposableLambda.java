/*
 * One two-argument callback class for the trackers onboarding UI: kind, fixed at construction,
 * picks which UI call invoke makes with the held TrackersOnboardingViewModel, and every branch
 * returns b0_2.a.
 */
package app.onboarding2;

import ax.b0_2;

import app.runtime.t_2;

import pages.PageInfoAdapter;

import qx.a_2;

import qx.n_2;

import collections.CollectionUtils;

public final class OnboardingComposableLambda implements n_2 {
    public final int kind;
    public final TrackersOnboardingViewModel viewModel;

    public OnboardingComposableLambda(TrackersOnboardingViewModel trackersOnboardingViewModel, int i) {
        this.kind = i;
        this.viewModel = trackersOnboardingViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        t_2 composer = (t_2) obj;
        // This is unboxed before the switch for every kind, so obj2 must be a non-null Integer
        // even for kinds 1 and 3 and up, which ignore it.
        int intValue = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // For a flag of 2, (2 & 3) != 2 is false and 2 & 1 is 0; whenever composer.T
                // returns false, StatusView is skipped and composer.W runs instead.
                if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                    CollectionUtils.StatusView(this.viewModel.trackerConnection, true, composer, 48, 0);
                } else {
                    composer.W();
                }
                return b0_2.a;
            case 1:
                int i4 = c1.b_2.D(1);
                PageInfoAdapter.OnboardingScreen(this.viewModel, composer, i4);
                return b0_2.a;
            case 2:
                if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                    TrackersOnboardingViewModel trackersOnboardingViewModel = this.viewModel;
                    boolean z = composer.h(trackersOnboardingViewModel);
                    Object x = composer.Q();
                    // A new TrackersOnboardingAction is built and stored through composer.n0 only
                    // when composer.h reports true or Q gave the c1.n_2.a marker; otherwise the
                    // object from Q is reused.
                    if (z || x == c1.n_2.a) {
                        x = new TrackersOnboardingAction(trackersOnboardingViewModel, 0);
                        composer.n0(x);
                    }
                    PageInfoAdapter.ActionButton((a_2) x, composer, 0);
                } else {
                    composer.W();
                }
                return b0_2.a;
            default:
                int i6 = c1.b_2.D(1);
                PageInfoAdapter.OnboardingContent(this.viewModel, composer, i6);
                return b0_2.a;
        }
    }

    /**
     * Unlike the two-argument constructor, this one ignores i and takes kind from i1.
     */
    public OnboardingComposableLambda(TrackersOnboardingViewModel trackersOnboardingViewModel, int i, int i1) {
        this.kind = i1;
        this.viewModel = trackersOnboardingViewModel;
    }
}
