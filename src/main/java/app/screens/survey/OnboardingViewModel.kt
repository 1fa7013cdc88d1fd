/*
 * Holds the navigation manager, survey data and the string resource for the onboarding survey
 * description.
 */
package app.screens.survey

import androidx.lifecycle.ViewModel

import com.cynenix.android.R

import app.filter.NavigationManager

import app.survey3.SurveyHolder

class OnboardingViewModel(
    val navigationManager: NavigationManager,
    val surveyData: SurveyHolder
) : ViewModel() {
    val descriptionResId = R.string.label_onboarding_survey_description
}
