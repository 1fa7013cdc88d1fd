/*
 * Value holder for one aggregate count; equals, hashCode and toString all depend on count alone,
 * so two instances with the same count are interchangeable.
 */
package app.graphql;

import a00.BuilderUtil;

public final class AchievementsAggregate {
    public final int count;

    public AchievementsAggregate(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AchievementsAggregate)) return false;
        AchievementsAggregate achievementsAggregate = (AchievementsAggregate) other;
        return this.count == achievementsAggregate.count;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int unchanged, so a count of 7 hashes to 7, in step with
        // equals.
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return BuilderUtil.c(this.count, "Aggregate(count=", ")");
    }
}
