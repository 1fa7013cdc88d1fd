/*
 * Value holder for a challenge aggregate count; equals, hashCode and toString use only count, so a
 * count of 3 hashes to 3 and prints as Aggregate(count=3).
 */
package app.graphql;

import a00.BuilderUtil;

public final class ChallengesAggregate {
    public final int count;

    public ChallengesAggregate(int i) {
        this.count = i;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this != obj) {
            if (obj instanceof ChallengesAggregate) {
                // Null or any object that is not a ChallengesAggregate skips this branch and
                // returns false.
                if (this.count == ((ChallengesAggregate) obj).count) {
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
