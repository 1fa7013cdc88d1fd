package activation

import app.filter.ResultItem

/** The nav graph's name for the route object of /activationCode. */
val ActivationCodeDestination: ResultItem get() = activation.ActivationCodeFeature.INSTANCE
