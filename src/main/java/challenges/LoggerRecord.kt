package challenges

import app.logging.BreadcrumbLogger

/** Reports a failed challenges request, under the name the challenges loader calls. */
internal fun BreadcrumbLogger.record(error: Throwable) = reportException(error)
