/*
 * Two aliases let the achievements code name the shared UiState and the profile's Badge as local
 * types.
 */
package app.animation2

// Names that the achievements screen's view model imports from this package for classes that stand
// elsewhere (written new): its loading state is the feature's UiState (IdleState, LoadDone, the
// error state of ScreenUtils.errorStateFrom), and an achievement item with its earned status is the
// profile's Badge (what toAchievementItem/toAchievementItemWithStatus make).

typealias LoadState = app.workout2.UiState

typealias AchievementItemWithStatus = app.model.badge.Badge
