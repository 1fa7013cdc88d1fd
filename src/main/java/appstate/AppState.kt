/*
 * Holds one observable flag, which starts as false (in the foreground).
 */
package appstate

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * App-wide state: whether the app is in the background (MainActivity sets it on pause and resume,
 * not on a configuration change).
 */
class AppState {
    val isBackgrounded = MutableStateFlow(false)
}
