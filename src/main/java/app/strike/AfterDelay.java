/*
 * A PacketEvent that carries a delay as a double and compares by value.
 */
package app.strike;

public final class AfterDelay extends PacketEvent {
    public final double delay;

    public AfterDelay(double delay) {
        this.delay = delay;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AfterDelay)) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        // Double.hashCode follows the same rule.
        return Double.compare(this.delay, ((AfterDelay) other).delay) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.delay);
    }

    public final String toString() {
        return "AfterDelay(delay=" + this.delay + ")";
    }
}
