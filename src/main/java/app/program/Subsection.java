/*
 * Value object for one named section: its length, description and three lists. videos and
 * tutorials are kept as Object and returned through casting getters. equals compares all six
 * fields, hashCode chains them with multiplier 31, and toString prints them in order.
 */
package app.program;

import app.ui.helpers.HashHelper;

import java.util.List;

public final class Subsection {
    public final String name;
    public final int length;
    public final String description;
    public final List workouts;
    /**
     * The constructor only ever assigns a List here, so getVideos and getTutorials can cast
     * without failing for instances built through it.
     */
    public final Object videos;
    public final Object tutorials;

    public Subsection(String name, int length, String description, List workouts, List videos, List tutorials) {
        this.name = name;
        this.length = length;
        this.description = description;
        this.workouts = workouts;
        this.videos = videos;
        this.tutorials = tutorials;
    }

    /**
     * Returns the stored reference itself, not a copy.
     */
    public final List getTutorials() {
        return (List) this.tutorials;
    }

    public final List getVideos() {
        return (List) this.videos;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (other instanceof Subsection) {
            Subsection subsection = (Subsection) other;
            // equals is called on this object's fields, so a null name, description or list here
            // throws NullPointerException.
            return this.name.equals(subsection.name) &&
                    this.length == subsection.length &&
                    this.description.equals(subsection.description) &&
                    this.workouts.equals(subsection.workouts) &&
                    this.videos.equals(subsection.videos) &&
                    this.tutorials.equals(subsection.tutorials);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // The name hash times 31 is the seed. length, description and workouts are then mixed in,
        // and the videos and tutorials steps are written inline: videos is added and multiplied by
        // 31, and tutorials is added last without a multiply.
        int result = this.name.hashCode();
        result = result * 31;
        result = HashHelper.mixInt(this.length, result, 31);
        result = HashHelper.mixHashValue(this.workouts, HashHelper.combineHash(result, 31, this.description), 31);
        result = (result + this.videos.hashCode()) * 31;
        return result + this.tutorials.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = HashHelper.startToString("Subsection(name=", this.name, ", length=", this.length, ", description=");
        sb.append(this.description);
        sb.append(", workouts=");
        sb.append(this.workouts);
        sb.append(", videos=");
        sb.append(this.videos);
        sb.append(", tutorials=");
        sb.append(this.tutorials);
        sb.append(")");
        return sb.toString();
    }
}
