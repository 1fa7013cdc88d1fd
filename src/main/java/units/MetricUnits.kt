/*
 * Divide stored output by this constant: a stored 250 reads as 2.5.
 */
package units

/** Output is stored in hundredths (as the program progress report reads totalOutput). */
object MetricUnits {
    const val OUTPUT_DIVISOR = 100
}
