/*
 * Immutable pairing of a title with a list of sections, equal and hashed by both fields together.
 */
package app.graphql;

import java.util.ArrayList;

public final class CourseList {
    public final String title;
    public final ArrayList sections;

    public CourseList(String title, ArrayList sections) {
        this.title = title;
        this.sections = sections;
    }

    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CourseList) {
                CourseList courseList = (CourseList) o;
                if (this.title.equals(courseList.title) && this.sections.equals(courseList.sections)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.title.hashCode();
        // Combines as title hash times 31 plus sections hash: title "A" (hash 65) with an empty
        // list (hash 1) gives 65*31+1 = 2016.
        return this.sections.hashCode() + (hashCode * 31);
    }

    public final String toString() {
        return "CourseList(title=" + this.title + ", sections=" + this.sections + ")";
    }
}
