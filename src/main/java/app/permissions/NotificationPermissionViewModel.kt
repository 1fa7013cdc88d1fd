package app.permissions

import androidx.lifecycle.ViewModel
import app.filter.NavigationManager
import workout.prefs.WorkoutTypePrefs

/**
 * The push notification permission screen's view model, written from its callers (ServiceProvider's case 39 builds it
 * with these two; PanelDismissAction goes back through its navigation manager). No file reads more of it.
 */
class NotificationPermissionViewModel(
    @JvmField val navigationManager: NavigationManager,
    val workoutTypePrefs: WorkoutTypePrefs,
) : ViewModel()
