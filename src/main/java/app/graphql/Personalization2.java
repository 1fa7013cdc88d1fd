/*
 * Wraps a list of platform entries; equality, hash and text defer to that list, so element order
 * matters to equals, and toString labels the value Personalization rather than the class name.
 */
package app.graphql;

import java.util.ArrayList;

public final class Personalization2 {
    public final ArrayList platform;

    public Personalization2(ArrayList list) {
        this.platform = list;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this != obj) {
            if (obj instanceof Personalization2) {
                // Two instances are equal only when their platform lists hold equal elements in
                // the same order.
                if (this.platform.equals(((Personalization2) obj).platform)) {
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
        return this.platform.hashCode();
    }

    @Override
    public final String toString() {
        return "Personalization(platform=" + this.platform + ")";
    }
}
