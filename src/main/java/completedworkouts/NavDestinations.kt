package completedworkouts

import app.filter.ResultItem

/** The nav graph's name for the route object of /completedWorkouts?date={date}. */
val CompletedWorkoutsDestination: ResultItem get() = app.calendar.CompletedWorkoutsRoute.INSTANCE
