/*
 * Bundles a guide's model, an optional composable shown with the description, and its bottom
 * buttons.
 */
package app.ui.screens

import androidx.compose.runtime.Composable

data class OnboardingGuideContentData(
    val state: OnboardingGuideContentModel,
    val descriptionExtraContent: (@Composable () -> Unit)?,
    val bottomOptions: OnboardingBottomOptionsData,
)
