/*
 * Wraps a list of workouts as a value; equality, hash and text defer to that list, so order
 * matters and the list must be non-null.
 */
package app.graphql;

import java.util.ArrayList;

public final class Subsection {
    public final ArrayList workouts;

    public Subsection(ArrayList workouts) {
        this.workouts = workouts;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Subsection)) return false;
        Subsection subsection = (Subsection) other;
        // Two subsections are equal when their workout lists hold equal elements in the same
        // order.
        return this.workouts.equals(subsection.workouts);
    }

    @Override
    public final int hashCode() {
        return this.workouts.hashCode();
    }

    @Override
    public final String toString() {
        return "Subsection(workouts=" + this.workouts + ")";
    }
}
