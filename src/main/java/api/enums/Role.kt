/*
 * knownValues is empty, so safeValueOf returns UNKNOWN__ for every string; to tell a role apart,
 * it needs its own constant and a place in knownValues.
 */
package api.enums

/**
 * GraphQL enum Role; the app names none of its values, so every raw value reads as UNKNOWN__.
 */
enum class Role(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<Role> = emptyList()

    fun safeValueOf(rawValue: String): Role = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
