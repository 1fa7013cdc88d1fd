package api.enums

/**
 * GraphQL enum BotDifficulty; a raw value the app does not know reads as UNKNOWN__.
 */
enum class BotDifficulty(val rawValue: String) {
  EASY("EASY"),
  MEDIUM("MEDIUM"),
  HARD("HARD"),
  BEAST("BEAST"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<BotDifficulty> = listOf(EASY, MEDIUM, HARD, BEAST)

    fun safeValueOf(rawValue: String): BotDifficulty = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
