/*
 * Holds the one stack ordering the app names, startDate_DESC; safeValueOf matches its rawValue
 * exactly, so "startDate_ASC" reads as UNKNOWN__.
 */
package api.enums

/**
 * GraphQL enum StackOrderBy; a raw value the app does not know reads as UNKNOWN__.
 */
enum class StackOrderBy(val rawValue: String) {
  startDate_DESC("startDate_DESC"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<StackOrderBy> = listOf(startDate_DESC)

    fun safeValueOf(rawValue: String): StackOrderBy = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
