/*
 * Apply button title and flags; by default empty, disabled and not loading.
 */
package app.filter2

data class FilterApplyButtonState(
    val title: String = "",
    val enabled: Boolean = false,
    val isLoading: Boolean = false
)
