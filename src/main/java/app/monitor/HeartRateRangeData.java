/*
 * Immutable pair of minimum and maximum beats per minute with value-based equality, hashing and
 * text form.
 */
package app.monitor;

import app.bottomsheet.BuilderUtil;

/**
 * Represents a range of heart rates
 */
public final class HeartRateRangeData {
    /**
     * No check ties the two bounds together, so minBpm may exceed maxBpm or be negative.
     */
    public final int minBpm;
    public final int maxBpm;

    public HeartRateRangeData(int minBpm, int maxBpm) {
        this.minBpm = minBpm;
        this.maxBpm = maxBpm;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof HeartRateRangeData)) {
                return false;
            }
            HeartRateRangeData other = (HeartRateRangeData) obj;
            if (this.minBpm != other.minBpm || this.maxBpm != other.maxBpm) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines both bounds; for example (60, 100) gives 60 * 31 + 100 = 1960, so equal pairs
        // hash alike.
        return (Integer.hashCode(this.minBpm) * 31) + Integer.hashCode(this.maxBpm);
    }

    @Override
    public final String toString() {
        // Passes the prefix, separator and suffix pieces to BuilderUtil.describe with both bounds
        // in field order.
        return BuilderUtil.describe("HeartRateRangeData(minBpm=", ", maxBpm=", ")", this.minBpm, this.maxBpm);
    }
}
