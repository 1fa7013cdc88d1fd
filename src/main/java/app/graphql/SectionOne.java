/*
 * Wraps a list of subsections as a value; equality, hash and text defer to the list, which is
 * stored by reference.
 */
package app.graphql;

import java.util.ArrayList;

public final class SectionOne {
    public final ArrayList subsections;

    public SectionOne(ArrayList list) {
        this.subsections = list;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this != obj) {
            if (obj instanceof SectionOne) {
                if (this.subsections.equals(((SectionOne) obj).subsections)) {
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
        return this.subsections.hashCode();
    }

    @Override
    public final String toString() {
        // Printed as Section1 rather than the class name, so log searches must use that label.
        return "Section1(subsections=" + this.subsections + ")";
    }
}
