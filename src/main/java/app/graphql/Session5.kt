/*
 * Pairs a session id with its user profile and prints as Session(...).
 */
package app.graphql

data class Session5 (
  val id: String,
  val userProfile: UserProfile6,
) {
  override fun toString(): String = "Session(id=$id, userProfile=$userProfile)"
}
