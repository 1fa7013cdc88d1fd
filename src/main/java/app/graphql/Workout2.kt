/*
 * Holds one workout: a required id, numeric identifier, type and duration, plus nine nullable
 * fields covering text, combo level, completion, image, trainer, release date, video url and
 * trackers flag. equals compares all thirteen fields in declaration order, hashCode folds the same
 * thirteen, and toString labels the value Workout.
 */
package app.graphql

import api.enums.ComboLevelValue
import api.enums.WorkoutType

class Workout2 {
    constructor(id: kotlin.String, identifier: kotlin.Int, title: kotlin.String?, description: kotlin.String?, type: WorkoutType, comboLevel: ComboLevelValue?, duration: kotlin.Int, isCompleted: kotlin.Boolean?, image: ImageRef?, trainer: Trainer?, releaseDate: kotlin.String?, videoURL: kotlin.String?, trackers: kotlin.Boolean?) {
        this.id = id
        this.identifier = identifier
        this.title = title
        this.description = description
        this.type = type
        this.comboLevel = comboLevel
        this.duration = duration
        this.isCompleted = isCompleted
        this.image = image
        this.trainer = trainer
        this.releaseDate = releaseDate
        this.videoURL = videoURL
        this.trackers = trackers
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Workout2) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        if (this.identifier != other.identifier) {
            return false
        }
        if (this.title != other.title) {
            return false
        }
        if (this.description != other.description) {
            return false
        }
        if (this.type != other.type) {
            return false
        }
        if (this.comboLevel != other.comboLevel) {
            return false
        }
        if (this.duration != other.duration) {
            return false
        }
        if (this.isCompleted != other.isCompleted) {
            return false
        }
        // The image is compared with ImageRef's own equals and the trainer with Trainer's, so
        // those classes decide when two workouts holding separate nested objects are equal.
        if (this.image != other.image) {
            return false
        }
        if (this.trainer != other.trainer) {
            return false
        }
        if (this.releaseDate != other.releaseDate) {
            return false
        }
        if (this.videoURL != other.videoURL) {
            return false
        }
        return this.trackers == other.trackers
    }

    override fun hashCode(): kotlin.Int {
        // Each later line multiplies by 31 before adding, and Int overflow wraps silently; with an
        // id hash of 0, identifier 7 and every other hash 0, the result is 7 after the next line
        // and ends as 7 * 31^11 wrapped to 32 bits.
        var result = id.hashCode()
        result = result * 31 + identifier.hashCode()
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (description?.hashCode() ?: 0)
        // type is non-null, so it is hashed directly, unlike the nullable neighbours that fall
        // back to 0.
        result = result * 31 + type.hashCode()
        result = result * 31 + (comboLevel?.hashCode() ?: 0)
        result = result * 31 + duration.hashCode()
        result = result * 31 + (isCompleted?.hashCode() ?: 0)
        // The image adds only the hash of its url, or 0 when the image or its url is null, while
        // equals compares the whole ImageRef.
        result = result * 31 + (image?.url?.hashCode() ?: 0)
        result = result * 31 + (trainer?.hashCode() ?: 0)
        result = result * 31 + (releaseDate?.hashCode() ?: 0)
        result = result * 31 + (videoURL?.hashCode() ?: 0)
        result = result * 31 + (trackers?.hashCode() ?: 0)
        return result
    }

    override fun toString(): kotlin.String {
        return "Workout(id=" + id + ", identifier=" + identifier + ", title=" + title + ", description=" + description + ", type=" + type + ", comboLevel=" + comboLevel + ", duration=" + duration + ", isCompleted=" + isCompleted + ", image=" + image + ", trainer=" + trainer + ", releaseDate=" + releaseDate + ", videoURL=" + videoURL + ", trackers=" + trackers + ")"
    }

    val id: kotlin.String

    val identifier: kotlin.Int

    val title: kotlin.String?

    val description: kotlin.String?

    val type: WorkoutType

    val comboLevel: ComboLevelValue?

    val duration: kotlin.Int

    val isCompleted: kotlin.Boolean?

    val image: ImageRef?

    val trainer: Trainer?

    val releaseDate: kotlin.String?

    val videoURL: kotlin.String?

    val trackers: kotlin.Boolean?

}
