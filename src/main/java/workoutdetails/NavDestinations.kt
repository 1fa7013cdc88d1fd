package workoutdetails

import app.filter.ResultItem

/** The nav graph's name for the route object of /workoutDetails/{workoutId}?opponentUserId={opponentUserId}&opponentSessionId={opponentSessionId}&collectionId={collectionId}&navigationSource={navigationSource}&isViewMode={isViewMode}. */
val WorkoutDetailsDestination: ResultItem get() = app.compose4.WorkoutDetailsRoute
