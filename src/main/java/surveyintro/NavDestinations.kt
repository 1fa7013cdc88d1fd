package surveyintro

import app.filter.ResultItem

/** The nav graph's name for the route object of /surveyIntro. */
val SurveyIntroDestination: ResultItem get() = app.screens.survey.SurveyIntroScreen.INSTANCE
