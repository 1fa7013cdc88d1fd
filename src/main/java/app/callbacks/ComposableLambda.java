/*
 * Holds one untyped data payload, an int index and a selector, and implements the two-argument n_2
 * invoke by choosing one of 18 branches (cases 0 to 16 plus default). Most branches cast data to a
 * single type and forward it with the composer and c1.b_2.D(index | 1) to a screen-level function,
 * then break to the shared return at the end. Branch 1 instead builds a row of tabs inline from
 * the view model's tab list, using index as the selected position. Branch 15 passes index as a
 * separate argument.
 */
package app.callbacks;

import app.achievements.ui.UiComponentsKt;
import app.activity.ActivityViewModelBase;
import app.challenge.ChallengeActions;
import app.challenge.ChallengeCompleteScreenKt;
import app.chat.BubbleContent;
import app.profile4.ComposeScreens;
import app.composescreens.SetupStepScreens;
import app.console5.ConsoleViewModel;
import app.consoleui.ConsoleStatusUi;
import app.delivery.DeliveryUpdateList;
import app.delivery.ui.DeliveryScreensKt;
import app.dimens.Dimensions;
import app.leaderboard2.LeaderboardScreenKt;
import app.leaderboard2.LeaderboardViewModel;
import app.ui.navigation.NetworkViewModel;
import app.ui.navigation.WifiScreenComponents;
import app.screens.survey.OnboardingViewModel;
import app.fenritor.ScreenHost;
import app.fenritor.WorkoutScreenParts;
import app.screen.SelectTabLambda;
import app.screen.TabTitleLambda;
import app.screen.WorkoutSelectViewModel;
import app.util2.ScreenComposables;
import app.setup.SetupStepState;
import app.station.StationState;
import app.stationui.StationExtKt;
import app.survey4.SurveyQuestionViewModel;
import app.survey5.SurveyResultViewModel;
import app.surveyresultui.SurveyResultScreens;
import app.theme.ThemeColors;
import app.workout.state.TrainerCardState;
import app.uihelpers.UiHelpersKt;
import videoplayer.LiveWorkoutSync;
import videoplayer.VideoPlayerScreens;
import app.workout3.TitledItems;
import app.workouts.WorkoutTab;

import ax.b0_2;

import app.runtime.t_2;

import qx.n_2;

import u0.n6_2;

import unnamed.ComposeScreenHost;

public final class ComposableLambda implements n_2 {
    /**
     * Chooses the branch in invoke; values outside 0 to 16 reach the default, which casts data to
     * Dimensions.
     */
    public final int selector;
    /**
     * Usually folded into the final argument as index | 1; in branch 1 it is the selected tab
     * position, and in branch 15 it is passed to WorkoutGroupItem directly.
     */
    public final int index;
    public final Object data;

    /**
     * The caller must pair the selector with a data object of the type that branch casts to, or
     * invoke throws ClassCastException.
     */
    public ComposableLambda(Object data, int index, int selector) {
        this.selector = selector;
        this.data = data;
        this.index = index;
    }

    /**
     * Fixes the selector at 15 for a TitledItems payload; the trailing int is ignored.
     */
    public ComposableLambda(int index, TitledItems data, int unused) {
        selector = 15;
        this.index = index;
        this.data = data;
    }

