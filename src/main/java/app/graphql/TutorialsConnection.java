/*
 * Bundles one page of tutorial edges with cursor page info and an aggregate count; equals requires
 * all three to match, and hashCode mixes the same three values so equal connections hash alike.
 */
package app.graphql;

import java.util.ArrayList;

public final class TutorialsConnection {
    public final ArrayList edges;
    public final CursorPageInfo pageInfo;
    public final TutorialsAggregate aggregate;

    /**
     * Unlike the rankings and achievements connections, the page info comes second and the
     * aggregate last; all three must be non-null.
     */
    public TutorialsConnection(ArrayList list, CursorPageInfo cursorPageInfo, TutorialsAggregate tutorialsAggregate) {
        this.edges = list;
        this.pageInfo = cursorPageInfo;
        this.aggregate = tutorialsAggregate;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this != obj) {
            if (obj instanceof TutorialsConnection) {
                TutorialsConnection tutorialsConnection = (TutorialsConnection) obj;
                // Comparison stops at the first mismatch, in the order edges, pageInfo, aggregate.
                if (this.edges.equals(tutorialsConnection.edges)) {
                    if (this.pageInfo.equals(tutorialsConnection.pageInfo)) {
                        if (this.aggregate.equals(tutorialsConnection.aggregate)) {
                            z = true;
                            return z;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: empty edges hash to 1 and a pageInfo hash of 10 gives (10 + 1 × 31) × 31 =
        // 1271, and a count of 3 adds 3 for a result of 1274.
        return Integer.hashCode(this.aggregate.count) + ((this.pageInfo.hashCode() + (this.edges.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "TutorialsConnection(edges=" + this.edges + ", pageInfo=" + this.pageInfo + ", aggregate=" + this.aggregate + ")";
    }
}
