/*
 * Tells the console whether the authenticating phone runs Android or iOS.
 */
package message

/**
 * The phone platform that authenticates with the console.
 */
enum class Platform {
    ANDROID, IOS
}
