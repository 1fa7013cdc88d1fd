/*
 * Bundles one page of ranking edges with their aggregate count and forward-cursor page info;
 * equals requires all three to match and hashCode mixes the same three values, so equal
 * connections share a hash.
 */
package app.graphql;

import java.util.ArrayList;

import app.ui.helpers.HashHelper;

public final class RankingsConnection {
    public final ArrayList edges;
    public final RankingsAggregate aggregate;
    public final ForwardCursorPageInfo pageInfo;

    /**
     * Arguments are taken positionally as edges, aggregate, pageInfo and stored without copying;
     * all three must be non-null for equals and hashCode.
     */
    public RankingsConnection(ArrayList arrayList, RankingsAggregate rankingsAggregate, ForwardCursorPageInfo forwardCursorPageInfo) {
        this.edges = arrayList;
        this.aggregate = rankingsAggregate;
        this.pageInfo = forwardCursorPageInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this != obj) {
            if (obj instanceof RankingsConnection) {
                RankingsConnection rankingsConnection = (RankingsConnection) obj;
                // The nested checks stop at the first mismatch, so differing edges return false
                // without comparing aggregate or page info.
                if (this.edges.equals(rankingsConnection.edges)) {
                    if (this.aggregate.equals(rankingsConnection.aggregate)) {
                        if (this.pageInfo.equals(rankingsConnection.pageInfo)) {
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
        // Uses aggregate.count rather than aggregate.hashCode(), which is consistent because
        // RankingsAggregate equality depends on count alone.
        return this.pageInfo.hashCode() + (HashHelper.e(this.aggregate.count, this.edges.hashCode() * 31, 31));
    }

    @Override
    public final String toString() {
        // Labelled Rankings rather than RankingsConnection in log output.
        return "Rankings(edges=" + this.edges + ", aggregate=" + this.aggregate + ", pageInfo=" + this.pageInfo + ")";
    }
}
