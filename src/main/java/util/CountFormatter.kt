/*
 * Turns an integer count into a short display string: plain below 1,000, comma-grouped below
 * 10,000, then one decimal with a K, M or B suffix.
 */
package util

import java.text.DecimalFormat
import java.text.NumberFormat

object CountFormatter {
    private val wholeNumberFormat: NumberFormat = DecimalFormat("#,##0")
    private val oneDecimalFormat: NumberFormat = DecimalFormat("#.0")

    fun formatCompactCount(value: Int): String {
        return when {
            value < 1_000 -> value.toString()
            value < 10_000 -> wholeNumberFormat.format(value)
            // Stops at 999,950 because those values would round to 1000.0K and are shown in
            // millions instead; for example 12,345 gives 12.3K.
            value < 999_950 -> oneDecimalFormat.format(value / 1_000.0) + "K"
            value < 1_000_000_000 -> oneDecimalFormat.format(value / 1_000_000.0) + "M"
            else -> oneDecimalFormat.format(value / 1_000_000_000.0) + "B"
        }
    }
}
