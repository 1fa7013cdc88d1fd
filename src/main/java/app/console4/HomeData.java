/*
 * Home state that holds the loaded list of sections.
 */
package app.console4;

import java.util.ArrayList;

public final class HomeData extends HomeState {
    public final ArrayList sections;

    public HomeData(ArrayList sections) {
        this.sections = sections;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equality and hashCode both delegate to the sections list, so two HomeData with
            // element-wise equal lists are equal and hash alike.
            return (obj instanceof HomeData) && this.sections.equals(((HomeData) obj).sections);
        }
        return true;
    }

    public final int hashCode() {
        return this.sections.hashCode();
    }

    public final String toString() {
        return "Data(sections=" + this.sections + ")";
    }
}
