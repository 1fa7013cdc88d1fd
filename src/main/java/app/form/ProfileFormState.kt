package app.form

import app.workout2.LocalWeight

/**
 * The profile edit's form state under the name app/profile/ui2/ProfileEventHandler.kt gives it: the view model's
 * profileState, a LocalWeight (the profile's weight in the user's unit system), which it rebuilds from the profile.
 */
typealias ProfileFormState = LocalWeight
