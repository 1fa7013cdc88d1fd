/*
 * Exception with a message and an optional cause, both passed to BaseException.
 */
package app.errors

class MessageException : BaseException {
    constructor(message: String) : super(message, null)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
