package schema

import api.enums.SurveyResponse

/** One answer of the survey mutation's input, as SurveyService builds it: the input adapter writes an `api.enums.SurveyResponse`. */
fun SurveyResponseInput(questionId: String, response: java.util.ArrayList<*>): SurveyResponse = SurveyResponse(questionId, response)
