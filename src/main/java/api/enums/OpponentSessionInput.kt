package api.enums

import app.filters.FieldFilter

/**
 * botDifficulty has no default, so callers must always supply a filter.
 */
data class OpponentSessionInput(
    val id: Int,
    val opponentType: OpponentType,
    val botDifficulty: FieldFilter,
)
