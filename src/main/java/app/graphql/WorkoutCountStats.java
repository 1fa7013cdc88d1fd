/*
 * Immutable holder of one completed-workouts count with value equality; the count's own value is
 * its hash, so 12 hashes to 12.
 */
package app.graphql;

import a00.BuilderUtil;

public final class WorkoutCountStats {
    public final int totalCompletedWorkouts;

    public WorkoutCountStats(int totalCompletedWorkouts) {
        this.totalCompletedWorkouts = totalCompletedWorkouts;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkoutCountStats)) {
            return false;
        }
        WorkoutCountStats that = (WorkoutCountStats) obj;

        if (this.totalCompletedWorkouts != that.totalCompletedWorkouts) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.totalCompletedWorkouts);
    }

    public final String toString() {
        // Prints with the Stats( prefix that WorkoutTotalStats also uses, so the two cannot be
        // told apart by their text; equals still keeps them apart through instanceof.
        return BuilderUtil.c(this.totalCompletedWorkouts, "Stats(totalCompletedWorkouts=", ")");
    }
}
