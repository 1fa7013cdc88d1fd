/*
 * Static preview fixtures for the session detail screens: a boxing workout, path-style and
 * point-style session graphs, heart-rate gauge data, a two-user stats comparison, two participant
 * results, and an empty preview view model. The field initializers above the static block run
 * first, in textual order. The block then fills the remaining fields and creates emptyState last.
 * Nothing here changes after class initialization.
 */
package app.sessiondetail;

import android.graphics.PointF;

import com.cynenix.android.R;

import java.util.ArrayList;
import java.util.List;

import app.combo2.ScreenHelpersKt;
import app.home.marketing.MarketingLabels;
import app.network3.ScreenUtils;
import app.render.PathStyle;
import app.render.SessionDetailsGraphData;
import app.render.SessionResultUiState;
import app.render.SessionUiState;
import app.render.UserResultUiState;
import app.session.ComboLevel;
import app.session.Stance;
import app.sessionstats.SessionStatsUiState;
import app.sessionstats.UserStatsUiState;
import app.theme5.ThemeColors;
import app.workout.state.Badge;
import app.workout.state.WorkoutLabelState;
import app.workout.state.WorkoutState;
import app.workout2.Gender2;
import app.workout2.WorkoutType;

import collections.IterableUtils;

import gauge.GaugeData;

import lists.CollectionUtils;

import ranges.IntRange;

public abstract class SessionPreviewData {

    /**
     * The badge shows "8", and the label list holds three entries: the open combo level, the
     * sprint workout tag and the southpaw stance label.
     */
    public static final WorkoutState boxingWorkout = new WorkoutState(0, new Badge(0, "8", null), "Prime Boxing Workout", "with Jordan Blake", CollectionUtils.asList(new WorkoutLabelState[]{ScreenHelpersKt.toLevelInfo(ComboLevel.OPEN), ScreenUtils.workoutTagFor(WorkoutType.SPRINT), MarketingLabels.stanceLabel(Stance.SOUTHPAW)}), WorkoutType.BOXING);

    /**
     * The x labels run 1 to 8 and the y labels run 0 to 300 in steps of 50. Six single-series
     * graphs follow, with points normalized to 0..1 and x ending at 1.0. The first four are solid
     * paths and the last two are dashed. Graphs one and three share the same points, and so do
     * graphs two and four.
     */
    public static final SessionUiState pathSeries = new SessionUiState(true, CollectionUtils.asList(new Integer[]{1, 2, 3, 4, 5, 6, 7, 8}), CollectionUtils.asList(new Integer[]{0, 50, 100, 150, 200, 250, 300}), CollectionUtils.singletonList(new SessionDetailsGraphData(CollectionUtils.asList(new PointF[]{new PointF(0.0f, 0.0f), new PointF(0.1f, 0.2f), new PointF(0.3f, 0.2f), new PointF(0.4f, 0.4f), new PointF(1.0f, 1.0f)}), PathStyle.PATH, ThemeColors.pink)), CollectionUtils.singletonList(new SessionDetailsGraphData(CollectionUtils.asList(new PointF[]{new PointF(0.1f, 0.1f), new PointF(0.4f, 0.2f), new PointF(0.5f, 0.3f), new PointF(1.0f, 0.4f)}), PathStyle.PATH, ThemeColors.pink)), CollectionUtils.singletonList(new SessionDetailsGraphData(CollectionUtils.asList(new PointF[]{new PointF(0.0f, 0.0f), new PointF(0.1f, 0.2f), new PointF(0.3f, 0.2f), new PointF(0.4f, 0.4f), new PointF(1.0f, 1.0f)}), PathStyle.PATH, ThemeColors.pink)), CollectionUtils.singletonList(new SessionDetailsGraphData(CollectionUtils.asList(new PointF[]{new PointF(0.1f, 0.1f), new PointF(0.4f, 0.2f), new PointF(0.5f, 0.3f), new PointF(1.0f, 0.4f)}), PathStyle.PATH, ThemeColors.pink)), CollectionUtils.singletonList(new SessionDetailsGraphData(CollectionUtils.asList(new PointF[]{new PointF(0.0f, 0.0f), new PointF(0.1f, 0.05f), new PointF(0.3f, 0.1f), new PointF(0.4f, 0.5f), new PointF(1.0f, 0.8f)}), PathStyle.DASH, ThemeColors.pink)), CollectionUtils.singletonList(new SessionDetailsGraphData(CollectionUtils.asList(new PointF[]{new PointF(0.1f, 0.2f), new PointF(0.4f, 0.3f), new PointF(0.5f, 0.6f), new PointF(1.0f, 0.7f)}), PathStyle.DASH, ThemeColors.pink)), null, null, 0, null, 7680);
    public static final SessionUiState pointSeries;
    public static final GaugeData heartRateChart;
    public static final SessionStatsUiState comparisonStats;
    public static final SessionResultUiState participants;
    public static final SessionDetailsPreviewViewModel emptyState;

