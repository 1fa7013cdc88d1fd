package logging

import app.logging.BreadcrumbLogger

/** Reports a failed result's exception through [logger] and hands the result on (the subscription service's failures). */
fun <T> Result<T>.failWith(logger: BreadcrumbLogger): Result<T> = also { result ->
    result.exceptionOrNull()?.let(logger::reportException)
}
