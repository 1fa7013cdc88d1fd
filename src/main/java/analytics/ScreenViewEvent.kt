package analytics

/** A screen shown, in the arguments' order the workout setup's sheets give: the navigation event. */
fun ScreenViewEvent(screenName: String, context: String?, contextId: String?, screenId: Int) =
    NativeNavigationAnalyticsEvent(screenName, screenId, context = context, contextId = contextId)
