/*
 * A value type with no fields: every BandwidthMeasurement equals every other, none equals null or
 * another class, and toString prints both values as zero.
 */
package app.network.bandwidth;

public final class BandwidthMeasurement {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BandwidthMeasurement)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode(0L) is 0, so this is 0 + 0 * 31 = 0 for every instance, matching equals.
        return Long.hashCode(0L) + (Long.hashCode(0L) * 31);
    }

    @Override
    public final String toString() {
        return "BandwidthMeasurement(measurementTime=0, bitrateEstimate=0)";
    }
}
