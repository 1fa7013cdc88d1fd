/*
 * Holds the one path ordering the app names; safeValueOf returns identifier_ASC only for that
 * exact string, and UNKNOWN__ for anything else, such as "identifier_DESC".
 */
package api.enums

/**
 * GraphQL enum PathOrderByInput; a raw value the app does not know reads as UNKNOWN__.
 */
enum class PathOrderByInput(val rawValue: String) {
  identifier_ASC("identifier_ASC"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<PathOrderByInput> = listOf(identifier_ASC)

    fun safeValueOf(rawValue: String): PathOrderByInput = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
