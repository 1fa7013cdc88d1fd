/*
 * Wraps one ActivityViewModelBase and a selector, and implements the two-argument n_2 invoke by
 * choosing one of five branches. Branches 0 and 2 read the changed bits and call composer.W when
 * composer.T returns false. Branch 0 reads the selected date and the workouts for that date, and
 * shows an animated block only when both are present. The other branches forward the model to a
 * workout button, setup state or setup page function.
 */
package app.callbacks;

import app.activity.ActivityViewModel;
import app.activity.ActivityViewModelBase;
import app.buttons.WorkoutButtonsKt;
import app.ui.onboarding.OnboardingScreensKt;

import ax.b0_2;

import app.runtime.t_2;

import java.time.LocalDate;
import java.util.Collection;
import java.util.List;

import o1.q;

import qx.n_2;

public final class ModelLambda implements n_2 {
    public final int selector;
    /**
     * The same model is used by every branch, but branch 0 additionally needs it to be an
     * ActivityViewModel.
     */
    public final ActivityViewModelBase model;

    public ModelLambda(ActivityViewModelBase model, int selector) {
        this.selector = selector;
        this.model = model;
    }

    /**
     * Behaves exactly like the two-argument constructor; the middle int is ignored.
     */
    public ModelLambda(ActivityViewModelBase model, int unused, int selector) {
        this.selector = selector;
        this.model = model;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.selector) {
            case 0:
                {
                    t_2 composer = (t_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        ActivityViewModelBase viewModel = this.model;
                        // A model that is not an ActivityViewModel fails this cast with
                        // ClassCastException whenever selector 0 is invoked.
                        ActivityViewModel activityViewModel = (ActivityViewModel) viewModel;
                        // Both values are read through c1.b_2.m and getValue on every call, so the
                        // visibility check below uses the current date and list.
                        LocalDate date = (LocalDate) c1.b_2.m(activityViewModel.selectedDate, composer, 0).getValue();
                        Collection workouts = (List) c1.b_2.m(activityViewModel.workoutsForDate, composer, 0).getValue();
                        // The DateWorkoutsLambda below captures the workouts, the date and the
                        // original model, so the animated content renders from the same values
                        // that decided its visibility.
                        q modifier = androidx.compose.animation.c_2.a(o1.n_2.a);
                        // Only shown once a date is selected and it has workouts
                        androidx.compose.animation.b_2.b(date != null && !workouts.isEmpty(), modifier, null, null,
                                null, k1.d_2.e(-549018457, new DateWorkoutsLambda(workouts, date, viewModel, 0), composer),
                                composer, 196608, 28);
                    } else {
                        composer.W();
                    }
                    return b0_2.a;
                }
            case 1:
                {
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = c1.b_2.D(1);
                    // The final argument is the fixed c1.b_2.D(1); changedArg is only unboxed.
                    WorkoutButtonsKt.SeeAllWorkoutsButton(this.model, composer, changed);
                    break;
                }
            case 2:
                {
                    t_2 composer = (t_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        // This branch passes 0 as the final argument to SetupStateContent, whereas
                        // branch 3 calls the same function with c1.b_2.D(1) and performs no
                        // composer.T check.
                        OnboardingScreensKt.SetupStateContent(this.model, composer, 0);
                    } else {
                        composer.W();
                    }
                    return b0_2.a;
                }
            case 3:
                {
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = c1.b_2.D(1);
                    OnboardingScreensKt.SetupStateContent(this.model, composer, changed);
                    break;
                }
            default:
                {
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = c1.b_2.D(1);
                    // Any selector other than 0 to 3 reaches this branch, which calls SetupPage
                    // instead of SetupStateContent.
                    OnboardingScreensKt.SetupPage(this.model, composer, changed);
                    break;
                }
        }
        return b0_2.a;
    }
}
