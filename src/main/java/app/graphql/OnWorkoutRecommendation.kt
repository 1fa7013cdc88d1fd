/*
 * Holds the fields of a workout recommendation. imageUrl, title and workoutIdentifier are always
 * present, while the other seven may be null. equals compares all ten fields and hashCode folds
 * the same ten in the same order, so the two stay consistent.
 */
package app.graphql

class OnWorkoutRecommendation {
    constructor(duration: kotlin.Int?, imageUrl: kotlin.String, isBookmarked: kotlin.Boolean?, level: kotlin.String?, numberOfRounds: kotlin.Int?, releaseDate: kotlin.String?, title: kotlin.String, trainerName: kotlin.String?, type: kotlin.String?, workoutIdentifier: kotlin.Int) {
        this.duration = duration
        this.imageUrl = imageUrl
        this.isBookmarked = isBookmarked
        this.level = level
        this.numberOfRounds = numberOfRounds
        this.releaseDate = releaseDate
        this.title = title
        this.trainerName = trainerName
        this.type = type
        this.workoutIdentifier = workoutIdentifier
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OnWorkoutRecommendation) {
            return false
        }
        // Nullable fields are compared with Kotlin's null-aware !=, so null equals only null; a
        // recommendation with isBookmarked null differs from one with false.
        if (this.duration != other.duration) {
            return false
        }
        if (this.imageUrl != other.imageUrl) {
            return false
        }
        if (this.isBookmarked != other.isBookmarked) {
            return false
        }
        if (this.level != other.level) {
            return false
        }
        if (this.numberOfRounds != other.numberOfRounds) {
            return false
        }
        if (this.releaseDate != other.releaseDate) {
            return false
        }
        if (this.title != other.title) {
            return false
        }
        if (this.trainerName != other.trainerName) {
            return false
        }
        if (this.type != other.type) {
            return false
        }
        return this.workoutIdentifier == other.workoutIdentifier
    }

    override fun hashCode(): kotlin.Int {
        // Each null field adds 0 before the next multiply, but a non-null Boolean does not: false
        // hashes to 1237 and true to 1231, so isBookmarked null, false and true give three
        // different contributions.
        var result = duration?.hashCode() ?: 0
        result = result * 31 + imageUrl.hashCode()
        result = result * 31 + (isBookmarked?.hashCode() ?: 0)
        result = result * 31 + (level?.hashCode() ?: 0)
        result = result * 31 + (numberOfRounds?.hashCode() ?: 0)
        result = result * 31 + (releaseDate?.hashCode() ?: 0)
        result = result * 31 + title.hashCode()
        result = result * 31 + (trainerName?.hashCode() ?: 0)
        result = result * 31 + (type?.hashCode() ?: 0)
        // An Int hashes to its own value, so a workoutIdentifier of 42 adds exactly 42 in this
        // last step.
        result = result * 31 + workoutIdentifier.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        return "OnWorkoutRecommendation(duration=" + duration + ", imageUrl=" + imageUrl + ", isBookmarked=" + isBookmarked + ", level=" + level + ", numberOfRounds=" + numberOfRounds + ", releaseDate=" + releaseDate + ", title=" + title + ", trainerName=" + trainerName + ", type=" + type + ", workoutIdentifier=" + workoutIdentifier + ")"
    }

    /**
     * duration and numberOfRounds are nullable Ints, so an unknown count is null rather than 0,
     * and equals keeps null and 0 apart.
     */
    val duration: kotlin.Int?

    val imageUrl: kotlin.String

    val isBookmarked: kotlin.Boolean?

    val level: kotlin.String?

    val numberOfRounds: kotlin.Int?

    val releaseDate: kotlin.String?

    val title: kotlin.String

    val trainerName: kotlin.String?

    val type: kotlin.String?

    val workoutIdentifier: kotlin.Int

}
