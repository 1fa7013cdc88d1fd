/*
 * Pairs a view with an optional window; edgeToEdgeHelper is null whenever hostWindow is null.
 */
package app.ui.window

import android.view.View
import android.view.Window
import app.util3.WindowInsetsHelper

class WindowHolder(
    val anchorView: View,
    val hostWindow: Window?,
) {
    val edgeToEdgeHelper = hostWindow?.let {
        WindowInsetsHelper(anchorView, it)
    }
}
