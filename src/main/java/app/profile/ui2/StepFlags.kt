package app.profile.ui2

/** Whether each of the three setup steps of the onboarding dashboard is done, in order. */
typealias StepFlags = Triple<Boolean, Boolean, Boolean>
