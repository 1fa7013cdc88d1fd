/*
 * Immutable snapshot of a user's lifetime training totals: counts such as calories, punches,
 * rounds, workouts, strikes and kicks, along with streak lengths, durations and float output
 * figures. Equality compares all sixteen fields, hashing folds them in constructor order, and
 * toString prints each one as name=value.
 */
package app.stats.model;

import util.BuilderUtil;

import app.ui.helpers.HashHelper;

import app.util3.AppUtils;

public final class UserLifetimeStats {
    public final int calories;
    public final int punches;
    public final int rounds;
    public final int workouts;
    /**
     * The float fields are compared and hashed through Float methods rather than ==; see equals.
     */
    public final float avgWorkoutsPerActiveWeek;
    public final float highestOutput;
    public final int currentStreak;
    public final int longestStreak;
    public final float output;
    public final int duration;
    public final int mostStrikesInAWorkout;
    public final int longestStackDuration;
    public final int strikes;
    public final int kicks;
    public final float punchOutput;
    public final float kickOutput;

    /**
     * Arguments go in field order with no validation, so negative or zero values are stored as
     * given.
     */
    public UserLifetimeStats(int calories, int punches, int rounds, int workouts, float avgWorkoutsPerActiveWeek, float highestOutput, int currentStreak, int longestStreak, float output, int duration, int mostStrikesInAWorkout, int longestStackDuration, int strikes, int kicks, float punchOutput, float kickOutput) {
        this.calories = calories;
        this.punches = punches;
        this.rounds = rounds;
        this.workouts = workouts;
        this.avgWorkoutsPerActiveWeek = avgWorkoutsPerActiveWeek;
        this.highestOutput = highestOutput;
        this.currentStreak = currentStreak;
        this.longestStreak = longestStreak;
        this.output = output;
        this.duration = duration;
        this.mostStrikesInAWorkout = mostStrikesInAWorkout;
        this.longestStackDuration = longestStackDuration;
        this.strikes = strikes;
        this.kicks = kicks;
        this.punchOutput = punchOutput;
        this.kickOutput = kickOutput;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserLifetimeStats)) {
            return false;
        }
        UserLifetimeStats userLifetimeStatsVar = (UserLifetimeStats) obj;
        // The checks run field by field in declaration order and return at the first mismatch.
        if (this.calories != userLifetimeStatsVar.calories) {
            return false;
        }
        if (this.punches != userLifetimeStatsVar.punches) {
            return false;
        }
        if (this.rounds != userLifetimeStatsVar.rounds) {
            return false;
        }
        if (this.workouts != userLifetimeStatsVar.workouts) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equality in line with Float.hashCode as used for kickOutput.
        if (Float.compare(this.avgWorkoutsPerActiveWeek, userLifetimeStatsVar.avgWorkoutsPerActiveWeek) != 0) {
            return false;
        }
        if (Float.compare(this.highestOutput, userLifetimeStatsVar.highestOutput) != 0) {
            return false;
        }
        if (this.currentStreak != userLifetimeStatsVar.currentStreak) {
            return false;
        }
        if (this.longestStreak != userLifetimeStatsVar.longestStreak) {
            return false;
        }
        if (Float.compare(this.output, userLifetimeStatsVar.output) != 0) {
            return false;
        }
        if (this.duration != userLifetimeStatsVar.duration) {
            return false;
        }
        if (this.mostStrikesInAWorkout != userLifetimeStatsVar.mostStrikesInAWorkout) {
            return false;
        }
        if (this.longestStackDuration != userLifetimeStatsVar.longestStackDuration) {
            return false;
        }
        if (this.strikes != userLifetimeStatsVar.strikes) {
            return false;
        }
        if (this.kicks != userLifetimeStatsVar.kicks) {
            return false;
        }
        // The last two float fields are folded into one boolean expression instead of separate
        // early returns; the result is the same.
        return Float.compare(this.punchOutput, userLifetimeStatsVar.punchOutput) == 0 && Float.compare(this.kickOutput, userLifetimeStatsVar.kickOutput) == 0;
    }

    public final int hashCode() {
        // Read from the innermost call outward: calories' hash times 31 seeds the chain, and each
        // HashHelper call folds in the next field with multiplier 31, from punches through
        // punchOutput. kickOutput's Float.hashCode is added last without a further multiply.
        // Changing the field order here changes every hash.
        return Float.hashCode(this.kickOutput) + HashHelper.mixFloat(this.punchOutput, HashHelper.mixInt(this.kicks, HashHelper.mixInt(this.strikes, HashHelper.mixInt(this.longestStackDuration, HashHelper.mixInt(this.mostStrikesInAWorkout, HashHelper.mixInt(this.duration, HashHelper.mixFloat(this.output, HashHelper.mixInt(this.longestStreak, HashHelper.mixInt(this.currentStreak, HashHelper.mixFloat(this.highestOutput, HashHelper.mixFloat(this.avgWorkoutsPerActiveWeek, HashHelper.mixInt(this.workouts, HashHelper.mixInt(this.rounds, HashHelper.mixInt(this.punches, Integer.hashCode(this.calories) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        // Each label is passed before its value: the ", rounds=" label here is filled by the
        // rounds value supplied on the next line.
        StringBuilder builder = AppUtils.buildMixedSegments("UserLifetimeStats(calories=", ", punches=", ", rounds=", this.calories, this.punches);
        // appendPair takes a value, a label, a value and the next label, so each call covers two
        // fields and leaves the following label open for the next append.
        BuilderUtil.appendPair(builder, this.rounds, ", workouts=", this.workouts, ", avgWorkoutsPerActiveWeek=");
        builder.append(this.avgWorkoutsPerActiveWeek);
        builder.append(", highestOutput=");
        builder.append(this.highestOutput);
        builder.append(", currentStreak=");
        BuilderUtil.appendPair(builder, this.currentStreak, ", longestStreak=", this.longestStreak, ", output=");
        builder.append(this.output);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", mostStrikesInAWorkout=");
        BuilderUtil.appendPair(builder, this.mostStrikesInAWorkout, ", longestStackDuration=", this.longestStackDuration, ", strikes=");
        BuilderUtil.appendPair(builder, this.strikes, ", kicks=", this.kicks, ", punchOutput=");
        builder.append(this.punchOutput);
        builder.append(", kickOutput=");
        builder.append(this.kickOutput);
        // The closing parenthesis completes text of the form UserLifetimeStats(calories=..., ...,
        // kickOutput=...).
        builder.append(")");
        return builder.toString();
    }
}
