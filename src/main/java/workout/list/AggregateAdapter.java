/*
 * Eleven composable restart bodies share one Function2, chosen by classId. Each stores two
 * captured objects and an int, then on invoke casts them to the types its branch needs and calls
 * one composable. Because the general constructor takes Object, a wrong pairing of classId and
 * captured types fails only when invoke runs, as a ClassCastException. Most branches ignore
 * changedArg and rebuild flags from the stored int.
 */
package workout.list;

import app.achievements.ui.AchievementComponents;
import achievements.RowItem;
import app.achievements.ui.UiComponentsKt;

import android.graphics.ColorMatrixColorFilter;

import androidx.compose.foundation.layout.d_2;

import ax.Unit;

import app.model.badge.Badge;

import app.chat.BubbleContent;

import app.runtime.Composer;

import app.program.ui.ProgramComposablesKt;

import app.dimens.Dimensions;

import app.util2.o0_2;

import app.profile4.ComposeScreens;

import java.util.List;

import achievements.LiveAchievementState;

import m2.i_2;

import o1.Modifier;

import app.ui.util.ViewUtils;

import util.Placeholders;

import analytics.pipeline.KamelImageContent;
import analytics.pipeline.PunchAchievementState;

import qx.Function0;
import qx.Function2;
import qx.k;

import app.sessiondetail.SessionDetailsPresenter;
import app.sessiondetail.SessionScreens;

import app.combo2.LiveSettingsComponents;
import app.combo2.ScreenHelpersKt;

import subject.SubjectInfo;

import theme.ThemeColors;

import u.q1;

import app.workout.state.SessionListItemState;
import app.workout.state.TrainerCardState;

public final class AggregateAdapter implements Function2 {

    // Selects which of the merged lambda bodies runs in invoke.
    public final int classId;

    /**
     * For most branches this is the saved changed mask; branch 3 also passes it as a leading
     * argument, and branch 4 compares it with 6.
     */
    public final int changedBits;

    /**
     * First captured value; its real type depends on classId (a state, Modifier, String, Badge,
     * list and so on).
     */
    public final Object $this_asRecyclerAdapter;

    /**
     * Second captured value, usually a callback or a styling object, cast per branch.
     */
    public final Object $handler;

