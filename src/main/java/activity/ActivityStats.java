/*
 * Holds a fixed snapshot of lifetime training totals and records as one value object: counts,
 * calories, streaks, outputs, durations, and strike and kick figures. The constructor copies its
 * fifteen arguments into public final primitive fields, so an instance never changes after it is
 * built. equals, hashCode and toString each walk the same fields in declaration order. Adding or
 * removing a field means changing the constructor and all three methods together, and equals and
 * hashCode must keep covering the same set.
 */
package activity;

import util.BuilderUtil;
import app.ui.helpers.HashHelper;
import app.util3.AppUtils;

public final class ActivityStats {
    public final int lifetimeWorkouts;
    public final int lifetimeRounds;
    public final int lifetimePunches;
    public final int lifetimeCalories;
    public final float avgWeeklyWorkouts;
    public final int longestStreak;
    public final float highestOutput;
    public final float lifetimeOutput;
    public final int lifetimeDuration;
    public final int mostStrikesInAWorkout;
    public final int longestStackDuration;
    public final int lifetimeStrikes;
    public final int lifetimeKicks;
    public final float lifetimePunchOutput;
    public final float lifetimeKickOutput;

    /**
     * No validation is done, so zero, negative or NaN values are stored exactly as given.
     */
    public ActivityStats(int lifetimeWorkouts, int lifetimeRounds, int lifetimePunches, int lifetimeCalories, float avgWeeklyWorkouts, int longestStreak, float highestOutput, float lifetimeOutput, int lifetimeDuration, int mostStrikesInAWorkout, int longestStackDuration, int lifetimeStrikes, int lifetimeKicks, float lifetimePunchOutput, float lifetimeKickOutput) {
        this.lifetimeWorkouts = lifetimeWorkouts;
        this.lifetimeRounds = lifetimeRounds;
        this.lifetimePunches = lifetimePunches;
        this.lifetimeCalories = lifetimeCalories;
        this.avgWeeklyWorkouts = avgWeeklyWorkouts;
        this.longestStreak = longestStreak;
        this.highestOutput = highestOutput;
        this.lifetimeOutput = lifetimeOutput;
        this.lifetimeDuration = lifetimeDuration;
        this.mostStrikesInAWorkout = mostStrikesInAWorkout;
        this.longestStackDuration = longestStackDuration;
        this.lifetimeStrikes = lifetimeStrikes;
        this.lifetimeKicks = lifetimeKicks;
        this.lifetimePunchOutput = lifetimePunchOutput;
        this.lifetimeKickOutput = lifetimeKickOutput;
    }

