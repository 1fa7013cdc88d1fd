/*
 * Value holder for a bot aggregate count; equality, hash and text depend only on count, and
 * toString prints the shared "Aggregate(count=" label rather than the class name.
 */
package app.graphql;

import a00.BuilderUtil;

public final class BotsAggregate {
    public final int count;

    public BotsAggregate(int i) {
        this.count = i;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        // The same object gives true; otherwise only another BotsAggregate with a matching count
        // gives true, and null or any other type falls through to false.
        if (this != obj) {
            if (obj instanceof BotsAggregate) {
                if (this.count == ((BotsAggregate) obj).count) {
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
