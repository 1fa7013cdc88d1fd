/*
 * No-argument actions on a WorkoutSelectViewModel, chosen by type. Types 0 and 2 set
 * filtersVisible to false. Type 1 hides the bottom sheet and logs a workoutFilters event. Any
 * other type opens the filter sheet and logs a workoutFilters event with a different final
 * argument.
 */
package app.screen;

import analytics.NativeNavigationAnalyticsEvent;

import ax.b0_2;

import k1.c_2;

import qx.a_2;

public final class FilterActions implements a_2 {
    public final int type;
    public final WorkoutSelectViewModel component2;

    public FilterActions(WorkoutSelectViewModel workoutSelectViewModel, int type) {
        this.type = type;
        this.component2 = workoutSelectViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.component2.filtersVisible.l(null, Boolean.FALSE);
                break;
            case 1:
                WorkoutSelectViewModel workoutSelectViewModel = this.component2;
                workoutSelectViewModel.navigationManager.hideBottomSheet();
                workoutSelectViewModel.analytics.logEvent(new NativeNavigationAnalyticsEvent("workoutFilters", null, null, 402, 52));
                break;
            case 2:
                this.component2.filtersVisible.l(null, Boolean.FALSE);
                break;
            default:
                WorkoutSelectViewModel workoutSelectViewModel2 = this.component2;
                // The sheet content is ScreenContent type 4, which renders FilterSheet and passes
                // it a remembered FilterActions of type 1 as its callback, so the show and hide
                // paths both live in this class.
                c_2 composableLambda = new c_2(new ScreenContent(workoutSelectViewModel2, 4), true, 1111126649);
                workoutSelectViewModel2.navigationManager.showBottomSheet(composableLambda);
                workoutSelectViewModel2.analytics.logEvent(new NativeNavigationAnalyticsEvent("workoutFilters", null, null, 402, 60));
                break;
        }
        return b0_2.a;
    }
}