    /**
     * Returns true at once for the same reference, and false for null or any object that is not an
     * ActivityStats. Otherwise it checks the fields one at a time and stops at the first mismatch.
     * The int fields use !=, while the five float fields use Float.compare. As a result, two NaN
     * values count as equal here, and 0.0 and -0.0 count as different.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ActivityStats)) {
                return false;
            } else {
                ActivityStats stats = (ActivityStats)other;
                if (this.lifetimeWorkouts != stats.lifetimeWorkouts) {
                    return false;
                } else if (this.lifetimeRounds != stats.lifetimeRounds) {
                    return false;
                } else if (this.lifetimePunches != stats.lifetimePunches) {
                    return false;
                } else if (this.lifetimeCalories != stats.lifetimeCalories) {
                    return false;
                } else if (Float.compare(this.avgWeeklyWorkouts, stats.avgWeeklyWorkouts) != 0) {
                    return false;
                } else if (this.longestStreak != stats.longestStreak) {
                    return false;
                } else if (Float.compare(this.highestOutput, stats.highestOutput) != 0) {
                    return false;
                } else if (Float.compare(this.lifetimeOutput, stats.lifetimeOutput) != 0) {
                    return false;
                } else if (this.lifetimeDuration != stats.lifetimeDuration) {
                    return false;
                } else if (this.mostStrikesInAWorkout != stats.mostStrikesInAWorkout) {
                    return false;
                } else if (this.longestStackDuration != stats.longestStackDuration) {
                    return false;
                } else if (this.lifetimeStrikes != stats.lifetimeStrikes) {
                    return false;
                } else if (this.lifetimeKicks != stats.lifetimeKicks) {
                    return false;
                } else if (Float.compare(this.lifetimePunchOutput, stats.lifetimePunchOutput) != 0) {
                    return false;
                } else {
                    return Float.compare(this.lifetimeKickOutput, stats.lifetimeKickOutput) == 0;
                }
            }
        } else {
            return true;
        }
    }

    /**
     * Starts from lifetimeWorkouts' hash multiplied by 31. It then threads a running value through
     * HashHelper.mixInt or mixFloat once for each following field, alternating between the hash
     * and next locals and passing 31 every time. The last field, lifetimeKickOutput, is not mixed
     * but added as its Float.hashCode. Every field that equals compares feeds in here, so equal
     * instances hash alike; reordering the steps changes the resulting values.
     */
    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.lifetimeWorkouts) * 31;
        int next = HashHelper.mixInt(this.lifetimeRounds, hash, 31);
        hash = HashHelper.mixInt(this.lifetimePunches, next, 31);
        next = HashHelper.mixInt(this.lifetimeCalories, hash, 31);
        hash = HashHelper.mixFloat(this.avgWeeklyWorkouts, next, 31);
        next = HashHelper.mixInt(this.longestStreak, hash, 31);
        hash = HashHelper.mixFloat(this.highestOutput, next, 31);
        next = HashHelper.mixFloat(this.lifetimeOutput, hash, 31);
        hash = HashHelper.mixInt(this.lifetimeDuration, next, 31);
        next = HashHelper.mixInt(this.mostStrikesInAWorkout, hash, 31);
        hash = HashHelper.mixInt(this.longestStackDuration, next, 31);
        next = HashHelper.mixInt(this.lifetimeStrikes, hash, 31);
        hash = HashHelper.mixInt(this.lifetimeKicks, next, 31);
        next = HashHelper.mixFloat(this.lifetimePunchOutput, hash, 31);
        return next + Float.hashCode(this.lifetimeKickOutput);
    }

    /**
     * Produces text of the form ActivityStats(lifetimeWorkouts=…, lifetimeRounds=…, …,
     * lifetimeKickOutput=…), with labels and values interleaved in field order. The trailing label
     * argument of each appendPair call names the value appended right after it. Moving or renaming
     * a field therefore means adjusting the neighbouring calls as well.
     */
    @Override
    public final String toString() {
        StringBuilder builder = AppUtils.buildMixedSegments("ActivityStats(lifetimeWorkouts=", ", lifetimeRounds=", ", lifetimePunches=", this.lifetimeWorkouts, this.lifetimeRounds);
        BuilderUtil.appendPair(builder, this.lifetimePunches, ", lifetimeCalories=", this.lifetimeCalories, ", avgWeeklyWorkouts=");
        builder.append(this.avgWeeklyWorkouts);
        builder.append(", longestStreak=");
        builder.append(this.longestStreak);
        builder.append(", highestOutput=");
        builder.append(this.highestOutput);
        builder.append(", lifetimeOutput=");
        builder.append(this.lifetimeOutput);
        builder.append(", lifetimeDuration=");
        BuilderUtil.appendPair(builder, this.lifetimeDuration, ", mostStrikesInAWorkout=", this.mostStrikesInAWorkout, ", longestStackDuration=");
        BuilderUtil.appendPair(builder, this.longestStackDuration, ", lifetimeStrikes=", this.lifetimeStrikes, ", lifetimeKicks=");
        builder.append(this.lifetimeKicks);
        builder.append(", lifetimePunchOutput=");
        builder.append(this.lifetimePunchOutput);
        builder.append(", lifetimeKickOutput=");
        builder.append(this.lifetimeKickOutput);
        builder.append(")");
        return builder.toString();
    }
}
