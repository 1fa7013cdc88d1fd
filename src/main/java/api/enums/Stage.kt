/*
 * Decodes the stage string; only the upper-case "PUBLISHED" and "STAGING" match, so "published"
 * falls back to UNKNOWN__ under the exact comparison.
 */
package api.enums

/**
 * GraphQL enum Stage; a raw value the app does not know reads as UNKNOWN__.
 */
enum class Stage(val rawValue: String) {
  PUBLISHED("PUBLISHED"),
  STAGING("STAGING"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<Stage> = listOf(PUBLISHED, STAGING)

    fun safeValueOf(rawValue: String): Stage = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
