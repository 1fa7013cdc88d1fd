/*
 * Stores one int selector, two untyped payloads (first, second) and an int index, and implements
 * the two-argument n_2 invoke so a single class can stand in for many different UI callbacks. On
 * each call, invoke uses the selector to choose one of 30 branches (cases 0 to 28 plus default),
 * casts first and second to the types that branch expects, and forwards them with the composer
 * argument to one screen-level function. Most branches pass the computed value c1.b_2.D(index | 1)
 * as the final argument. Branches 14 and 25 instead build a styled text label inline through
 * e8_2.b. Every branch returns the shared b0_2.a value.
 */
package app.callbacks;

import app.profile.ui2.ProfileScreens;
import app.profile.ui2.ProfileViewModel;
import app.activity.ActivityViewModelBase;
import app.combat.ComboHudKt;
import app.combat.ComboState;
import app.composescreens.SetupStepScreens;
import app.fitness.ui.CourseListItemState;
import app.fitness.ui.WorkoutCardKt;
import app.dimens.DimensionSource;
import app.drill.DrillInfo;
import app.drillsession.DrillSession;
import app.fight.FightViewModel;
import app.fight.TutorialScreens;
import app.challenge2.ChallengeDetails;
import app.nav.dispatch.ProgressScreensKt;
import app.home.HomeScreens;
import app.callbacks2.HomeViewModel;
import app.onboarding.LabelsKt;
import app.pager.ConnectionState;
import app.profile.UserProfile;
import app.profileui.ProfileScreenKt;
import app.progress.ProgressInfo;
import app.nav.dispatch.ProgressScreens;
import app.remote.RemoteConnectionState;
import app.filter.ResultItem;
import app.screen.WorkoutScreenKt;
import app.screen.WorkoutSelectViewModel;
import app.util2.ProfileMapper;
import app.util2.ScreenComposables;
import app.sections.SectionData;
import app.stack.StackDetailState;
import app.stack.StackScreenKt;
import app.startreason.WorkoutStartReason;
import app.startstate.WorkoutStartState;
import app.startui.WorkoutStartScreenKt;
import app.state.ViewStateHolder;
import app.survey4.SurveyQuestionViewModel;
import app.trainer.WorkoutStateProvider;
import app.uihelpers.UiHelpersKt;
import videoplayer.LiveWorkoutSync;
import videoplayer.VideoPlayerScreens;
import app.workout2.SessionSelection;

import ax.b0_2;

import app.runtime.b1_2;
import app.runtime.t_2;
import app.runtime.u1_2;
import app.runtime.w2_2;

import com.cynenix.android.app.MainActivity;
import com.cynenix.base.model.federation.Stack;

import d3.m_2;
import androidx.compose.ui.text.font.FontWeight;

import app.flow.w0;

import java.util.List;

import qx.n_2;

import t0.m0_2;

import u.q1;

import u0.e8_2;
import u0.k1_2;
import u0.m1_2;

import z2.n0_2;

public final class ComposableActionLambda implements n_2 {
    /**
     * Picks the branch in invoke; any value outside 0 to 28 falls through to the default branch,
     * which expects two Strings.
     */
    public final int selector;
    public final Object first;
    public final Object second;
    /**
     * Most branches use this only as index | 1 passed through c1.b_2.D. Branches 2, 3 and 7 pass
     * it as a separate argument, branch 14 compares it with an enum ordinal, and branch 25 uses it
     * to look up the label text.
     */
    public final int index;

