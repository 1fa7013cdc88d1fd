/*
 * TimeDisplay variant that carries one double time, with equality and hashing based on that value.
 */
package drill.info;

import app.ui3.TimeDisplay;

public final class TimeValue extends TimeDisplay {
    public final double timeValue;

    public TimeValue(double timeValue) {
        this.timeValue = timeValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TimeValue))
            return false;
        TimeValue that = (TimeValue) other;
        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==, so
        // new TimeValue(0.0) differs from new TimeValue(-0.0); Double.hashCode agrees with this.
        return Double.compare(timeValue, that.timeValue) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(timeValue);
    }

    @Override
    public final String toString() {
        return "Value(timeValue=" + timeValue + ")";
    }
}
