package surveyresult

import app.filter.ResultItem

/** The nav graph's name for the route object of /surveyResult/{params}. */
val SurveyResultDestination: ResultItem get() = app.survey5.SurveyResultRoute.INSTANCE
