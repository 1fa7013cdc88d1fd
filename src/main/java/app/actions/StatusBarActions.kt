/*
 * Lets the status bar ask for its own dismissal without knowing which model is behind it.
 */
package app.actions

/**
 * What the workout status bar can ask of its model: to be dismissed.
 */
interface StatusBarActions {
    fun dismiss()
}
