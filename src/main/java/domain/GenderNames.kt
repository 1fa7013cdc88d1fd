package domain

/** The gender enum under the name that the public profile's Moshi adapter imports. */
typealias Gender = app.workout2.Gender2
