package achievements

import app.filter.ResultItem

/** The nav graph's name for the route object of /allAchievements?earned={earned}. */
val AllAchievementsDestination: ResultItem get() = app.achievements.ProfileAchievementAllItem.INSTANCE
