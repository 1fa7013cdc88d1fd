/*
 * Composable lambda that renders parts of the workout selection screen for a
 * WorkoutSelectViewModel, chosen by type. Type 0 shows PageIndicator only for premium users. Types
 * 1 to 3 render WorkoutScreen, WorkoutPage and PageIndicator directly. Any other type renders the
 * filter sheet; FilterActions builds this class with type 4 to fill the bottom sheet.
 */
package app.screen;

import app.filter2.FilterScreenKt;
import app.filter2.WorkoutListFilterViewModel;

import ax.b0_2;

import app.runtime.t_2;

import qx.a_2;
import qx.n_2;

public final class ScreenContent implements n_2 {
    public final WorkoutSelectViewModel viewModel;
    public final int type;

    public ScreenContent(WorkoutSelectViewModel workoutSelectViewModel, int index) {
        this.type = index;
        this.viewModel = workoutSelectViewModel;
    }

    public ScreenContent(WorkoutSelectViewModel workoutSelectViewModel, int index, int type) {
        this.type = type;
        this.viewModel = workoutSelectViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.type;
        t_2 composer = (t_2) obj;
        Integer changed = (Integer) obj2;

        if (mode == 0) {
            int flags = changed;
            if (composer.T(flags & 1, (flags & 3) != 2)) {
                WorkoutSelectViewModel workoutSelectViewModel = this.viewModel;
                // Both branches open a group with its own c0 key, so q(false) always has a group
                // to close even when nothing is drawn for a non-premium user.
                if (workoutSelectViewModel.isPremium) {
                    composer.c0(354260125);
                    WorkoutScreenKt.PageIndicator(workoutSelectViewModel, composer, 0);
                } else {
                    composer.c0(350576984);
                }
                composer.q(false);
            } else {
                composer.W();
            }
        } else if (mode == 1) {
            // Modes 1 to 3 ignore the incoming flags and always pass D(1).
            int updatedFlags = c1.b_2.D(1);
            WorkoutScreenKt.WorkoutScreen(this.viewModel, composer, updatedFlags);
        } else if (mode == 2) {
            int updatedFlags = c1.b_2.D(1);
            WorkoutScreenKt.WorkoutPage(this.viewModel, composer, updatedFlags);
        } else if (mode == 3) {
            int updatedFlags = c1.b_2.D(1);
            WorkoutScreenKt.PageIndicator(this.viewModel, composer, updatedFlags);
        } else {
            int flags = changed;
            if (composer.T(flags & 1, (flags & 3) != 2)) {
                WorkoutSelectViewModel workoutSelectViewModel = this.viewModel;
                WorkoutListFilterViewModel workoutListController = workoutSelectViewModel.workoutListController;

                // The FilterActions callback stays in the composer slot and is rebuilt only when h
                // reports a changed view model or the slot holds the marker c1.n_2.a.
                // Recomposition therefore hands FilterSheet the same instance.
                boolean instanceChanged = composer.h(workoutSelectViewModel);
                Object rememberedValue = composer.Q();
                if (instanceChanged || rememberedValue == c1.n_2.a) {
                    rememberedValue = new FilterActions(workoutSelectViewModel, 1);
                    composer.n0(rememberedValue);
                }

                FilterScreenKt.FilterSheet(workoutListController, (a_2) rememberedValue, composer, 0);
            } else {
                composer.W();
            }
        }
        return b0_2.a;
    }
}
