/*
 * A PacketEvent that carries one isCombo flag. Two instances are equal exactly when their flags
 * match, and Boolean.hashCode makes equal instances hash alike.
 */
package app.strike;

public final class Enabled extends PacketEvent {
    public final boolean isCombo;

    public Enabled(boolean isCombo) {
        this.isCombo = isCombo;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Enabled)) return false;
        return this.isCombo == ((Enabled) other).isCombo;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isCombo);
    }

    public final String toString() {
        return "Enabled(isCombo=" + this.isCombo + ")";
    }
}
