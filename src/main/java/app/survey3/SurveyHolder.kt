/*
 * Shared onboarding survey state: the loaded survey and the answers by question index.
 */
package app.survey3

import app.routes.survey.SurveySummaryItem
import app.survey.Survey

/**
 * The onboarding survey in progress, shared by its screens: the survey loaded after sign-up (UsernameViewModel)
 * and the answers given so far, keyed by question index (SurveySummaryViewModel lists them in that order).
 */
class SurveyHolder {
    lateinit var survey: Survey

    /**
     * Keeps first-insertion order; re-answering an index replaces the item in place.
     */
    internal val answers: MutableMap<Int, SurveySummaryItem> = LinkedHashMap()
}
