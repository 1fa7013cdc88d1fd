/*
 * A view model that holds the application and navigation manager and adds no members.
 */
package navigation

import android.app.Application
import androidx.lifecycle.ViewModel
import app.filter.NavigationManager

class NavViewModel(
    val application: Application,
    val navigationManager: NavigationManager
) : ViewModel(), NavViewModelActions {
}
