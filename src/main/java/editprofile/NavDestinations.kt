package editprofile

import app.filter.ResultItem

/** The nav graph's name for the route object of /editProfile. */
val EditProfileDestination: ResultItem get() = app.profile.ui2.ProfileEditRoute.INSTANCE
