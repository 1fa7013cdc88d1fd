/*
 * Two callbacks, start then stop, bracketing a screen's time on its route.
 */
package screen

/**
 * A live-workout screen's view model that LiveNavigationManager tells when its route is entered
 * and left.
 */
interface ScreenLifecycle {
    fun onScreenStart()
    fun onScreenStop()
}