    /**
     * General constructor whose second int is ignored; the caller supplies the selector and must
     * give payloads whose runtime types match what that selector's branch casts them to.
     */
    public ComposableActionLambda(int index, int unused, int selector, Object first, Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    /**
     * Fixes the selector at 25. The string decides which theme colour the label gets, and the
     * colour, which may be null, is the fallback used when the string is null or has zero length.
     */
    public ComposableActionLambda(int index, String first, androidx.compose.ui.graphics.Color second) {
        selector = 25;
        this.index = index;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes the selector at 7. In that branch, first is the d0.i_2 whose a method receives index
     * and second; the trailing int is ignored.
     */
    public ComposableActionLambda(d0.i_2 first, int index, Object second, int unused) {
        selector = 7;
        this.first = first;
        this.index = index;
        this.second = second;
    }

    /**
     * Fixes the selector at 14. The b1_2 is read through getValue in that branch to find the
     * currently selected RemoteConnectionState.
     */
    public ComposableActionLambda(RemoteConnectionState first, int index, b1_2 second) {
        selector = 14;
        this.first = first;
        this.index = index;
        this.second = second;
    }

    /**
     * Same as the first constructor but without the ignored int; the argument order is payloads
     * first, then index, then selector.
     */
    public ComposableActionLambda(Object first, Object second, int index, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    /**
     * Casts composerArg to t_2 in every branch. changedArg must be an Integer: a non-Integer fails
     * the cast with ClassCastException and null fails with NullPointerException, even in branches
     * that only unbox it and discard the result.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int selector = this.selector;
        // Hoisted once so that each branch can return the same value directly.
        b0_2 unit = b0_2.a;
        int index = this.index;
        Object second = this.second;
        Object first = this.first;
        switch (selector) {
            case 0:
                {
                    ActivityViewModelBase viewModel = (ActivityViewModelBase) first;
                    qx.a_2 onClick = (qx.a_2) second;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).intValue();
                    // index | 1 always sets the lowest bit. For example, index 6 becomes 7, and
                    // index 7 stays 7.
                    UiHelpersKt.AvgWeeklyWorkoutsContent(viewModel, onClick, composer, c1.b_2.D(index | 1));
                    return unit;
                }
            case 1:
                {
                    WorkoutStateProvider provider = (WorkoutStateProvider) first;
                    qx.k callback = (qx.k) second;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // Same shape as branch 9, which calls the sibling function b_2.a with a
                    // SessionSelection instead of a WorkoutStateProvider.
                    android.support.v4.media.session.b_2.i(provider, callback, composer, c1.b_2.D(index | 1));
                    return unit;
                }
            case 2:
                {
                    WorkoutSelectViewModel viewModel = (WorkoutSelectViewModel) first;
                    ConnectionState connectionState = (ConnectionState) second;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // Unlike most branches, index is passed as its own argument to WorkoutTabs,
                    // and the final argument is the fixed c1.b_2.D(1) rather than a value built
                    // from index.
                    WorkoutScreenKt.WorkoutTabs(viewModel, connectionState, index, composer, c1.b_2.D(1));
                    return unit;
                }
            case 3:
                {
                    SectionData section = (SectionData) first;
                    WorkoutSelectViewModel viewModel = (WorkoutSelectViewModel) second;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // index is passed as its own argument to SectionContent, and the final
                    // argument uses the constant 9 rather than index | 1.
                    WorkoutScreenKt.SectionContent(section, viewModel, index, composer, c1.b_2.D(9));
                    return unit;
                }
            case 4:
                {
                    HomeViewModel viewModel = (HomeViewModel) first;
                    DimensionSource dimensions = (DimensionSource) second;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    HomeScreens.HomeContent(viewModel, dimensions, composer, c1.b_2.D(index | 1));
                    return unit;
                }
            case 5:
                {
                    u1_2 providedValue = (u1_2) first;
                    n_2 content = (n_2) second;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).intValue();
                    // Takes a single u1_2. Branch 6 is the array form of the same call, through
                    // c1.b_2.b.
                    c1.b_2.a(providedValue, content, composer, c1.b_2.D(index | 1));
                    return unit;
                }
            case 6:
                {
                    u1_2[] providedValues = (u1_2[]) first;
                    n_2 content = (n_2) second;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).intValue();
                    // Takes an array of u1_2, so a constructor caller for selector 6 must pass a
                    // u1_2[] as first, not a List.
                    c1.b_2.b(providedValues, content, composer, c1.b_2.D(index | 1));
                    return unit;
                }
            case 7:
                {
                    d0.i_2 provider = (d0.i_2) first;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // The argument order differs from the other branches: index comes first, the
                    // fixed c1.b_2.D(1) second, composer third, and the untyped second payload
                    // last.
                    provider.a(index, c1.b_2.D(1), composer, second);
                    return unit;
                }
            case 8:
                {
                    FightViewModel viewModel = (FightViewModel) first;
                    DimensionSource dimensions = (DimensionSource) second;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    TutorialScreens.TutorialContent(viewModel, dimensions, composer, c1.b_2.D(index | 1));
                    return unit;
                }
            case 9:
                {
                    SessionSelection selection = (SessionSelection) first;
                    qx.k callback = (qx.k) second;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    android.support.v4.media.session.b_2.a(selection, callback, composer, c1.b_2.D(index | 1));
                    return unit;
                }
            case 10:
                {
                    DrillSession session = (DrillSession) first;
                    DrillInfo drill = (DrillInfo) second;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    ProfileMapper.DrillSessionContent(session, drill, composer, c1.b_2.D(index | 1));
                    return unit;
                }
            case 11:
                {
                    ComboState comboState = (ComboState) first;
                    DimensionSource dimensions = (DimensionSource) second;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // The combo state and dimension source are forwarded unchanged; only the last
                    // argument is built from index.
                    ComboHudKt.drawComboStatus(comboState, dimensions, composer, c1.b_2.D(index | 1));
                    return unit;
                }
            case 12:
                {
                    z2.g_2 text = (z2.g_2) first;
                    List list = (List) second;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).intValue();
                    // second is cast to the raw List type, so its element type is not checked
                    // here.
                    i0.h_2.a(text, list, composer, c1.b_2.D(index | 1));
                    return unit;
                }
            case 13:
                {
                    m0_2 state = (m0_2) first;
                    k1.c_2 content = (k1.c_2) second;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // The content payload is a k1.c_2, the same type that branch 15 calls directly
                    // through its c method.
                    w0.f(state, content, composer, c1.b_2.D(index | 1));
                    return unit;
                }
            case 14:
                {
                    RemoteConnectionState remote = (RemoteConnectionState) first;
                    // The constructor stores this as b1_2, and it is read through the w2_2 type;
                    // getValue must yield a RemoteConnectionState for the cast below.
                    w2_2 connection = (b1_2) second;
                    t_2 composer = (t_2) composerArg;
                    int changed = (Integer) changedArg;
                    // The second argument is false only when the low two bits of changed equal 2.
                    // For example, changed 2 gives false and changed 3 gives true. When composer.T
                    // returns false, the else branch calls composer.W and no label is drawn.
                    if (composer.T(1 & changed, (changed & 3) != 2)) {
                        // The label comes from the labelRes of the entry this lambda was built
                        // for, not from the selected entry.
                        String label = s5.n_2.r(remote.labelRes, composer);
                        n0_2 style;
                        // The selected entry is drawn with a different weight and line height
                        if (((RemoteConnectionState) connection.getValue()).ordinal() == index) {
                            // Each branch of the if passes its own key to c0, and both branches
                            // are closed by the single q(false) call after the if.
                            composer.c0(934254567);
                            m_2 fontFamily = SetupStepScreens.fontFamily(composer);
                            // The two styles differ only in weight (FontWeight.x here,
                            // FontWeight.w in the other branch) and line height (16 here, 18
                            // there); the font size is 14 in both.
                            FontWeight weight = FontWeight.x;
                            long fontSize = a.a_2.O(14);
                            long lineHeight = a.a_2.O(16);
                            style = new n0_2(0L, fontSize, weight, fontFamily, 0L, 0, lineHeight, 16646105);
                        } else {
                            // If the selected ordinal is 2 and index is 0, this branch is taken
                            // and the entry gets the second style.
                            composer.c0(934255239);
                            m_2 fontFamily = SetupStepScreens.fontFamily(composer);
                            FontWeight weight = FontWeight.w;
                            long fontSize = a.a_2.O(14);
                            long lineHeight = a.a_2.O(18);
                            style = new n0_2(0L, fontSize, weight, fontFamily, 0L, 0, lineHeight, 16646105);
                        }
                        composer.q(false);
                        // The computed style is the only styling passed; every other slot gets
                        // null, zero or false.
                        e8_2.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            case 15:
                {
                    k1.c_2 content = (k1.c_2) first;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).intValue();
                    // Unlike the other branches, the | 1 is applied to the result of
                    // c1.b_2.D(index) rather than to index before the call.
                    content.c(second, composer, c1.b_2.D(index) | 1);
                    return unit;
                }
            case 16:
                {
                    Stack stack = (Stack) first;
                    StackDetailState detailState = (StackDetailState) second;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // Both Stack and StackDetailState are forwarded as they are; only the last
                    // argument is built from index.
                    StackScreenKt.StackContent(stack, detailState, composer, c1.b_2.D(index | 1));
                    return unit;
                }
            case 17:
                {
                    ViewStateHolder holder = (ViewStateHolder) first;
                    DrillInfo drill = (DrillInfo) second;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    ProfileMapper.DrillStateContent(holder, drill, composer, c1.b_2.D(index | 1));
                    return unit;
                }
            case 18:
                {
                    MainActivity activity = (MainActivity) first;
                    ResultItem resultItem = (ResultItem) second;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    boolean changingConfigurations = MainActivity.changingConfigurations;
                    // The activity instance itself renders here, receiving the ResultItem and the
                    // composer.
                    activity.applyWindowStyle(resultItem, composer, c1.b_2.D(index | 1));
                    return unit;
                }
            case 19:
                {
                    LiveWorkoutSync liveWorkoutSync = (LiveWorkoutSync) first;
                    s5.n0_2 playbackInfo = (s5.n0_2) second;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // Pairs with branch 6 of ComposableLambda, which calls LiveWorkoutScreen with
                    // the same LiveWorkoutSync but no playback info.
                    VideoPlayerScreens.VideoPlayerContent(liveWorkoutSync, playbackInfo, composer, c1.b_2.D(index | 1));
                    return unit;
                }
            case 20:
                {
                    ChallengeDetails details = (ChallengeDetails) first;
                    qx.a_2 onClick = (qx.a_2) second;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // The onClick is passed through uncalled; GoalReachedScreen decides when to
                    // invoke it.
                    ProgressScreensKt.GoalReachedScreen(details, onClick, composer, c1.b_2.D(index | 1));
                    return unit;
                }
            case 21:
                {
                    o1.q modifier = (o1.q) first;
                    UserProfile profile = (UserProfile) second;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // The modifier is the first payload here and in branch 22, ahead of the data
                    // object.
                    ProfileScreenKt.ProfileSummary(modifier, profile, composer, c1.b_2.D(index | 1));
                    return unit;
                }
            case 22:
                {
                    o1.q modifier = (o1.q) first;
                    SurveyQuestionViewModel viewModel = (SurveyQuestionViewModel) second;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // Same modifier-first layout as branch 21, but with the survey question view
                    // model.
                    ScreenComposables.SurveyQuestionContent(modifier, viewModel, composer, c1.b_2.D(index | 1));
                    return unit;
                }
            case 23:
                {
                    CourseListItemState itemState = (CourseListItemState) first;
                    qx.k callback = (qx.k) second;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).intValue();
                    // The callback is handed to ThumbnailImage along with the item state, and
                    // nothing else is done with it here.
                    WorkoutCardKt.ThumbnailImage(itemState, callback, composer, c1.b_2.D(index | 1));
                    return unit;
                }
            case 24:
                {
                    ProfileViewModel viewModel = (ProfileViewModel) first;
                    qx.a_2 onClick = (qx.a_2) second;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).intValue();
                    // Same view model plus onClick layout as branches 0 and 20, routed to the
                    // profile header.
                    ProfileScreens.ProfileHeader(viewModel, onClick, composer, c1.b_2.D(index | 1));
                    return unit;
                }
            case 25:
                {
                    String value = (String) first;
                    androidx.compose.ui.graphics.Color color = (androidx.compose.ui.graphics.Color) second;
                    t_2 composer = (t_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.T(1 & changed, (changed & 3) != 2)) {
                        // Here index is not a position; it is passed to s5.n_2.r to obtain the
                        // label text.
                        String label = s5.n_2.r(index, composer);
                        long colorValue;
                        // The colour is chosen in three ways. A non-empty value takes h() from the
                        // object composer.j returns for m1_2.a. A null or zero-length value with a
                        // null color takes f() from that same object. A null or zero-length value
                        // with a non-null color takes color.a. For example, a null value with a
                        // given color draws the label in that color.
                        if (value != null && value.length() != 0) {
                            composer.c0(548830482);
                            colorValue = ((k1_2) composer.j(m1_2.a)).h();
                            composer.q(false);
                        } else {
                            // This outer key wraps both inner choices and is closed by the
                            // q(false) at the end of this else block; each inner choice has its
                            // own c0 and q pair.
                            composer.c0(-166208777);
                            if (color == null) {
                                composer.c0(548828685);
                                colorValue = ((k1_2) composer.j(m1_2.a)).f();
                                composer.q(false);
                            } else {
                                composer.c0(548827755);
                                composer.q(false);
                                // The stored Color's a field is used as the long colour value
                                // passed to e8_2.b.
                                colorValue = color.a;
                            }
                            composer.q(false);
                        }
                        // Only the label and the chosen colour vary between calls; the remaining
                        // slots are null, zero or false.
                        e8_2.b(label, null, colorValue, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            case 26:
                {
                    ProgressInfo progressInfo = (ProgressInfo) first;
                    DrillInfo drill = (DrillInfo) second;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    ProgressScreens.ProgressContent(progressInfo, drill, composer, c1.b_2.D(index | 1));
                    return unit;
                }
            case 27:
                {
                    q1 content = (q1) first;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).intValue();
                    // second is passed untyped as the first argument of q1.a, so its type is
                    // whatever the q1 implementation expects.
                    content.a(second, composer, c1.b_2.D(index | 1));
                    return unit;
                }
            case 28:
                {
                    WorkoutStartReason reason = (WorkoutStartReason) first;
                    WorkoutStartState startState = (WorkoutStartState) second;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // The start reason and start state are forwarded together; neither is
                    // inspected here.
                    WorkoutStartScreenKt.WorkoutStart(reason, startState, composer, c1.b_2.D(index | 1));
                    return unit;
                }
            default:
                {
                    String label = (String) first;
                    String value = (String) second;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // Reached for every selector outside 0 to 28, including negative ones, so both
                    // payloads must be Strings or the casts above fail.
                    LabelsKt.LabeledValue(label, value, composer, c1.b_2.D(index | 1));
                    return unit;
                }
        }
    }
}
