/*
 * Value object of six int totals with field-by-field equals, a 31-multiplier hashCode and a
 * toString in the form Stats(totalCompletedWorkouts=..., ...).
 */
package app.program;

import app.strings.BuilderUtil;

import app.ui.helpers.HashHelper;
import app.util3.AppUtils;

public final class Stats {
    public final int totalCompletedWorkouts;
    public final int totalOutput;
    public final int totalPunchCount;
    public final int totalCompletedRounds;
    public final int totalTime;
    public final int totalCalorie;

    public Stats(int totalCompletedWorkouts, int totalOutput, int totalPunchCount, int totalCompletedRounds, int totalTime, int totalCalorie) {
        this.totalCompletedWorkouts = totalCompletedWorkouts;
        this.totalOutput = totalOutput;
        this.totalPunchCount = totalPunchCount;
        this.totalCompletedRounds = totalCompletedRounds;
        this.totalTime = totalTime;
        this.totalCalorie = totalCalorie;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof Stats)) {
            return false;
        }

        Stats stats = (Stats) obj;
        // Plain int comparisons, so two Stats are equal only when all six totals match exactly.
        return this.totalCompletedWorkouts == stats.totalCompletedWorkouts
                && this.totalOutput == stats.totalOutput
                && this.totalPunchCount == stats.totalPunchCount
                && this.totalCompletedRounds == stats.totalCompletedRounds
                && this.totalTime == stats.totalTime
                && this.totalCalorie == stats.totalCalorie;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so with 1 completed workout the running hash
        // starts at 31 before the output total is folded in.
        int hash = Integer.hashCode(this.totalCompletedWorkouts);
        hash = hash * 31;
        hash = HashHelper.mixInt(this.totalOutput, hash, 31);
        hash = HashHelper.mixInt(this.totalPunchCount, hash, 31);
        hash = HashHelper.mixInt(this.totalCompletedRounds, hash, 31);
        hash = HashHelper.mixInt(this.totalTime, hash, 31);
        // The last total, totalCalorie, is added without a final multiply.
        return Integer.hashCode(this.totalCalorie) + hash;
    }

    @Override
    public final String toString() {
        // The first three labels and the first two totals go to the helper. Appending then
        // continues from ", totalPunchCount=" with the third total.
        StringBuilder sb = AppUtils.buildMixedSegments(
                "Stats(totalCompletedWorkouts=",
                ", totalOutput=",
                ", totalPunchCount=",
                this.totalCompletedWorkouts,
                this.totalOutput
        );
        // Ends on ", totalTime=", which the next append completes with the value.
        BuilderUtil.appendIntPair(sb, this.totalPunchCount, ", totalCompletedRounds=", this.totalCompletedRounds, ", totalTime=");
        sb.append(this.totalTime);
        sb.append(", totalCalorie=");
        sb.append(this.totalCalorie);
        sb.append(")");
        return sb.toString();
    }
}
