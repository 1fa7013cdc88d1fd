/*
 * Immutable value holder wrapping a single Apollo Optional.Present drillData; equality, hash and
 * text all delegate to that one wrapper, so two inputs match exactly when their wrapped values
 * match.
 */
package api.enums;

import com.apollographql.apollo.api.Optional;

public final class GuestSessionInput {
    public final Optional.Present drillData;

    public GuestSessionInput(Optional.Present drillData) {
        this.drillData = drillData;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GuestSessionInput)) {
            return false;
        }
        // Reaching this line means obj is a GuestSessionInput; a null drillData on this side
        // throws NullPointerException.
        return this.drillData.equals(((GuestSessionInput) obj).drillData);
    }

    public final int hashCode() {
        return this.drillData.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GuestSessionInput(drillData=");
        sb.append(this.drillData);
        sb.append(")");
        return sb.toString();
    }
}
