package app.drill2

import drill.info.DrillInfo

object DrillEndDates {
	// Fills a missing end date from the last started round and its last started exercise.
	fun resolveEndDate(drillInfo: DrillInfo) {
		// Runs only while the end date is missing, so an existing end date is never overwritten.
		if (drillInfo.endDate == null) {
			val lastRound = drillInfo.rounds.findLast { roundInfo ->
				roundInfo.startDate != null
			}
			val lastExercise = lastRound?.exercises?.findLast { exerciseInfo ->
				exerciseInfo.startDate != null
			}
			// Prefers the exercise stop, then the exercise start, then the round stop, then the
			// round start; stays null if no round has started.
			val endDate =
				lastExercise?.endDate
					?: lastExercise?.startDate
					?: lastRound?.endDate
					?: lastRound?.startDate
			lastRound?.endDate = endDate
			lastExercise?.endDate = endDate
			drillInfo.endDate = endDate
		}
	}
}
