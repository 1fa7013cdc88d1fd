/*
 * Immutable holder for six integer workout totals that compares, hashes and prints all six fields,
 * so two instances with the same totals act as one value in sets, maps and state comparisons.
 */
package app.compose5;

import util.BuilderUtil;

import app.ui.helpers.HashHelper;

import app.util3.AppUtils;

public final class Stats {

    public final int totalCompletedWorkouts;

    public final int totalOutput;

    public final int totalPunchCount;

    public final int totalCompletedRounds;

    public final int totalTime;

    public final int totalCalorie;

    /**
     * Stores each total exactly as given with no range check, so zero and negative values are kept
     * unchanged.
     */
    public Stats(int totalCompletedWorkouts, int totalOutput, int totalPunchCount, int totalCompletedRounds, int totalTime, int totalCalorie) {
        this.totalCompletedWorkouts = totalCompletedWorkouts;
        this.totalOutput = totalOutput;
        this.totalPunchCount = totalPunchCount;
        this.totalCompletedRounds = totalCompletedRounds;
        this.totalTime = totalTime;
        this.totalCalorie = totalCalorie;
    }

    @Override
    public final boolean equals(Object p) {
        // Fields are compared in declaration order and the method returns false at the first
        // mismatch; the class is final, so the instanceof test cannot admit a subclass with extra
        // state.
        if (this == p) {
            return true;
        }
        if (!(p instanceof Stats)) {
            return false;
        }
        Stats that = (Stats)p;
        if (this.totalCompletedWorkouts != that.totalCompletedWorkouts) {
            return false;
        }
        if (this.totalOutput != that.totalOutput) {
            return false;
        }
        if (this.totalPunchCount != that.totalPunchCount) {
            return false;
        }
        if (this.totalCompletedRounds != that.totalCompletedRounds) {
            return false;
        }
        if (this.totalTime != that.totalTime) {
            return false;
        }
        return this.totalCalorie == that.totalCalorie;
    }

    @Override
    public final int hashCode() {
        // Folds the fields innermost-first through nested combineHash calls, seeding with
        // totalCompletedWorkouts times 31 (2 workouts gives 62) and adding totalCalorie's hash
        // last; it reads every field equals compares, so equal objects hash alike.
        return Integer.hashCode(this.totalCalorie) + HashHelper.combineHash(this.totalTime, HashHelper.combineHash(this.totalCompletedRounds, HashHelper.combineHash(this.totalPunchCount, HashHelper.combineHash(this.totalOutput, Integer.hashCode(this.totalCompletedWorkouts) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The builder is filled across two helpers plus direct appends, with labels and values
        // passed in field order so the text ends as ", totalCalorie=<n>)".
        StringBuilder result = AppUtils.buildMixedSegments("Stats(totalCompletedWorkouts=", ", totalOutput=", ", totalPunchCount=", this.totalCompletedWorkouts, this.totalOutput);
        BuilderUtil.appendPair(result, this.totalPunchCount, ", totalCompletedRounds=", this.totalCompletedRounds, ", totalTime=");
        result.append(this.totalTime);
        result.append(", totalCalorie=");
        result.append(this.totalCalorie);
        result.append(")");
        return result.toString();
    }
}
