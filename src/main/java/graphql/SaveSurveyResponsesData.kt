package graphql

/** The saveSurveyResponses mutation's data: whether the answers were saved. */
data class SaveSurveyResponsesData(val saveSurveyResponses: Boolean?) : ka.u_2
