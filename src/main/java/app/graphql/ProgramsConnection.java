/*
 * Immutable page of a programs connection holding edges, a bots aggregate and page info, with
 * value equality across all three fields.
 */
package app.graphql;

import app.ui.helpers.HashHelper;
import java.util.ArrayList;

public final class ProgramsConnection {
    public final ArrayList edges;
    public final BotsAggregate aggregate;
    public final PageInfo5 pageInfo;

    public ProgramsConnection(ArrayList edges, BotsAggregate aggregate, PageInfo5 pageInfo) {
        this.edges = edges;
        this.aggregate = aggregate;
        this.pageInfo = pageInfo;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProgramsConnection) {
                ProgramsConnection that = (ProgramsConnection) obj;
                // Compares edges, then aggregate, then page info, stopping at the first mismatch;
                // all three must be non-null because each is dereferenced here.
                if (this.edges.equals(that.edges) && this.aggregate.equals(that.aggregate) && this.pageInfo.equals(that.pageInfo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashing uses the aggregate's count field, not its hashCode, mixed with the 31-scaled
        // edges hash, and the page info hash is added last.
        return this.pageInfo.hashCode() + HashHelper.mixInt(this.aggregate.count, this.edges.hashCode() * 31, 31);
    }

    public final String toString() {
        return "ProgramsConnection(edges=" + this.edges + ", aggregate=" + this.aggregate + ", pageInfo=" + this.pageInfo + ")";
    }
}
