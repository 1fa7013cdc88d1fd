/*
 * Immutable page of a paths connection: a list of edges, an aggregate and page info, with equality
 * and hashing over all three.
 */
package app.graphql;

import app.ui.helpers.HashHelper;
import java.util.ArrayList;

public final class PathsConnection {
    public final ArrayList edges;
    public final StacksAggregate aggregate;
    public final PageInfo4 pageInfo;

    public PathsConnection(ArrayList edges, StacksAggregate aggregate, PageInfo4 pageInfo) {
        this.edges = edges;
        this.aggregate = aggregate;
        this.pageInfo = pageInfo;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PathsConnection) {
                PathsConnection that = (PathsConnection) obj;
                if (this.edges.equals(that.edges) && this.aggregate.equals(that.aggregate) && this.pageInfo.equals(that.pageInfo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The edges hash is scaled by 31 and passed with the aggregate's count to
        // HashHelper.mixInt, then the page info hash is added; this reads aggregate.count directly
        // instead of calling aggregate.hashCode.
        return this.pageInfo.hashCode() + HashHelper.mixInt(this.aggregate.count, this.edges.hashCode() * 31, 31);
    }

    public final String toString() {
        return "PathsConnection(edges=" + this.edges + ", aggregate=" + this.aggregate + ", pageInfo=" + this.pageInfo + ")";
    }
}
