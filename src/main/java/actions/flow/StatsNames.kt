package actions.flow

import app.workout2.WorkoutStatsPlayerState

/** A player's workout stats (its rounds), as the stats refresh reads them. */
internal val WorkoutStatsPlayerState.stats get() = workoutStats
