package profilegender

import app.filter.ResultItem

/** The nav graph's name for the route object of /profileGender. */
val ProfileGenderDestination: ResultItem get() = app.onboarding.viewmodel.ProfileGenderScreen.INSTANCE
