package deliveryupdate

import app.filter.ResultItem

/** The nav graph's name for the route object of /deliveryUpdate. */
val DeliveryUpdateDestination: ResultItem get() = app.notify.DeliveryUpdateNotification.INSTANCE
