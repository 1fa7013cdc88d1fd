package resetpassword

import app.filter.ResultItem

/** The nav graph's name for the route object of /resetPassword/{email}. */
val ResetPasswordDestination: ResultItem get() = app.email.ResetPasswordScreen.INSTANCE
