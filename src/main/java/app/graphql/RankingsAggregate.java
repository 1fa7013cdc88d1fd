/*
 * Value holder for a rankings aggregate count; equality and hash use count alone, and toString
 * prints the shared "Aggregate(count=" label through util.BuilderUtil.concat.
 */
package app.graphql;

import util.BuilderUtil;

public final class RankingsAggregate {
    public final int count;

    public RankingsAggregate(int i) {
        this.count = i;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this != obj) {
            if (obj instanceof RankingsAggregate) {
                // Only a RankingsAggregate with an identical count returns true; null and other
                // types reach the false return below.
                if (this.count == ((RankingsAggregate) obj).count) {
                    z = true;
                    return z;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return BuilderUtil.concat(this.count, "Aggregate(count=", ")");
    }
}
