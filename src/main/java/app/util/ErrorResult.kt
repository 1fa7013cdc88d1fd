/*
 * Logs the exception through the logger first, then returns it wrapped as a Result.failure of
 * whatever type the caller expects.
 */
package app.util

import app.logging.BreadcrumbLogger

/**
 * Reports a failed request's exception and hands it back to the caller as a failed Result.
 */
fun <T> error(logger: BreadcrumbLogger, e: Exception): Result<T> {
    logger.reportException(e)
    return Result.failure(e)
}
