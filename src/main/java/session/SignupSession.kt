/*
 * Keeps sign-up input in a singleton, so it outlives any one screen.
 */
package session

/** The sign-up flow's fields, kept for the process so the username screen can restore them. */
object SignupSession {
    var pendingName: String = ""
    var isSignupFlow: Boolean = false
    var nameInputText: String = ""
}
