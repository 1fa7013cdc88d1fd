package app.errors

/**
 * The base of the app's exceptions with a message and a cause (MessageException). Written new: the
 * first commit names it and holds it nowhere; its constructor is the one MessageException calls.
 */
open class BaseException(message: String?, cause: Throwable?) : Exception(message, cause)
