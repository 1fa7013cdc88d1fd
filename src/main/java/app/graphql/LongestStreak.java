/*
 * Holds the length of a longest streak as a value; equals, hashCode and toString use length alone,
 * so a length of 4 hashes to 4 and prints LongestStreak(length=4).
 */
package app.graphql;

import a00.BuilderUtil;

public final class LongestStreak {
    public final int length;

    public LongestStreak(int length) {
        this.length = length;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LongestStreak)) return false;
        LongestStreak longestStreak = (LongestStreak) other;
        return this.length == longestStreak.length;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.length);
    }

    @Override
    public final String toString() {
        return BuilderUtil.c(this.length, "LongestStreak(length=", ")");
    }
}
