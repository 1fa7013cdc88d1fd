/*
 * A view model holding only the application and a console status checker.
 */
package app.ui.onboarding

import android.app.Application
import androidx.lifecycle.ViewModel
import app.sync.ConsoleStatusChecker

class Gen2ViewModel(
    val application: Application,
    val gen2Util: ConsoleStatusChecker
) : ViewModel() {

}
