/*
 * Describes a section by id, name and list of subsections; equality needs all three to match, in
 * order for the list, and the hash and text use the same three fields.
 */
package app.graphql;

import java.util.ArrayList;

import app.ui.helpers.HashHelper;

public final class SectionDetail {
    public final String id;
    public final String name;
    public final ArrayList subsections;

    public SectionDetail(String str, String str2, ArrayList list) {
        this.id = str;
        this.name = str2;
        this.subsections = list;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this != obj) {
            if (obj instanceof SectionDetail) {
                SectionDetail sectionDetail = (SectionDetail) obj;
                // Comparison runs id, then name, then subsections, returning false at the first
                // mismatch; all fields must be non-null.
                if (this.id.equals(sectionDetail.id)) {
                    if (this.name.equals(sectionDetail.name)) {
                        if (this.subsections.equals(sectionDetail.subsections)) {
                            z = true;
                            return z;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id is scaled by 31 before name and subsections are folded in, so the same two strings
        // swapped between id and name hash differently.
        return this.subsections.hashCode() + HashHelper.g(this.id.hashCode() * 31, 31, this.name);
    }

    @Override
    public final String toString() {
        String str = this.id;
        String str2 = this.name;
        ArrayList arrayList = this.subsections;
        // Output starts with "Section(id=", which separates it in logs from Section's
        // "Section(title=" text.
        return HashHelper.n("Section(id=", str, ", name=", str2, ", subsections=").append(arrayList).append(")").toString();
    }
}
