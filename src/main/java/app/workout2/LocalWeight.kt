/*
 * Turns a weight kept in kilograms into whole-number text for a unit system. When no system is
 * passed, it uses the current preference from UnitPreferences.
 */
package app.workout2

import kotlin.math.roundToInt
import units.UnitPreferences

/**
 * The default system is read at each construction that omits it, not once for the class.
 */
class LocalWeight(val unitSystem: UnitSystem = UnitPreferences.getCurrentUnitSystem(), val weightInKgs: Double? = null) {
   /**
    * A null weight gives null text rather than "0".
    */
   fun formatWeight(): String? {
      if (weightInKgs == null) return null

      // Imperial multiplies by 2.20462 before rounding, so 70.0 kg becomes 154.32 and then "154".
      // Any other system rounds kilograms, so 70.4 gives "70".
      return if (unitSystem == UnitSystem.IMPERIAL)
         (weightInKgs * 2.20462).roundToInt().toString()
      else
         weightInKgs.roundToInt().toString()
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LocalWeight) return false

      if (unitSystem != other.unitSystem) return false
      if (weightInKgs != other.weightInKgs) return false

      return true
   }

   override fun hashCode(): Int {
      var result = unitSystem.hashCode()
      result = 31 * result + (weightInKgs?.hashCode() ?: 0)
      return result
   }

   override fun toString(): String {
      return "LocalWeight(unitSystem=$unitSystem, weightInKgs=$weightInKgs)"
   }
}
