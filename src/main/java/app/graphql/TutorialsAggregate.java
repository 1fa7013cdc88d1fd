/*
 * Value holder for a tutorials aggregate count; equality, hash and text use count alone, so a
 * count of 9 hashes to 9 and prints Aggregate(count=9).
 */
package app.graphql;

import a00.BuilderUtil;

public final class TutorialsAggregate {
    public final int count;

    public TutorialsAggregate(int i) {
        this.count = i;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this != obj) {
            if (obj instanceof TutorialsAggregate) {
                // Null and objects of other types skip to the false return.
                if (this.count == ((TutorialsAggregate) obj).count) {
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
