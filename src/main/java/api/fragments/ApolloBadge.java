/*
 * Immutable GraphQL fragment value for a badge, holding its id, name, empty-state image and list
 * of levels, with equality based on those values.
 */
package api.fragments;

import java.util.ArrayList;

import com.apollographql.apollo.api.Fragment;

import app.graphql.EmptyImage;

public final class ApolloBadge implements Fragment.Data {

           public final String id;
           public final EmptyImage emptyImage;
           public final ArrayList levels;
public final String name;

public ApolloBadge(String id, String name, EmptyImage emptyImage, ArrayList levels) {
        this.id = id;
        this.name = name;
        this.emptyImage = emptyImage;
        this.levels = levels;
        }
@Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // All four fields are dereferenced here, so each must be non-null in this instance;
            // the other object's fields are compared by equals.
            return (obj instanceof ApolloBadge) && this.id.equals(((ApolloBadge) obj).id) && this.name.equals(((ApolloBadge) obj).name) && this.emptyImage.equals(((ApolloBadge) obj).emptyImage) && this.levels.equals(((ApolloBadge) obj).levels);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes with multiplier 31, in the same field order as equals, so
        // equal badges produce equal hashes.
        return ((((this.id.hashCode() * 31) + this.name.hashCode()) * 31 + this.emptyImage.hashCode()) * 31) + this.levels.hashCode();
    }

    @Override
    public String toString() {
        // Produces text such as ApolloBadge(id=b1, name=Gold, emptyImage=<image>, levels=[]).
        StringBuilder s = new StringBuilder("ApolloBadge(id=").append(this.id).append(", name=").append(this.name).append(", emptyImage=");
        s.append(this.emptyImage);
        s.append(", levels=");
        s.append(this.levels);
        s.append(")");
        return s.toString();
    }
}
