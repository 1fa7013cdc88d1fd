/*
 * Only endDate_DESC is known, so safeValueOf maps it to itself and maps any other string, such as
 * "endDate_ASC" or "enddate_desc", to UNKNOWN__.
 */
package api.enums

/**
 * GraphQL enum ChallengeOrderByInput; of its values the app names endDate_DESC (the last ended challenge), the others read as UNKNOWN__.
 */
enum class ChallengeOrderByInput(val rawValue: String) {
  endDate_DESC("endDate_DESC"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<ChallengeOrderByInput> = listOf(endDate_DESC)

    fun safeValueOf(rawValue: String): ChallengeOrderByInput = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
