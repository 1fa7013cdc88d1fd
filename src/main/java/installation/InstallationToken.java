/*
 * Immutable value holding a token string with its expiration and creation timestamps; equals,
 * hashCode and toString all use exactly these three fields, so equal tokens hash alike.
 */
package installation;

import app.compat.effects.BuilderUtil;

public final class InstallationToken {
    public final String token;
    public final long expirationTimestamp;
    public final long creationTimestamp;

    /**
     * Argument order is expiration, creation, token, unlike the field order; swapping the two
     * longs still compiles.
     */
    public InstallationToken(long expirationTimestamp, long creationTimestamp, String token) {
        this.token = token;
        this.expirationTimestamp = expirationTimestamp;
        this.creationTimestamp = creationTimestamp;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        InstallationToken other;
        // token must be non-null, since equals and hashCode dereference it.
        return object instanceof InstallationToken
                && ((token.equals((other = (InstallationToken) object).token)
                && expirationTimestamp == other.expirationTimestamp
                && creationTimestamp == other.creationTimestamp));
    }

    public final int hashCode() {
        int result = (token.hashCode() ^ 1000003) * 1000003;
        long timestamp = expirationTimestamp;
        // Folds the long into an int by xoring its halves, e.g. 0x100000002 gives 1 ^ 2 = 3.
        int result4 = (int) (timestamp ^ (timestamp >>> 32));
        long timestamp2 = creationTimestamp;
        return (result ^ result4) * 1000003 ^ (int) (timestamp2 ^ (timestamp2 >>> 32));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("InstallationTokenResult{token=");
        sb.append(this.token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(this.expirationTimestamp);
        sb.append(", tokenCreationTimestamp=");
        return BuilderUtil.appendLongAndString(sb, this.creationTimestamp, "}");
    }
}
