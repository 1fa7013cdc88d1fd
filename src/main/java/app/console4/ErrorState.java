/*
 * Home state for an error: every instance equals every other, hashCode is always 0 to match, and
 * toString returns fixed text.
 */
package app.console4;

public final class ErrorState extends HomeState {
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ErrorState);
    }

    public final int hashCode() {
        return 0;
    }

    public final String toString() {
        return "Error(message=null)";
    }
}
