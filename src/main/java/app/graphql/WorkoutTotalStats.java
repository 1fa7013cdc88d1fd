/*
 * Immutable single-count stats value, built the same way as WorkoutCountStats but as a separate
 * type, so instances of the two are never equal.
 */
package app.graphql;

import a00.BuilderUtil;

public final class WorkoutTotalStats {
    public final int totalCompletedWorkouts;

    public WorkoutTotalStats(int totalCompletedWorkouts) {
        this.totalCompletedWorkouts = totalCompletedWorkouts;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkoutTotalStats)) {
            return false;
        }
        WorkoutTotalStats that = (WorkoutTotalStats) obj;

        if (this.totalCompletedWorkouts != that.totalCompletedWorkouts) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is the count itself through Integer.hashCode: 5 completed workouts hash to 5.
        return Integer.hashCode(this.totalCompletedWorkouts);
    }

    public final String toString() {
        // Shares the Stats( label with WorkoutCountStats, so printed text does not show which of
        // the two types produced it.
        return BuilderUtil.c(this.totalCompletedWorkouts, "Stats(totalCompletedWorkouts=", ")");
    }
}
