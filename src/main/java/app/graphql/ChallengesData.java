/*
 * Holds the typed list of challenges from a response; equality, hash and text all defer to that
 * list, which is kept by reference, so later changes to it show through.
 */
package app.graphql;

import java.util.ArrayList;

public final class ChallengesData implements ka.u_2 {
    public final ArrayList<Challenge2> challenges;

    public ChallengesData(ArrayList<Challenge2> arrayList) {
        this.challenges = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this != obj) {
            if (obj instanceof ChallengesData) {
                // List equality is ordered and element-wise: [a, b] equals [a, b] but not [b, a],
                // and the two lists must have the same size.
                if (this.challenges.equals(((ChallengesData) obj).challenges)) {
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
        return this.challenges.hashCode();
    }

    @Override
    public final String toString() {
        return "Data(challenges=" + this.challenges + ")";
    }
}
