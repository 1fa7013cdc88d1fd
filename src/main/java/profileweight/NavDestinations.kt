package profileweight

import app.filter.ResultItem

/** The nav graph's name for the route object of /profileWeight. */
val ProfileWeightDestination: ResultItem get() = app.profile6.ProfileWeightSetting.INSTANCE
