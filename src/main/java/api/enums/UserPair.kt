package api.enums

/**
 * GraphQL enum UserPair; the app names none of its values, so every raw value reads as UNKNOWN__.
 */
enum class UserPair(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<UserPair> = emptyList()

    fun safeValueOf(rawValue: String): UserPair = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
