/*
 * Holds a saved session, and because startedAt is typed Any, callers must cast it.
 */
package app.graphql

data class SaveSession(
  val id: String,
  val startedAt: Any,
  val totalCalories: Int?,
  val duration: Int,
  val opponentSession: OpponentSession3?,
)
