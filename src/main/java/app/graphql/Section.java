/*
 * Names a titled group of courses; equality needs both the title and the ordered courses list to
 * match, and the hash mixes the same two fields.
 */
package app.graphql;

import java.util.ArrayList;

public final class Section {
    public final String title;
    public final ArrayList courses;

    public Section(String str, ArrayList list) {
        this.title = str;
        this.courses = list;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this != obj) {
            if (obj instanceof Section) {
                Section section = (Section) obj;
                // A differing title returns false without comparing the course lists.
                if (this.title.equals(section.title)) {
                    if (this.courses.equals(section.courses)) {
                        z = true;
                        return z;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: title "A" has hash 65, giving 65 × 31 = 2015, and an empty courses list hashes
        // to 1, so the result is 2016.
        return this.courses.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String str = this.title;
        ArrayList arrayList = this.courses;
        return "Section(title=" + str + ", courses=" + arrayList + ")";
    }
}
