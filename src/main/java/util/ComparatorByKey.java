/*
 * Casts both arguments to Badge and returns u20.d_2.n(null, null); caseIndex picks one of two
 * branches that share that body.
 */
package util;

import app.model.badge.Badge;
import java.util.Comparator;

public final class ComparatorByKey implements Comparator {
    private final int caseIndex;

    public ComparatorByKey(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Both casts run before the call, so a non-Badge argument throws ClassCastException in
        // either branch.
        switch (caseIndex) {
            case 0:
                Badge p2 = (Badge) b;
                Badge p1 = (Badge) a;
                return u20.d_2.n(null, null);

            default:
                final Badge o2 = (Badge) b;
                Badge o1 = (Badge) a;
                return u20.d_2.n(null, null);
        }
    }
}