    static {
        // Built but never used.
        CollectionUtils.asList(new WorkoutLabelState[]{ScreenHelpersKt.toLevelInfo(ComboLevel.OPEN), ScreenUtils.workoutTagFor(WorkoutType.SPRINT), MarketingLabels.stanceLabel(Stance.SOUTHPAW), ScreenHelpersKt.toLevelInfo(ComboLevel.OPEN), ScreenUtils.workoutTagFor(WorkoutType.SPRINT), MarketingLabels.stanceLabel(Stance.SOUTHPAW), ScreenHelpersKt.toLevelInfo(ComboLevel.OPEN), ScreenUtils.workoutTagFor(WorkoutType.SPRINT), MarketingLabels.stanceLabel(Stance.SOUTHPAW)});
        // The first entry is labelled "You" and the second "Opponent". Their three trailing
        // booleans are reversed: true, true, false against false, false, true.
        participants = new SessionResultUiState(new UserResultUiState(null, Gender2.FEMALE, "You", 9999, 1000, 188, 99, "4/2/20", true, true, false), new UserResultUiState(null, Gender2.MALE, "Opponent", 9, 1000, 155, 99, "4/2/20", false, false, true));
        // Every figure is a preformatted display string. Only the string resource at the front
        // tells the two columns apart.
        comparisonStats = new SessionStatsUiState(new UserStatsUiState(R.string.label_you, "1%", "834", "84", "42", "42", "444", "222", "222", "82342234.2 Mph", "8 mins", "85", "125", "100"), new UserStatsUiState(R.string.label_them, "50%", "8/8", "58", "29", "29", "486", "243", "243", "10.2 Mph", "100 mins", "85", "125", "100"), false, false);
        // Points along the rising diagonal, from 0.01 to 1.0.
        ArrayList list = IterableUtils.flatten(CollectionUtils.singletonList(new IntRange(1, 100, 1)));
        // The list is sized in advance from the flattened range, which holds 100 values.
        ArrayList arrayList = new ArrayList<>(IterableUtils.collectionSizeOrDefault(list, 10));
        for (Number number : (ArrayList<Number>) list) {
            // Dividing by the float 100.0f keeps the fraction. Value 37 gives the point (0.37,
            // 0.37), and 100 gives (1.0, 1.0).
            float f = number.intValue() / 100.0f;
            arrayList.add(new PointF(f, f));
        }
        // Points along the falling diagonal.
        ArrayList list3 = IterableUtils.flatten(CollectionUtils.singletonList(new IntRange(1, 100, 1)));
        ArrayList arrayList2 = new ArrayList<>(IterableUtils.collectionSizeOrDefault(list3, 10));
        for (Number number : (ArrayList<Number>) list3) {
            float f = number.intValue() / 100.0f;
            // Value 1 gives (0.01, 0.99), and value 100 gives (1.0, 0.0).
            arrayList2.add(new PointF(f, 1 - f));
        }
        // Uses the same axis labels as pathSeries, with two point-style graphs of 100 points each
        // built above.
        pointSeries = new SessionUiState(true, CollectionUtils.asList(new Integer[]{1, 2, 3, 4, 5, 6, 7, 8}), CollectionUtils.asList(new Integer[]{0, 50, 100, 150, 200, 250, 300}), CollectionUtils.singletonList(new SessionDetailsGraphData(arrayList, PathStyle.POINTS, ThemeColors.pink)), CollectionUtils.singletonList(new SessionDetailsGraphData(arrayList2, PathStyle.POINTS, ThemeColors.pink)), null, null, null, null, null, null, 0, null, 8160);
        // Same axis labels again, followed by seven value lists. Each list holds eight floats
        // between 0.0 and 0.9, which matches the eight x labels in count.
        heartRateChart = new GaugeData(true, CollectionUtils.asList(new Integer[]{1, 2, 3, 4, 5, 6, 7, 8}), CollectionUtils.asList(new Integer[]{0, 50, 100, 150, 200, 250, 300}), false, CollectionUtils.asList(new Float[]{Float.valueOf(0.4f), Float.valueOf(0.8f), Float.valueOf(0.1f), Float.valueOf(0.5f), Float.valueOf(0.0f), Float.valueOf(0.9f), Float.valueOf(0.2f), Float.valueOf(0.3f)}), CollectionUtils.asList(new Float[]{Float.valueOf(0.5f), Float.valueOf(0.0f), Float.valueOf(0.9f), Float.valueOf(0.2f), Float.valueOf(0.3f), Float.valueOf(0.4f), Float.valueOf(0.8f), Float.valueOf(0.1f)}), CollectionUtils.asList(new Float[]{Float.valueOf(0.4f), Float.valueOf(0.5f), Float.valueOf(0.1f), Float.valueOf(0.5f), Float.valueOf(0.0f), Float.valueOf(0.1f), Float.valueOf(0.2f), Float.valueOf(0.3f)}), CollectionUtils.asList(new Float[]{Float.valueOf(0.5f), Float.valueOf(0.0f), Float.valueOf(0.6f), Float.valueOf(0.2f), Float.valueOf(0.3f), Float.valueOf(0.4f), Float.valueOf(0.3f), Float.valueOf(0.1f)}), CollectionUtils.asList(new Float[]{Float.valueOf(0.4f), Float.valueOf(0.3f), Float.valueOf(0.1f), Float.valueOf(0.5f), Float.valueOf(0.0f), Float.valueOf(0.8f), Float.valueOf(0.2f), Float.valueOf(0.3f)}), CollectionUtils.asList(new Float[]{Float.valueOf(0.5f), Float.valueOf(0.0f), Float.valueOf(0.2f), Float.valueOf(0.2f), Float.valueOf(0.3f), Float.valueOf(0.4f), Float.valueOf(0.5f), Float.valueOf(0.1f)}), CollectionUtils.asList(new Float[]{Float.valueOf(0.0f), Float.valueOf(0.9f), Float.valueOf(0.5f), Float.valueOf(0.5f), Float.valueOf(0.7f), Float.valueOf(0.5f), Float.valueOf(0.3f), Float.valueOf(0.9f)}));
        // Created last, after every other fixture, and used as the state for the session details
        // screen preview.
        emptyState = new SessionDetailsPreviewViewModel();
    }
}
