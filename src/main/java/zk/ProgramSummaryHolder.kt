package zk

/** The live workout's survey route under the name that app/navigation4/NavGraphRegistrar.kt registers it by. */
typealias ProgramSummaryHolder = app.survey.SurveyRoute
