package profilebirthday

import app.filter.ResultItem

/** The nav graph's name for the route object of /profileBirthday. */
val ProfileBirthdayDestination: ResultItem get() = app.profile4.ProfileBirthdayPage.INSTANCE
