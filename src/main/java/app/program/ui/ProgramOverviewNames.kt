package app.program.ui

import app.braveren.LiveSettingsRoute

// The form in which the program overview's actions name the live settings route (written new):
// `LiveSettingsRoute.instance` is the route object itself.
internal val LiveSettingsRoute.instance: LiveSettingsRoute get() = this

/** The overview's close (its action 1) clears what the navigation manager holds pending, through the helper it holds. */
internal fun navigation2.NavigationHelper.clearPending() = navigator.clearPending()
