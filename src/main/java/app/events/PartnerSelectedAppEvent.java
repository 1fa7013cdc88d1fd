/*
 * An app event carrying a userId. Two events are equal exactly when their userId values match.
 */
package app.events;

import util.BuilderUtil;

public final class PartnerSelectedAppEvent implements EdgeAdapter {
    public final int userId;

    public PartnerSelectedAppEvent(int x) {
        this.userId = x;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PartnerSelectedAppEvent && this.userId == ((PartnerSelectedAppEvent) obj).userId);
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so userId 42 hashes to 42.
        return Integer.hashCode(this.userId);
    }

    public final String toString() {
        return BuilderUtil.concat(this.userId, "PartnerSelectedAppEvent(userId=", ")");
    }
}
