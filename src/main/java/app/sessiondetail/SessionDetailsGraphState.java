/*
 * An immutable value holding one flag: whether strikes are selected in the session graph.
 * Equality, hash and string form all come only from that flag, so two instances with the same flag
 * compare equal and hash alike.
 */
package app.sessiondetail;

public final class SessionDetailsGraphState {
    public final boolean strikesSelected;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDetailsGraphState)) {
            return false;
        }
        return this.strikesSelected == ((SessionDetailsGraphState) obj).strikesSelected;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.strikesSelected);
    }

    @Override
    public final String toString() {
        return "SessionDetailsGraphState(strikesSelected=" + this.strikesSelected + ')';
    }

    public SessionDetailsGraphState(boolean strikesSelected) {
        this.strikesSelected = strikesSelected;
    }
}
