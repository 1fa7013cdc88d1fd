/*
 * Declares the profile screen's event callbacks: UI ready, retry, edit, settings and the console
 * offer.
 */
package app.profile2

/**
 * What the profile screen (app/profile2/ProfileScreenKt.kt) hands its events to: its start, a retry, and the
 * header's edit, settings and console buttons. ProfileScreenViewModel is the one that the program makes.
 */
interface SessionEventHandler {
    fun onUIReady()
    fun onRetryClicked()
    fun onEditProfileClicked()
    fun onSettingsButtonClicked()
    fun onConsoleUpsellClicked()
}
