package workoutoverview

import app.filter.ResultItem

/** The nav graph's name for the route object of /workoutOverview/{workoutId}. */
val WorkoutOverviewDestination: ResultItem get() = app.workout3.WorkoutOverviewScreen.INSTANCE
