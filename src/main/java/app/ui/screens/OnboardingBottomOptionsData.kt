/*
 * Bottom buttons: a required primary one, plus an optional secondary titled by resource or text.
 */
package app.ui.screens

data class OnboardingBottomOptionsData(
    val primaryButtonTitleRes: Int,
    val onPrimaryButtonClick: () -> Unit,
    val secondaryButtonTitleRes: Int? = null,
    val secondaryButtonTitle: String? = null,
    val onSecondaryButtonClick: (() -> Unit)?,
)
