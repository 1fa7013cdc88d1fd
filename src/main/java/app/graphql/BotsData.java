/*
 * Wraps the bots list of a query response as Apollo query data; equality, hash and text all defer
 * to that list, which the constructor stores without copying.
 */
package app.graphql;

import java.util.ArrayList;

public final class BotsData implements com.apollographql.apollo.api.Query.Data {
    public final ArrayList bots;

    public BotsData(ArrayList arrayList) {
        this.bots = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this != obj) {
            if (obj instanceof BotsData) {
                // ArrayList.equals needs equal size and pairwise-equal elements in order, so
                // responses listing the same bots in another order are not equal.
                if (this.bots.equals(((BotsData) obj).bots)) {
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
        return this.bots.hashCode();
    }

    @Override
    public final String toString() {
        return "Data(bots=" + this.bots + ")";
    }
}
