/*
 * Holds one workout with a required identifier, duration, type and equipment list, and an optional
 * trackers flag, title, image, combo level and trainer. equals compares all nine fields, and the
 * equipment list is compared element by element through Equipment.equals. hashCode combines the
 * same fields in the same order with the multiply-by-31 scheme and maps each null optional to 0.
 */
package api.fragments

import api.enums.ComboLevelValue
import api.enums.WorkoutType

class Workout(val identifier: Int,
              val duration: Int,
              val trackers: Boolean?,
              val title: String?,
              val image: WorkoutImage?,
              val type: WorkoutType,
              val comboLevel: ComboLevelValue?,
              val trainer: Trainer2?,
              val equipment: ArrayList<Equipment>) {

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is Workout)        return false

        if (identifier != other.identifier)  return false
        if (duration   != other.duration)    return false
        if (trackers   != other.trackers)    return false
        if (title      != other.title)       return false
        // WorkoutImage equality compares only its url, which matches the url-based hash below.
        if (image      != other.image)       return false
        if (type       != other.type)        return false
        if (comboLevel != other.comboLevel)  return false
        if (trainer    != other.trainer)     return false
        if (equipment  != other.equipment)   return false

        return true
    }

    override fun hashCode(): Int {

        var result = identifier.hashCode()

        result = 31 * result + duration.hashCode()
        result = 31 * result + (trackers?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode()    ?: 0)
        // Hashing image.url gives the same value as image.hashCode(), since WorkoutImage hashes
        // its url alone; a null image adds 0.
        result = 31 * result + (image?.url?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (comboLevel?.hashCode() ?: 0)
        result = 31 * result + (trainer?.hashCode() ?: 0)
        result = 31 * result + equipment.hashCode()

        return result
    }

    override fun toString(): String {

        return "Workout(identifier=$identifier, duration=$duration, trackers=$trackers, title=$title, image=$image, type=$type, comboLevel=$comboLevel, trainer=$trainer, equipment=$equipment)"
    }
}
