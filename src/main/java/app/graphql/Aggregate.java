/*
 * Immutable wrapper for a single int count whose equals, hashCode and toString all derive from
 * that one value.
 */
package app.graphql;

import a00.BuilderUtil;

public final class Aggregate {
    public final int count;

    public Aggregate(int count) {
        this.count = count;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Aggregate)) {
            return false;
        }
        Aggregate aggregate = (Aggregate) obj;

        if (this.count != aggregate.count) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value unchanged, so count 7 hashes to 7 and equal counts
        // always hash alike.
        return Integer.hashCode(this.count);
    }

    public final String toString() {
        return BuilderUtil.c(this.count, "Aggregate(count=", ")");
    }
}
