/*
 * An ArgumentHolder that passes 6 to its super constructor and carries a KickType. Equals compares
 * kickType by reference and accepts null, but hashCode throws NullPointerException when kickType
 * is null.
 */
package app.strike;

import app.annotation.ArgumentHolder;

public final class Kick extends ArgumentHolder {
    public final KickType kickType;

    public Kick(KickType kickType) {
        super(6);
        this.kickType = kickType;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Kick)) return false;
        return this.kickType == ((Kick) other).kickType;
    }

    public final int hashCode() {
        return this.kickType.hashCode();
    }

    public final String toString() {
        return "Kick(kickType=" + this.kickType + ")";
    }
}
