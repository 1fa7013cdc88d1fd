/*
 * Wraps the recommendations list from a response; equals, hashCode and toString all defer to that
 * list, so two results are equal when they hold equal recommendations in the same order.
 */
package app.graphql;

import java.util.ArrayList;

public final class RecommendationsData implements ka.u_2 {
    public final ArrayList recommendations;

    public RecommendationsData(ArrayList list) {
        this.recommendations = list;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this != obj) {
            if (obj instanceof RecommendationsData) {
                // A null argument or another type skips to the false return.
                if (this.recommendations.equals(((RecommendationsData) obj).recommendations)) {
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
        return this.recommendations.hashCode();
    }

    @Override
    public final String toString() {
        return "Data(recommendations=" + this.recommendations + ")";
    }
}
