/*
 * Single callback type that, depending on kind, forwards two stored objects and one boolean to one
 * of thirteen composable functions spread across several screens. Each case casts $callProgress
 * and $pageState to the types its target expects, so the kind given at construction must match
 * what the caller stored; a mismatch throws ClassCastException only when invoke runs. The stored
 * changed value $p is forwarded with its low bit set, and the per-call changedArg is only unboxed.
 */
package app.ui.screens;

import ax.b0_2;
import app.util.AppHelpers;
import app.combat.ComboPhase;
import app.coroutine.ConnectionState;
import app.coroutine.LessonScreen;
import app.dimens.DimensionSource;
import app.achievements.ui.AchievementEntry;
import app.ui.helpers.ComposeHelpers;
import app.ui.helpers.SessionComposables;
import app.ui.onboarding.FlowHelper;
import app.ui.onboarding.OnboardingScreensKt;
import app.workout2.SessionSelection;
import app.profile4.ComposeScreens;
import app.ui.workout.TrainerCards;
import app.summary.FeedbackComposables;
import app.summary.WorkoutSummaryViewModel;
import app.dispatch.r_2;
import app.runtime.t_2;
import com.cynenix.base.model.WorkoutTrainer;
import java.util.List;
import o1.q;
import onboarding.OnboardingDashboardViewModel;
import p40.PageInfoAdapter;
import t0.m0_2;

public final class ComposeContentLambda implements qx.n_2 {
    /**
     * Despite their names, $callProgress and $pageState hold whatever the chosen kind needs, such
     * as a layout scope, a list, a modifier, a trainer or a view model.
     */
    public final Object $callProgress;
    public final boolean $contentLoaded;
    /**
     * $p is fixed at construction, so every invoke of one instance passes the same flags whatever
     * changedArg holds.
     */
    public final int $p;
    public final Object $pageState;
    public final int $kind;

    /**
     * The three constructors differ only in parameter order and all fill the same five fields, so
     * call sites can pass the boolean in the first, second or third position.
     */
    public ComposeContentLambda(Object callProgress, Object pageState, boolean contentLoaded, int changed, int kind) {
        this.$kind = kind;
        this.$callProgress = callProgress;
        this.$pageState = pageState;
        this.$contentLoaded = contentLoaded;
        this.$p = changed;
    }

    public ComposeContentLambda(Object callProgress, boolean contentLoaded, Object pageState, int changed, int kind) {
        this.$kind = kind;
        this.$callProgress = callProgress;
        this.$contentLoaded = contentLoaded;
        this.$pageState = pageState;
        this.$p = changed;
    }

