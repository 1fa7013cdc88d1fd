/*
 * Holds a guest session's strike counts, outputs, average speed and untyped drill data.
 */
package app.graphql

data class GuestSession(
  val drillData: Any?,
  val strikeCount: Int,
  val punchCount: Int,
  val kickCount: Int,
  val strikeOutput: Double,
  val punchOutput: Double,
  val kickOutput: Double,
  val averageSpeed: Double,
)
