/*
 * Immutable wrapper around one list of edges, compared, hashed and printed entirely through that
 * list.
 */
package app.graphql;

import java.util.ArrayList;

public final class ChallengesConnection {
    public final ArrayList edges;

    public ChallengesConnection(ArrayList edges) {
        this.edges = edges;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChallengesConnection) {
                ChallengesConnection that = (ChallengesConnection) obj;
                // ArrayList.equals compares size and each element in order, so the same edges in a
                // different order count as unequal.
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
        return "ChallengesConnection(edges=" + this.edges + ")";
    }
}
