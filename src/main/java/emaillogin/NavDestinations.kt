package emaillogin

import app.filter.ResultItem

/** The nav graph's name for the route object of /emailLogin. */
val EmailLoginDestination: ResultItem get() = app.auth.EmailInputConfig.INSTANCE
