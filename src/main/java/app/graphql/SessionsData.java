/*
 * Wraps the sessions list of a query response as Apollo query data; equality, hash and text defer
 * to that list, so two responses are equal when they hold equal sessions in the same order.
 */
package app.graphql;

import java.util.ArrayList;

public final class SessionsData implements com.apollographql.apollo.api.Query.Data {
    public final ArrayList sessions;

    public SessionsData(ArrayList list) {
        this.sessions = list;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this != obj) {
            if (obj instanceof SessionsData) {
                // The list comparison is ordered and sized, so an extra or reordered session makes
                // the results unequal.
                if (this.sessions.equals(((SessionsData) obj).sessions)) {
                    z = true;
                    return z;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.sessions.hashCode();
    }

    @Override
    public final String toString() {
        return "Data(sessions=" + this.sessions + ")";
    }
}
