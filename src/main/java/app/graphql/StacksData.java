/*
 * Wraps the stacks list of a query response as Apollo query data; equality, hash and text all
 * defer to the list, stored by reference without a copy.
 */
package app.graphql;

import java.util.ArrayList;

public final class StacksData implements com.apollographql.apollo.api.Query.Data {
    public final ArrayList stacks;

    public StacksData(ArrayList arrayList) {
        this.stacks = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this != obj) {
            if (obj instanceof StacksData) {
                // Lists compare element by element in order, so the same stacks in another order
                // are unequal.
                if (this.stacks.equals(((StacksData) obj).stacks)) {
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
        return this.stacks.hashCode();
    }

    @Override
    public final String toString() {
        return "Data(stacks=" + this.stacks + ")";
    }
}
