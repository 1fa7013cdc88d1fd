/*
 * Value holder for a sessions aggregate count; equals, hashCode and toString use only count, and a
 * count of 12 hashes to 12.
 */
package app.graphql;

import a00.BuilderUtil;

public final class SessionsAggregate {
    public final int count;

    public SessionsAggregate(int i) {
        this.count = i;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this != obj) {
            if (obj instanceof SessionsAggregate) {
                // Only another SessionsAggregate with the same count is equal; null and foreign
                // types return false.
                if (this.count == ((SessionsAggregate) obj).count) {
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
        return BuilderUtil.c(this.count, "Aggregate(count=", ")");
    }
}
