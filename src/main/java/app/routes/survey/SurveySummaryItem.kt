package app.routes.survey

import app.survey2.SurveyOption

/**
 * One summarised survey question with the options picked for it.
 */
internal data class SurveySummaryItem(

    val questionId: String,

    val questionTitle: String,

    val selectedOptions: List<SurveyOption>

)
