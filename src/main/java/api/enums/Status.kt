/*
 * Every Status string decodes to UNKNOWN__: firstOrNull over the empty knownValues returns null,
 * and the elvis fallback supplies UNKNOWN__.
 */
package api.enums

/**
 * GraphQL enum Status; the app names none of its values, so every raw value reads as UNKNOWN__.
 */
enum class Status(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<Status> = emptyList()

    fun safeValueOf(rawValue: String): Status = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
