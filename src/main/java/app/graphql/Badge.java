/*
 * Describes a badge by id, name, empty-state image and its list of levels; two badges are equal
 * only when all four match, with levels compared element by element in order, and the hash mixes
 * the same four values.
 */
package app.graphql;

import java.util.ArrayList;

import app.ui.helpers.HashHelper;

public final class Badge {
    public final String id;
    public final String name;
    public final EmptyImage emptyImage;
    public final ArrayList levels;

    public Badge(String id, String name, EmptyImage emptyImage, ArrayList levels) {
        this.id = id;
        this.name = name;
        this.emptyImage = emptyImage;
        this.levels = levels;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Badge)) return false;
        Badge badge = (Badge) other;
        // The checks short-circuit left to right, so a differing id returns false before image or
        // levels are compared; every field must be non-null here.
        return this.id.equals(badge.id) && this.name.equals(badge.name) && this.emptyImage.equals(badge.emptyImage) && this.levels.equals(badge.levels);
    }

    @Override
    public final int hashCode() {
        // Fields feed the hash in declaration order with factors of 31, so the same values placed
        // in different fields give a different hash.
        return this.levels.hashCode() + ((this.emptyImage.hashCode() + HashHelper.g(this.id.hashCode() * 31, 31, this.name)) * 31);
    }

    @Override
    public final String toString() {
        String str = this.id;
        String str2 = this.name;
        EmptyImage emptyImage = this.emptyImage;
        StringBuilder r = HashHelper.n("Badge(id=", str, ", name=", str2, ", emptyImage=");
        r.append(emptyImage);
        r.append(", levels=");
        r.append(this.levels);
        r.append(")");
        return r.toString();
    }
}
