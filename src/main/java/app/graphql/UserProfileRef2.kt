package app.graphql

/**
 * Carries only the id, enough to refer to a profile.
 */
data class UserProfileRef2(
  public val id: String,
) {
  // Printed under the selection's name rather than the class name.
  override fun toString(): String = "UserProfile2(id=$id)"
}
