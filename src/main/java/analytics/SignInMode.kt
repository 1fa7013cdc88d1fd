/*
 * Names the two sign-in paths by the labels an analytics event carries.
 */
package analytics

/** How the user signs in; its value names the analytics event (the labels that Auth0Manager logs). */
enum class SignInMode(val value: String) {
    LOGIN("Login"),
    SIGN_UP("SignUp"),
}
