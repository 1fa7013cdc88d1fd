package api.enums

/**
 * GraphQL enum PathOrderByInput; the app names none of its values, so every raw value reads as UNKNOWN__.
 */
enum class PathOrderByInput(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<PathOrderByInput> = emptyList()

    fun safeValueOf(rawValue: String): PathOrderByInput = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
