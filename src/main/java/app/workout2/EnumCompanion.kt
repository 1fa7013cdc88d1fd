/*
 * Finds the WorkoutType whose key matches the given string, or returns null when none does.
 */
package app.workout2

object EnumCompanion {
   fun findByKey(key: String): WorkoutType? {
      return WorkoutType.entries.find { it.key == key }
   }
}
