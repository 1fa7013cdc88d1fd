/*
 * Holds six workout totals as plain ints and treats them as one value: equals compares every
 * total, hashCode folds all six in declaration order, and toString prints them as labelled pairs.
 * The constructor fixes each total once; nothing in the class changes them afterward.
 */
package app.graphql;


import app.ui.helpers.HashHelper;

import app.util3.AppUtils;

public final class Stats {
    public final int totalCompletedWorkouts;
    public final int totalOutput;
    public final int totalPunchCount;
    public final int totalCompletedRounds;
    public final int totalTime;
    public final int totalCalories;

    /**
     * Arguments map positionally to workouts, output, punch count, rounds, time and calories;
     * since all six are int, swapping two compiles without complaint and silently mislabels the
     * data.
     */
    public Stats(int i, int i2, int i3, int i4, int i5, int i6) {
        this.totalCompletedWorkouts = i;
        this.totalOutput = i2;
        this.totalPunchCount = i3;
        this.totalCompletedRounds = i4;
        this.totalTime = i5;
        this.totalCalories = i6;
    }

    @Override
    public final boolean equals(Object obj) {
        Stats stats;
        boolean z;
        if (this != obj) {
            if (obj instanceof Stats) {
                stats = (Stats) obj;
                // Totals are compared in declaration order and the first difference returns false,
                // so two Stats that differ only in calories pass five checks before failing.
                if (this.totalCompletedWorkouts != stats.totalCompletedWorkouts) {
                    z = false;
                    return z;
                }
                if (this.totalOutput != stats.totalOutput) {
                    z = false;
                    return z;
                }
                if (this.totalPunchCount != stats.totalPunchCount) {
                    z = false;
                    return z;
                }
                if (this.totalCompletedRounds != stats.totalCompletedRounds) {
                    z = false;
                    return z;
                }
                if (this.totalTime != stats.totalTime) {
                    z = false;
                    return z;
                }
                // Reaching this line means the first five totals matched, so the result rests on
                // calories alone.
                if (this.totalCalories == stats.totalCalories) {
                    z = true;
                    return z;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The nesting starts from totalCompletedWorkouts at the innermost level and works outward
        // through output, punch count, rounds and time, then adds the calories hash last, so each
        // field's position in the chain shapes the result.
        return Integer.hashCode(this.totalCalories) + HashHelper.e(this.totalTime, HashHelper.e(this.totalCompletedRounds, HashHelper.e(this.totalPunchCount, HashHelper.e(this.totalOutput, Integer.hashCode(this.totalCompletedWorkouts) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = AppUtils.buildMixedSegments("Stats(totalCompletedWorkouts=", ", totalOutput=", ", totalPunchCount=", this.totalCompletedWorkouts, this.totalOutput);
        // The ", totalTime=" label is passed into this call, so the next append supplies its
        // value; labels and values must stay in field order.
        HashHelper.appendFields(builder, this.totalPunchCount, ", totalCompletedRounds=", this.totalCompletedRounds, ", totalTime=");
        builder.append(this.totalTime);
        builder.append(", totalCalories=");
        // Calories comes last and the closing parenthesis ends the text.
        builder.append(this.totalCalories);
        builder.append(")");
        return builder.toString();
    }
}
