package app.calendar

import app.filter.LifecycleListener
import app.filter.NavigationManager

/** The calendar's name for going back a screen (NavigationManager.runOnMain). */
fun NavigationManager.navigateUp(action: LifecycleListener?) = runOnMain(action)