    public ComposeContentLambda(boolean contentLoaded, Object callProgress, Object pageState, int changed, int kind) {
        this.$kind = kind;
        this.$contentLoaded = contentLoaded;
        this.$callProgress = callProgress;
        this.$pageState = pageState;
        this.$p = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int updateChangedFlags;
        switch (this.$kind) {
            // Kinds 0, 1, 2, 6 and 7 pass the pair (first object, second object) followed by the
            // boolean, which their targets take last.
            case 0:
                androidx.compose.foundation.layout.c_2 layoutScope = (androidx.compose.foundation.layout.c_2) this.$callProgress;
                LiveSettingsState liveSettingsState = (LiveSettingsState) this.$pageState;
                ((Integer) changedArg).intValue();
                // Example: built with $p 0, the value passed on comes from 1; built with 8, it
                // comes from 9. The same rule applies in every case below.
                updateChangedFlags = c1.b_2.D(this.$p | 1);
                t_2 composer = (t_2) composerArg;
                AppHelpers.LayoutSection(layoutScope, liveSettingsState, this.$contentLoaded, composer, updateChangedFlags);
                return b0_2.a;
            case 1:
                r_2 renderOption = (r_2) this.$callProgress;
                LiveSettingsState liveSettingsState2 = (LiveSettingsState) this.$pageState;
                ((Integer) changedArg).intValue();
                updateChangedFlags = c1.b_2.D(this.$p | 1);
                t_2 composer2 = (t_2) composerArg;
                AppHelpers.RenderOptionRow(renderOption, liveSettingsState2, this.$contentLoaded, composer2, updateChangedFlags);
                return b0_2.a;
            case 2:
                ComboPhase comboPhase = (ComboPhase) this.$callProgress;
                AchievementEntry achievementEntry = (AchievementEntry) this.$pageState;
                ((Integer) changedArg).intValue();
                updateChangedFlags = c1.b_2.D(this.$p | 1);
                t_2 composer3 = (t_2) composerArg;
                PageInfoAdapter.renderPage(comboPhase, achievementEntry, this.$contentLoaded, composer3, updateChangedFlags);
                return b0_2.a;
            // Kind 3 puts the boolean between the connection state and the dimension source,
            // matching the parameter order of ProgressBar.
            case 3:
                ConnectionState connectionState = (ConnectionState) this.$callProgress;
                DimensionSource dimensionSource = (DimensionSource) this.$pageState;
                ((Integer) changedArg).intValue();
                updateChangedFlags = c1.b_2.D(this.$p | 1);
                t_2 composer4 = (t_2) composerArg;
                LessonScreen.ProgressBar(connectionState, this.$contentLoaded, dimensionSource, composer4, updateChangedFlags);
                return b0_2.a;
            // Kind 4 forwards a modifier and an action callback, with the boolean last.
            case 4:
                q modifier = (q) this.$callProgress;
                qx.a_2 function0 = (qx.a_2) this.$pageState;
                ((Integer) changedArg).intValue();
                updateChangedFlags = c1.b_2.D(this.$p | 1);
                t_2 composer5 = (t_2) composerArg;
                ComposeHelpers.bottomButton(modifier, function0, this.$contentLoaded, composer5, updateChangedFlags);
                return b0_2.a;
            // Kind 5 passes the boolean first, then the text option and the stored action.
            case 5:
                k3.j textOption = (k3.j) this.$callProgress;
                m0_2 consoleSuspendAction = (m0_2) this.$pageState;
                ((Integer) changedArg).intValue();
                updateChangedFlags = c1.b_2.D(this.$p | 1);
                t_2 composer6 = (t_2) composerArg;
                FlowHelper.collectAndRun(this.$contentLoaded, textOption, consoleSuspendAction, composer6, updateChangedFlags);
                return b0_2.a;
            // Kinds 6 and 7 both need an OnboardingDashboardViewModel in $pageState but differ in
            // the first object: a render option here, a layout scope in kind 7.
            case 6:
                r_2 renderOption2 = (r_2) this.$callProgress;
                OnboardingDashboardViewModel onboardingDashboardViewModel = (OnboardingDashboardViewModel) this.$pageState;
                ((Integer) changedArg).intValue();
                updateChangedFlags = c1.b_2.D(this.$p | 1);
                t_2 composer7 = (t_2) composerArg;
                OnboardingScreensKt.SetupScaffold(renderOption2, onboardingDashboardViewModel, this.$contentLoaded, composer7, updateChangedFlags);
                return b0_2.a;
            case 7:
                androidx.compose.foundation.layout.c_2 layoutScope2 = (androidx.compose.foundation.layout.c_2) this.$callProgress;
                OnboardingDashboardViewModel onboardingDashboardViewModel2 = (OnboardingDashboardViewModel) this.$pageState;
                ((Integer) changedArg).intValue();
                updateChangedFlags = c1.b_2.D(this.$p | 1);
                t_2 composer8 = (t_2) composerArg;
                OnboardingScreensKt.ProfileHeader(layoutScope2, onboardingDashboardViewModel2, this.$contentLoaded, composer8, updateChangedFlags);
                return b0_2.a;
            // Kinds 8 through 11 pass the boolean second, between the data item and its callback.
            case 8:
                SessionSelection sessionSelection = (SessionSelection) this.$callProgress;
                qx.a_2 function02 = (qx.a_2) this.$pageState;
                ((Integer) changedArg).intValue();
                updateChangedFlags = c1.b_2.D(this.$p | 1);
                t_2 composer9 = (t_2) composerArg;
                SessionComposables.SessionSelectionPanel(sessionSelection, this.$contentLoaded, function02, composer9, updateChangedFlags);
                return b0_2.a;
            case 9:
                List list = (List) this.$callProgress;
                qx.a_2 function03 = (qx.a_2) this.$pageState;
                ((Integer) changedArg).intValue();
                updateChangedFlags = c1.b_2.D(this.$p | 1);
                t_2 composer10 = (t_2) composerArg;
                FlowHelper.collectItems(list, this.$contentLoaded, function03, composer10, updateChangedFlags);
                return b0_2.a;
            // Kind 10 casts $pageState to qx.k rather than qx.a_2, so its caller must store that
            // function type.
            case 10:
                List list2 = (List) this.$callProgress;
                qx.k function1 = (qx.k) this.$pageState;
                ((Integer) changedArg).intValue();
                updateChangedFlags = c1.b_2.D(this.$p | 1);
                t_2 composer11 = (t_2) composerArg;
                ComposeScreens.sessionHistoryList(list2, this.$contentLoaded, function1, composer11, updateChangedFlags);
                return b0_2.a;
            case 11:
                WorkoutTrainer workoutTrainer = (WorkoutTrainer) this.$callProgress;
                qx.k function12 = (qx.k) this.$pageState;
                ((Integer) changedArg).intValue();
                updateChangedFlags = c1.b_2.D(this.$p | 1);
                t_2 composer12 = (t_2) composerArg;
                TrainerCards.TrainerCard(workoutTrainer, this.$contentLoaded, function12, composer12, updateChangedFlags);
                return b0_2.a;
            // Any kind outside 0 to 11 lands here, so an unexpected kind is cast as a summary view
            // model and fails only on invoke; this target takes the boolean first.
            default:
                WorkoutSummaryViewModel workoutSummaryViewModel = (WorkoutSummaryViewModel) this.$callProgress;
                DimensionSource dimensionSource2 = (DimensionSource) this.$pageState;
                ((Integer) changedArg).intValue();
                updateChangedFlags = c1.b_2.D(this.$p | 1);
                t_2 composer13 = (t_2) composerArg;
                FeedbackComposables.showToggleSection(this.$contentLoaded, workoutSummaryViewModel, dimensionSource2, composer13, updateChangedFlags);
                return b0_2.a;
        }
    }
}
