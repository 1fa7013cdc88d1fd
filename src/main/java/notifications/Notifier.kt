package notifications

/** The downloads' service (download/service/Notifier.kt) under the name that ServiceProvider imports. */
typealias Notifier = download.service.Notifier
