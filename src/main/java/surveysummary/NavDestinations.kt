package surveysummary

import app.filter.ResultItem

/** The nav graph's name for the route object of /surveySummary. */
val SurveySummaryDestination: ResultItem get() = app.routes.survey.SurveySummaryRoute.INSTANCE
