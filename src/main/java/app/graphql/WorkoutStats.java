/*
 * Immutable bundle of six workout totals (completed workouts, output, punch count, completed
 * rounds, time and calories) with field-by-field equality, a chained hash and a labelled text
 * form.
 */
package app.graphql;

import app.util3.AppUtils;
import app.ui.helpers.HashHelper;

public final class WorkoutStats {
    public final int totalCompletedWorkouts;
    public final int totalOutput;

    public final int totalPunchCount;
    public final int totalCompletedRounds;

    public final int totalTime;
    public final int totalCalories;

    public WorkoutStats(int totalCompletedWorkouts, int totalOutput, int totalPunchCount, int totalCompletedRounds, int totalTime, int totalCalories) {
        this.totalCompletedWorkouts = totalCompletedWorkouts;
        this.totalOutput = totalOutput;
        this.totalPunchCount = totalPunchCount;
        this.totalCompletedRounds = totalCompletedRounds;
        this.totalTime = totalTime;
        this.totalCalories = totalCalories;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkoutStats)) {
            return false;
        }
        WorkoutStats workoutStats = (WorkoutStats) obj;

        // Checks follow declaration order, and the first differing field returns false.
        if (this.totalCompletedWorkouts != workoutStats.totalCompletedWorkouts) {
            return false;
        }
        if (this.totalOutput != workoutStats.totalOutput) {
            return false;
        }
        if (this.totalPunchCount != workoutStats.totalPunchCount) {
            return false;
        }
        if (this.totalCompletedRounds != workoutStats.totalCompletedRounds) {
            return false;
        }
        if (this.totalTime != workoutStats.totalTime) {
            return false;
        }
        if (this.totalCalories != workoutStats.totalCalories) {
            return false;
        }
        return true;
    }


    public final int hashCode() {
        // Integer.hashCode returns its argument, so this is just totalCompletedWorkouts times 31,
        // the seed for the first HashHelper.mixInt step.
        int hasCode = Integer.hashCode(this.totalCompletedWorkouts) * 31;
        int totalOutputHash = HashHelper.mixInt(this.totalOutput, hasCode, 31);
        // Each step feeds the previous result back in with factor 31, so the fold order of output,
        // punch count, rounds and time affects the final value.
        int totalPunchCountHash = HashHelper.mixInt(this.totalPunchCount, totalOutputHash, 31);
        int totalCompletedRoundsHash = HashHelper.mixInt(this.totalCompletedRounds, totalPunchCountHash, 31);
        int totalTimeHash = HashHelper.mixInt(this.totalTime, totalCompletedRoundsHash, 31);

        // totalCalories enters last and unscaled: with a running hash H and 300 calories the
        // result is H + 300.
        return Integer.hashCode(this.totalCalories) + totalTimeHash;
    }

    public final String toString() {
        // buildMixedSegments takes the first three labels before the first two values;
        // appendFields then adds the punch count, its following label, the completed rounds and
        // the time label, so argument order fixes the printed order.
        StringBuilder builder = AppUtils.buildMixedSegments("Stats(totalCompletedWorkouts=", ", totalOutput=", ", totalPunchCount=",
                this.totalCompletedWorkouts, this.totalOutput);
        HashHelper.appendFields(builder, this.totalPunchCount, ", totalCompletedRounds=", this.totalCompletedRounds,
                ", totalTime=");
        builder.append(this.totalTime);
        builder.append(", totalCalories=");
        builder.append(this.totalCalories);
        builder.append(")");
        return builder.toString();
    }
}
