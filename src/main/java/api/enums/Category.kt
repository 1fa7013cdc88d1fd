package api.enums

/**
 * GraphQL enum Category; the app names none of its values, so every raw value reads as UNKNOWN__.
 */
enum class Category(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<Category> = emptyList()

    fun safeValueOf(rawValue: String): Category = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
