/*
 * Names the app's main nav destinations in one place. A route that has an existing route object is
 * read through it by a ResultItem getter, which returns the shared instance on every read, so
 * nothing is cached here. The rest are objects that hold only the route string, which may carry
 * {placeholders} that a caller fills before navigating.
 */
package destinations

import app.filter.ResultItem

/** The nav graph's /annualUpgrade destination; no route object of the first commit describes it. */
object AnnualUpgradeDestination {
    /**
     * Same string as AnnualUpgradeRoute.path; change both together.
     */
    const val route = "/annualUpgrade"
}

/** The nav graph's /annualUpgradeBottomSheet destination; no route object of the first commit describes it. */
object AnnualUpgradeSheetDestination {
    /**
     * Same string as AnnualUpgradeSheetRoute.path.
     */
    const val route = "/annualUpgradeBottomSheet"
}

/** The nav graph's /challenges destination; no route object of the first commit describes it. */
object ChallengesDestination {
    /**
     * Plain path, with no arguments.
     */
    const val route = "/challenges"
}

/** The nav graph's name for the route object of app.navigation2.CourseListRoute.INSTANCE. */
val CourseListDestination: ResultItem get() = app.navigation2.CourseListRoute.INSTANCE

/** The nav graph's name for the route object of /liveWorkout. */
val LiveWorkoutDestination: ResultItem get() = app.navigation2.LiveWorkoutRoute.INSTANCE

/** The nav graph's /multipleConsolesBottomSheet?source={source} destination; no route object of the first commit describes it. */
object MultipleConsolesSheetDestination {
    /**
     * A caller replaces {source} before navigating, for example
     * /multipleConsolesBottomSheet?source=settings.
     */
    const val route = "/multipleConsolesBottomSheet?source={source}"
}

/** The nav graph's name for the route object of /paywall?{isGen2Mode}. */
val PaywallDestination: ResultItem get() = app.navigation2.PaywallRoute.INSTANCE

/** The nav graph's /paywallBottomSheet?{isGen2Mode} destination; no route object of the first commit describes it. */
object PaywallSheetDestination {
    /**
     * Same {isGen2Mode} pattern as the full-screen paywall route, here for the sheet.
     */
    const val route = "/paywallBottomSheet?{isGen2Mode}"
}

/** The nav graph's name for the route object of /programDetail/{programId}?previewing={previewing}. */
val ProgramDetailDestination: ResultItem get() = app.navigation2.ProgramDetailsDestination

/** The nav graph's name for the route object of /programProgressReport/{progressReport}. */
val ProgramProgressReportDestination: ResultItem get() = app.navigation2.ProgramReportRoute.INSTANCE

/** The nav graph's name for the route object of /settings. */
val SettingsDestination: ResultItem get() = app.navigation2.SettingsRoute.INSTANCE

/** The nav graph's name for the route object of /stackDetails/{id}. */
val StackDetailsDestination: ResultItem get() = app.navigation2.StackDetailsRoute.INSTANCE

/** The nav graph's name for the route object of /workoutList/{params}. */
val WorkoutListDestination: ResultItem get() = app.navigation2.WorkoutListRoute.INSTANCE

/** The nav graph's name for the route object of app.navigation2.WorkoutTabRoute.INSTANCE. */
val WorkoutsDestination: ResultItem get() = app.navigation2.WorkoutTabRoute.INSTANCE