    /**
     * The trailing int only tells this overload apart; classId is always 3.
     */
    public AggregateAdapter(int changedBits, RowItem $this_asRecyclerAdapter, ThemeColors handler, int ignored) {
        this.classId = 3;
        this.changedBits = changedBits;
        this.$this_asRecyclerAdapter = $this_asRecyclerAdapter;
        this.$handler = handler;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                SessionListItemState sessionItem = (SessionListItemState) this.$this_asRecyclerAdapter;
                k sessionCallback = (k) this.$handler;
                // Each restart branch ORs 1 into the stored bits before conversion, so bit 0 is
                // always set: a stored 6 is passed on as 7.
                ComposeScreens.sessionHistoryItem(sessionItem, sessionCallback, composer, c1.b_2.updateChangedFlags(this.changedBits | 1));
                break;
            case 1:
                Composer composer2 = (Composer) composerArg;
                Modifier modifier = (Modifier) this.$this_asRecyclerAdapter;
                k overlayCallback = (k) this.$handler;
                ViewUtils.drawContentOverlay(modifier, overlayCallback, composer2, c1.b_2.updateChangedFlags(this.changedBits | 1));
                break;
            case 2:
                Composer composer3 = (Composer) composerArg;
                k skillCallback = (k) this.$handler;
                String str = (String) this.$this_asRecyclerAdapter;
                int it = this.changedBits;
                ProgramComposablesKt.skillLevelRow(skillCallback, str, composer3, c1.b_2.updateChangedFlags(it | 1));
                break;
            case 3:
                Composer composer4 = (Composer) composerArg;
                RowItem rowItem = (RowItem) this.$this_asRecyclerAdapter;
                ThemeColors themeColors = (ThemeColors) this.$handler;
                // Unlike the other restart branches, the flags here come from the constant 1,
                // while the stored int goes to renderOutputRow as its own first argument.
                int $dirty = c1.b_2.updateChangedFlags(1);
                int $changed = this.changedBits;
                BubbleContent.renderOutputRow($changed, rowItem, themeColors, composer4, $dirty);
                break;
            case 4:
                Composer composer5 = (Composer) composerArg;
                int $changed2 = (Integer) changedArg;
                // Only this branch reads changedArg; the body is skipped when T returns false.
                if (composer5.T($changed2 & 1, ($changed2 & 3) != 2)) {
                    SubjectInfo subjectInfo = (SubjectInfo) this.$this_asRecyclerAdapter;
                    PunchAchievementState state = (PunchAchievementState) this.$handler;
                    float[] matrixValues = Placeholders.DEFAULT_FLOATS;
                    // The filter wraps DEFAULT_FLOATS and then gets the same array assigned to its
                    // b field.
                    w1.v_2 argbColorFilter = new w1.v_2(new ColorMatrixColorFilter(matrixValues));
                    argbColorFilter.b = matrixValues;
                    // The filter is applied only when changedBits is below 6: a value of 5 draws
                    // with it, 6 or more draws unfiltered.
                    w1.v_2 appliedFilter = this.changedBits >= 6 ? null : argbColorFilter;
                    // getClass makes a null subjectInfo throw here, before anything is drawn.
                    subjectInfo.getClass();
                    // The same 48 sizes both the empty box and the image modifier.
                    float iconSize = 48;
                    Placeholders.emptyBox(iconSize, composer5);
                    Modifier iconModifier = d_2.o(o1.n_2.a, iconSize);
                    o0_2.n(new KamelImageContent(state, 1), null, iconModifier, null, i_2.b, 0.0F, appliedFilter, null, null, composer5, 24624, 1960);
                } else {
                    composer5.skipToGroupEnd();
                }
                // This branch returns directly; all others break to the shared return below.
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerArg;
                SessionDetailsPresenter presenter = (SessionDetailsPresenter) this.$this_asRecyclerAdapter;
                q1 sessionState = (q1) this.$handler;
                SessionScreens.SessionContent(presenter, sessionState, composer6, c1.b_2.updateChangedFlags(this.changedBits | 1));
                break;
            case 6:
                Composer composer7 = (Composer) composerArg;
                Badge badge = (Badge) this.$this_asRecyclerAdapter;
                Function0 function0 = (Function0) this.$handler;
                AchievementComponents.drawAchievementCard(badge, function0, composer7, c1.b_2.updateChangedFlags(this.changedBits | 1));
                break;
            case 7:
                Composer composer8 = (Composer) composerArg;
                Badge earnedBadge = (Badge) this.$this_asRecyclerAdapter;
                c1.b1_2 badgeState = (c1.b1_2) this.$handler;
                UiComponentsKt.EarnedBadgeCard(earnedBadge, badgeState, composer8, c1.b_2.updateChangedFlags(this.changedBits | 1));
                break;
            case 8:
                Composer composer9 = (Composer) composerArg;
                TrainerCardState trainerCardState = (TrainerCardState) this.$this_asRecyclerAdapter;
                Function2 content = (Function2) this.$handler;
                UiComponentsKt.ExerciseDetails(trainerCardState, content, composer9, c1.b_2.updateChangedFlags(this.changedBits | 1));
                break;
            case 9:
                Composer composer10 = (Composer) composerArg;
                LiveAchievementState achievementState = (LiveAchievementState) this.$this_asRecyclerAdapter;
                Dimensions dimensions = (Dimensions) this.$handler;
                LiveSettingsComponents.ProfileHeader(achievementState, dimensions, composer10, c1.b_2.updateChangedFlags(this.changedBits | 1));
                break;
            // Any classId not matched above, including 10, lands here and expects a List and
            // Dimensions.
            default:
                Composer composer11 = (Composer) composerArg;
                List achievements = (List) this.$this_asRecyclerAdapter;
                Dimensions listDimensions = (Dimensions) this.$handler;
                ScreenHelpersKt.drawAchievementList(achievements, listDimensions, composer11, c1.b_2.updateChangedFlags(this.changedBits | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * General form used for the branches that have no dedicated overload; classId is taken as
     * given and not checked.
     */
    public AggregateAdapter(Object $this_asRecyclerAdapter, Object handler, int changedBits, int classId) {
        this.classId = classId;
        this.$this_asRecyclerAdapter = $this_asRecyclerAdapter;
        this.$handler = handler;
        this.changedBits = changedBits;
    }

    /**
     * Always classId 4; the argument order differs from the general constructor.
     */
    public AggregateAdapter(SubjectInfo $this_asRecyclerAdapter, int changedBits, PunchAchievementState handler) {
        this.classId = 4;
        this.$this_asRecyclerAdapter = $this_asRecyclerAdapter;
        this.changedBits = changedBits;
        this.$handler = handler;
    }

    /**
     * Always classId 2: a callback first, then a String.
     */
    public AggregateAdapter(k handler, String $this_asRecyclerAdapter, int changedBits) {
        this.classId = 2;
        this.$handler = handler;
        this.$this_asRecyclerAdapter = $this_asRecyclerAdapter;
        this.changedBits = changedBits;
    }
}
