/*
 * CollectionUtils subtype that wraps one ModeOption, with equality and hashing based on that mode.
 */
package drill.info;

import app.mode.CollectionUtils;

public final class IncludedMode extends CollectionUtils {
    public final ModeOption mode;

    public IncludedMode(ModeOption mode) {
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof IncludedMode))
            return false;
        IncludedMode that = (IncludedMode) other;
        // The modes are compared by reference, so two IncludedMode objects are equal only when
        // they hold the same ModeOption instance.
        return mode == that.mode;
    }

    @Override
    public final int hashCode() {
        return mode.hashCode();
    }

    @Override
    public final String toString() {
        return "Included(mode=" + mode + ")";
    }
}
