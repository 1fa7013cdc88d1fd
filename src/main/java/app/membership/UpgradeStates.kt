/*
 * Holds the sheet's purchase states and the analytics-step interface, which an enum can implement
 * because each constant already has a name.
 */
package app.membership

/** Where the annual upgrade's confirmation stands (the sheet's button area switches on it). */
enum class SessionEventHandler { READY, LOADING, TRANSACTION_ERROR, SUCCESS }

/** A step of the annual upgrade that the view model reports to analytics: its name and the screen it happened on. */
interface NativeNavigationEvent {
    val name: String
    val screenId: String
}
