/*
 * Groups a metric with its multiplier, count and total points, all nullable.
 */
package api.fragments

data class Rule(val metric: String?, val multiplier: Int?, val metricCount: Int?, val totalPoints: Int?)
