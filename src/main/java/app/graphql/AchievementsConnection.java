/*
 * Bundles one page of achievement edges with their aggregate count and page info; equals needs all
 * three to match, and hashCode mixes the same three, so equal connections hash alike.
 */
package app.graphql;

import java.util.ArrayList;

import app.ui.helpers.HashHelper;

public final class AchievementsConnection {
    public final ArrayList edges;
    public final AchievementsAggregate aggregate;
    public final PageInfo2 pageInfo;

    /**
     * The list reference is stored as given, not copied; edges, aggregate and pageInfo must be
     * non-null because equals and hashCode call methods on each of them.
     */
    public AchievementsConnection(ArrayList edges, AchievementsAggregate aggregate, PageInfo2 pageInfo) {
        this.edges = edges;
        this.aggregate = aggregate;
        this.pageInfo = pageInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AchievementsConnection)) return false;
        AchievementsConnection achievementsConnection = (AchievementsConnection) other;
        return this.edges.equals(achievementsConnection.edges) && this.aggregate.equals(achievementsConnection.aggregate) && this.pageInfo.equals(achievementsConnection.pageInfo);
    }

    @Override
    public final int hashCode() {
        // Only aggregate.count enters the hash, which agrees with equals because
        // AchievementsAggregate equality compares count alone.
        return this.pageInfo.hashCode() + HashHelper.e(this.aggregate.count, this.edges.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "AchievementsConnection(edges=" + this.edges + ", aggregate=" + this.aggregate + ", pageInfo=" + this.pageInfo + ")";
    }
}
