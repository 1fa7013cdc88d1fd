package punchtostart

import app.filter.ResultItem

/** The nav graph's name for the route object of /punchToStartCompanion/{params}. */
val PunchToStartCompanionDestination: ResultItem get() = dalmevio.PunchToStartInstructionsScreen.INSTANCE
