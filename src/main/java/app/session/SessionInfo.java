/*
 * Value object pairing an id with a userId. Equality, hashing and text output all use both ints.
 */
package app.session;

import app.strings.BuilderUtil;

public final class SessionInfo {
    public final int id;
    public final int userId;

    public SessionInfo(int id, int userId) {
        this.id = id;
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SessionInfo)) {
            return false;
        }

        SessionInfo that = (SessionInfo) obj;
        return this.id == that.id && this.userId == that.userId;
    }

    @Override
    public final int hashCode() {
        // Same 31-multiplier scheme: id 2 and userId 5 give 2 * 31 + 5 = 67.
        return Integer.hashCode(this.userId) + (Integer.hashCode(this.id) * 31);
    }

    @Override
    public final String toString() {
        return BuilderUtil.formatTwoInts("SessionInfo(id=", ", userId=", ")", this.id, this.userId);
    }
}
