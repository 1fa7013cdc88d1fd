/*
 * Names the three app builds whose sign-in application can be chosen.
 */
package app.flags

/** The app build whose Auth0 application is used to sign in. */
enum class Platform {
    ANDROID,
    IOS,
    IOS_BETA,
}
