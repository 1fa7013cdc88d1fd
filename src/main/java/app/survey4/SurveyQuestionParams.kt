/*
 * Holds the id, zero-based position and total count of one survey question.
 */
package app.survey4

data class SurveyQuestionParams(
    val questionId: String,
    val questionIndex: Int,
    val totalQuestionCount: Int,
)
