package api.enums

/**
 * GraphQL enum ProgramOrderByInput; the app names none of its values, so every raw value reads as UNKNOWN__.
 */
enum class ProgramOrderByInput(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<ProgramOrderByInput> = emptyList()

    fun safeValueOf(rawValue: String): ProgramOrderByInput = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
