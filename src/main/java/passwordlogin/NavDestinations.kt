package passwordlogin

import app.filter.ResultItem

/** The nav graph's name for the route object of /passwordLogin. */
val PasswordLoginDestination: ResultItem get() = app.signup.PasswordInputConfig.INSTANCE
