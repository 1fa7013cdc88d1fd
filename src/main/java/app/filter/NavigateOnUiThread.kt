/*
 * Runnable posted by NavigationManager.navigate; it reads the manager's current NavController and
 * hands it, the manager and the navigation arguments to a FilterRunnable run on the Activity's UI
 * thread.
 */
package app.filter

import android.app.Activity
import android.content.Context
import androidx.navigation.NavController

class NavigateOnUiThread(
  val navigationManager: NavigationManager,
  val clearTop: Boolean,
  val saveState: Boolean,
  val restoreState: Boolean,
  val route: String,
  val popUpTo: String?,
  val animated: Boolean
) : Runnable
{
  override fun run() {
    val controller: NavController? = navigationManager.navController
    // Without a controller the request is dropped.
    if (controller != null) {
      val context: Context = controller.context
      (context as Activity).runOnUiThread(FilterRunnable(clearTop, controller, saveState, navigationManager, restoreState, route, popUpTo, animated))
    }
  }
}
