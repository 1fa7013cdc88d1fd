package app.logging

import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag

/**
 * Each message is prefixed with the tag so breadcrumbs can be traced to their source.
 */
public class BreadcrumbLogger(
    val tag: String
) {
    public companion object {
        /**
         * Intentionally a no-op; messages logged here are dropped.
         */
        public fun logMessage(message: String) {}

        /** The static form that Java callers (app/settings/DebugAction.java) record an exception with. */
        @JvmStatic
        public fun recordException(throwable: Throwable): Unit = reportException(throwable)

        public fun reportException(throwable: Throwable) {
            // Any failure while reporting is swallowed so logging never crashes the caller.
            try {
                Bugsnag.getClient().notify(throwable, null)
            } catch (e: Exception) {
            }
        }

        public fun logEvent(logger: BreadcrumbLogger, event: String) {
            val pairs = emptyMap<String, Any?>()
            try {
                // Sent as a LOG breadcrumb with empty metadata.
                Bugsnag.getClient().leaveBreadcrumb(
                    "${logger.tag} | $event",
                    pairs,
                    BreadcrumbType.LOG
                )
            } catch (e: Exception) {
            }
        }
    }

    public fun logMessage(message: String): Unit = Companion.logMessage(message)

    public fun reportException(throwable: Throwable): Unit = Companion.reportException(throwable)

    /** A breadcrumb with one key and value (the services' debug log), and an error report, as the services call them. */
    public fun d(message: String, key: String, metaValue: String): Unit = leaveMetaBreadcrumb(message, key, metaValue)

    public fun e(throwable: Throwable): Unit = reportException(throwable)

    /** Reports the exception, as [reportException] (the name the services call). */
    public fun error(throwable: Throwable): Unit = reportException(throwable)

    /**
     * Wraps a single key/value pair as request metadata.
     */
    public fun leaveMetaBreadcrumb(message: String, key: String, metaValue: String) {
        leaveRequestBreadcrumb(message, mapOf(key to metaValue))
    }

    /** A request breadcrumb with its metadata, as the home feed's services (recommendations, promo cards) call it. */
    public fun breadcrumb(message: String, metadata: Map<String, Any?>): Unit = leaveRequestBreadcrumb(message, metadata)

    public fun leaveRequestBreadcrumb(message: String, metadata: Map<String, Any?>) {
        try {
            // Errors are swallowed here too, so a breadcrumb failure never propagates.
            Bugsnag.getClient().leaveBreadcrumb(
                "$tag | $message",
                metadata,
                BreadcrumbType.REQUEST
            )
        } catch (e: Exception) {
        }
    }
}
