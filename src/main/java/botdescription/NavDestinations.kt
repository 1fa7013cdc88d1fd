package botdescription

import app.filter.ResultItem

/** The nav graph's name for the route object of /botDescriptionBottomSheet?botId={botId}. */
val BotDescriptionDestination: ResultItem get() = app.fenvozo.BotDescriptionRoute.INSTANCE
