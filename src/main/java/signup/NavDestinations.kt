package signup

import app.filter.ResultItem

/** The nav graph's name for the route object of /userNameSignup. */
val UserNameSignupDestination: ResultItem get() = signup.SignupUsernameScreen.INSTANCE
