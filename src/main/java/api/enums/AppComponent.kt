/*
 * safeValueOf always gives UNKNOWN__, since knownValues is empty and firstOrNull on an empty list
 * is null.
 */
package api.enums

/**
 * GraphQL enum AppComponent; the app names none of its values, so every raw value reads as UNKNOWN__.
 */
enum class AppComponent(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<AppComponent> = emptyList()

    fun safeValueOf(rawValue: String): AppComponent = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
