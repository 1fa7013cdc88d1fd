package tracking

import analytics.AnalyticsTracker

/** The live screens' analytics: events go to the app's [tracker]. */
class Analytics(val tracker: AnalyticsTracker)
