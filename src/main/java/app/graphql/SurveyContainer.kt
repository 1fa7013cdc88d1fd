package app.graphql

/** The survey query's data: the survey asked for, or null when there is none. */
data class SurveyContainer(val survey: Survey?) : ka.u_2
