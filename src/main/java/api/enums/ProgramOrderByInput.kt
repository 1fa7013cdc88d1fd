/*
 * Has the same shape as PathOrderByInput: one ordering, identifier_ASC, whose rawValue equals its
 * name, and UNKNOWN__ for every other string safeValueOf receives.
 */
package api.enums

/**
 * GraphQL enum ProgramOrderByInput; a raw value the app does not know reads as UNKNOWN__.
 */
enum class ProgramOrderByInput(val rawValue: String) {
  identifier_ASC("identifier_ASC"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<ProgramOrderByInput> = listOf(identifier_ASC)

    fun safeValueOf(rawValue: String): ProgramOrderByInput = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
