package app.ui.helpers

/** A failed kotlin.Result, boxed as Kotlin reads a Result from a generic Java method (HashHelper.reportError). */
fun failedResult(cause: Throwable): Any = Result.failure<Any?>(cause)
