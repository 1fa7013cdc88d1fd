package app.survey

import kotlinx.serialization.Serializable

/** The live workout's survey route (navigation3.LiveNavigationManager keys its routes by their serial names). */
@Serializable
object SurveyRoute
