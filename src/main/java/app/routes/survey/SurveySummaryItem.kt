package app.routes.survey

/**
 * One summarised survey question with the option labels picked for it.
 */
internal data class SurveySummaryItem(

    val questionId: String,

    val questionTitle: String,

    val selectedOptions: List<String>

)
