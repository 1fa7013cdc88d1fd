/*
 * Value holder for a stacks aggregate count; equality, hash and text use count alone, and toString
 * prints the shared "Aggregate(count=" label.
 */
package app.graphql;

import a00.BuilderUtil;

public final class StacksAggregate {
    public final int count;

    public StacksAggregate(int i) {
        this.count = i;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this != obj) {
            if (obj instanceof StacksAggregate) {
                // Any other type, null included, falls through to the false return.
                if (this.count == ((StacksAggregate) obj).count) {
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
