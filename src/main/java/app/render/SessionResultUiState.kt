/*
 * Pairs the owner's result with an optional opponent result.
 */
package app.render

data class SessionResultUiState(
    val owner: UserResultUiState,
    val opponent: UserResultUiState? = null
)
