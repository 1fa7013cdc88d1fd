/*
 * Groups an optional maximum and average heart rate and calorie total.
 */
package app.monitor

data class HeartRateStatistics(
    val maxHeartRate: Int?,
    val averageHeartRate: Int?,
    val totalCalories: Int?,
)
