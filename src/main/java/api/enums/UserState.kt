/*
 * Decodes the user state; only the exact string "active" gives active, and any other state string
 * reads as UNKNOWN__ rather than failing.
 */
package api.enums

/**
 * GraphQL enum UserState; a raw value the app does not know reads as UNKNOWN__.
 */
enum class UserState(val rawValue: String) {
  active("active"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<UserState> = listOf(active)

    fun safeValueOf(rawValue: String): UserState = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