    /**
     * changedArg must be a non-null Integer in every branch. Only branch 1 reads its bits, and the
     * others unbox it and discard the value.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (selector) {
            case 0:
                {
                    ActivityViewModelBase viewModel = (ActivityViewModelBase) data;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).intValue();
                    UiHelpersKt.ActivitySummary(viewModel, composer, c1.b_2.D(index | 1));
                    break;
                }
            case 1:
                {
                    WorkoutSelectViewModel viewModel = (WorkoutSelectViewModel) data;
                    t_2 composer = (t_2) composerArg;
                    int changed = (Integer) changedArg;
                    // The second argument is false only when the low two bits of changed are
                    // exactly 2. When composer.T returns false, composer.W is called and no tabs
                    // are emitted.
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        int tabIndex = 0;
                        // The counter is kept by hand alongside the for-each loop, so each tab is
                        // matched with its zero-based position.
                        for (Object item : viewModel.tabs) {
                            int nextIndex = tabIndex + 1;
                            // The counter can go negative only through int overflow. In that case
                            // u20.l_2.d0 is called, and then throw null raises
                            // NullPointerException if d0 returns.
                            if (tabIndex < 0) {
                                u20.l_2.d0();
                                throw null;
                            }
                            WorkoutTab tab = (WorkoutTab) item;
                            int selectedIndex = index;
                            // For example, with index 2 and three tabs, only the third tab
                            // (tabIndex 2) is marked selected.
                            boolean selected = selectedIndex == tabIndex;
                            // The non-short-circuit | ensures both composer.h and composer.d are
                            // called on every iteration, whatever the first returns.
                            boolean invalid = composer.h(viewModel) | composer.d(tabIndex);
                            Object onClick = composer.Q();
                            // Reuse the remembered click handler unless its inputs changed
                            if (invalid || onClick == c1.n_2.a) {
                                // The new handler captures this tab's position, so clicking it
                                // selects that tab; it is passed to composer.n0 before use.
                                onClick = new SelectTabLambda(viewModel, tabIndex, 0);
                                composer.n0(onClick);
                            }
                            // The tab title is built from a TabTitleLambda that carries both the
                            // selected position and this tab's position, so the title can tell
                            // whether it is the selected one.
                            n6_2.a(selected, (qx.a_2) onClick, null, false,
                                    k1.d_2.e(237816800, new TabTitleLambda(tab, selectedIndex, tabIndex, 0), composer),
                                    0L, 0L, composer, 24576);
                            // The counter is advanced only after the tab is emitted, keeping
                            // tabIndex equal to the position used above.
                            tabIndex = nextIndex;
                        }
                    } else {
                        composer.W();
                    }
                    return b0_2.a;
                }
            case 2:
                {
                    StationState state = (StationState) data;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // Like most branches, only the final argument depends on index, as index | 1.
                    StationExtKt.StationContent(state, composer, c1.b_2.D(index | 1));
                    break;
                }
            case 3:
                {
                    ScreenHost host = (ScreenHost) data;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    WorkoutScreenParts.ScreenHostContent(host, composer, c1.b_2.D(index | 1));
                    break;
                }
            case 4:
                {
                    LeaderboardViewModel viewModel = (LeaderboardViewModel) data;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    LeaderboardScreenKt.LeaderboardScreen(viewModel, composer, c1.b_2.D(index | 1));
                    break;
                }
            case 5:
                {
                    ChallengeActions actions = (ChallengeActions) data;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    ChallengeCompleteScreenKt.ChallengeCompleteScreen(actions, composer, c1.b_2.D(index | 1));
                    break;
                }
            case 6:
                {
                    LiveWorkoutSync liveWorkoutSync = (LiveWorkoutSync) data;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).intValue();
                    // Pairs with branch 19 of ComposableActionLambda, which calls
                    // VideoPlayerContent with the same sync object plus playback info.
                    VideoPlayerScreens.LiveWorkoutScreen(liveWorkoutSync, composer, c1.b_2.D(index | 1));
                    break;
                }
            case 7:
                {
                    OnboardingViewModel viewModel = (OnboardingViewModel) data;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    ComposeScreenHost.OnboardingScreen(viewModel, composer, c1.b_2.D(index | 1));
                    break;
                }
            case 8:
                {
                    SurveyQuestionViewModel viewModel = (SurveyQuestionViewModel) data;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    ScreenComposables.SurveyQuestionScreen(viewModel, composer, c1.b_2.D(index | 1));
                    break;
                }
            case 9:
                {
                    SurveyResultViewModel viewModel = (SurveyResultViewModel) data;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    SurveyResultScreens.SurveyResultScreen(viewModel, composer, c1.b_2.D(index | 1));
                    break;
                }
            case 10:
                {
                    SetupStepState setupStepState = (SetupStepState) data;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).intValue();
                    SetupStepScreens.SetupStep(setupStepState, composer, c1.b_2.D(index | 1));
                    break;
                }
            case 11:
                {
                    ThemeColors colors = (ThemeColors) data;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).intValue();
                    // The theme colours are the only input; no other state is consulted.
                    BubbleContent.renderDivider(colors, composer, c1.b_2.D(index | 1));
                    break;
                }
            case 12:
                {
                    DeliveryUpdateList deliveryUpdateList = (DeliveryUpdateList) data;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    DeliveryScreensKt.DeliveryUpdatesContent(deliveryUpdateList, composer, c1.b_2.D(index | 1));
                    break;
                }
            case 13:
                {
                    ConsoleViewModel viewModel = (ConsoleViewModel) data;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // The console view model is passed to a device settings function from another
                    // class, not from the console UI class used by the default branch.
                    ComposeScreens.DeviceSettings(viewModel, composer, c1.b_2.D(index | 1));
                    break;
                }
            case 14:
                {
                    NetworkViewModel viewModel = (NetworkViewModel) data;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    WifiScreenComponents.WifiScreen(viewModel, composer, c1.b_2.D(index | 1));
                    break;
                }
            case 15:
                {
                    TitledItems items = (TitledItems) data;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // The final argument is the fixed c1.b_2.D(1) because index is passed
                    // separately as the group position.
                    int changed = c1.b_2.D(1);
                    ComposeScreens.WorkoutGroupItem(index, items, composer, changed);
                    break;
                }
            case 16:
                {
                    TrainerCardState trainerCardState = (TrainerCardState) data;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).intValue();
                    // The trainer card state is passed unchanged; only the final argument depends
                    // on index.
                    UiComponentsKt.StatusBadge(trainerCardState, composer, c1.b_2.D(index | 1));
                    break;
                }
            default:
                {
                    Dimensions dimensions = (Dimensions) data;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).intValue();
                    // Any selector other than 0 to 16, including negative values, lands here.
                    ConsoleStatusUi.StatusSteps(dimensions, composer, c1.b_2.D(index | 1));
                    break;
                }
        }
        // Every branch except branch 1 breaks to this shared return; branch 1 returns the same
        // value directly.
        return b0_2.a;
    }
}
