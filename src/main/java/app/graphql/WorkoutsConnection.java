/*
 * Bundles one page of workout edges with page info and an aggregate; equals compares all three,
 * and hashCode mixes the edges, the page info and the aggregate's count.
 */
package app.graphql;

import java.util.ArrayList;

public final class WorkoutsConnection {
    public final ArrayList edges;
    public final PageInfo pageInfo;
    public final Aggregate aggregate;

    /**
     * Stored by reference in the order edges, pageInfo, aggregate; all must be non-null for equals
     * and hashCode.
     */
    public WorkoutsConnection(ArrayList edges, PageInfo pageInfo, Aggregate aggregate) {
        this.edges = edges;
        this.pageInfo = pageInfo;
        this.aggregate = aggregate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WorkoutsConnection)) return false;
        WorkoutsConnection workoutsConnection = (WorkoutsConnection) other;
        return this.edges.equals(workoutsConnection.edges) && this.pageInfo.equals(workoutsConnection.pageInfo) && this.aggregate.equals(workoutsConnection.aggregate);
    }

    @Override
    public final int hashCode() {
        // Only aggregate.count reaches the hash, with edges scaled by 31 twice and pageInfo once,
        // so identical values in different fields hash differently.
        return Integer.hashCode(this.aggregate.count) + ((this.pageInfo.hashCode() + (this.edges.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "WorkoutsConnection(edges=" + this.edges + ", pageInfo=" + this.pageInfo + ", aggregate=" + this.aggregate + ")";
    }
}
