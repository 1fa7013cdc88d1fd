/*
 * Immutable wrapper around one edges list for a workouts connection, equal and hashed by that list
 * alone.
 */
package app.graphql;

import java.util.ArrayList;

public final class WorkoutsConnection2 {
    public final ArrayList edges;

    public WorkoutsConnection2(ArrayList edges) {
        this.edges = edges;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WorkoutsConnection2) {
                WorkoutsConnection2 that = (WorkoutsConnection2) obj;
                if (this.edges.equals(that.edges)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.edges.hashCode();
    }

    public final String toString() {
        // The printed label leaves out the 2 in the class name, so output reads
        // WorkoutsConnection(edges=...).
        return "WorkoutsConnection(edges=" + this.edges + ")";
    }
}
