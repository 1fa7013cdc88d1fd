/*
 * Immutable survey choice with an identifier, a title and an optional description.
 */
package app.survey2

data class SurveyOption(
    val id: String,
    val title: String,
    val description: String?
)
