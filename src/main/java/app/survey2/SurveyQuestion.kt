package app.survey2

/**
 * One question of a survey with its options; multiSelect lets more than one option be chosen.
 */
data class SurveyQuestion(
    val id: String,
    val title: String,
    val subtitle: String,
    val instructions: String,
    val options: List<SurveyOption>,
    val multiSelect: Boolean
)
