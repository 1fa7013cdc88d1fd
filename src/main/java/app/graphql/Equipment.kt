/*
 * Immutable value pairing an id and name with an Icon.
 */
package app.graphql

data class Equipment(
  public val id: String,
  public val name: String,
  public val icon: Icon,
)
