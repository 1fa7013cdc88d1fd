/*
 * Declares a single-value enum that serves as a navigation request.
 */
package app.profile.ui

/** The edit-profile screen's navigation request; the view model sets it to ask for navigation. */
enum class ProfileActionFirst {
    FIRST,
}
