/*
 * Three properties that delegate every read and write to SignupSession's properties. Nothing is
 * stored here, so both names always show the same value.
 */
package app.session

import session.SignupSession

/**
 * The e-mail login's names for the sign-in flow's fields that session.SignupSession keeps (LoginViewModel clears
 * them as UsernameSignupViewModel does): the address entered, whether it has an account (the password screen then
 * logs in, else signs up), and the password entered.
 */
object CollectionUtils {
    var currentEmail: String by SignupSession::pendingName
    var rememberEmail: Boolean by SignupSession::isSignupFlow
    var savedEmail: String by SignupSession::nameInputText
}
