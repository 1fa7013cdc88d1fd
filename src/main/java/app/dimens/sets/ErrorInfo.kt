/*
 * Error result holding a message and a code; toString prints it as Error(message=…, code=…)
 * instead of the data-class default name.
 */
package app.dimens.sets

data class ErrorInfo(val message:String, val code:Int): ResultBase() {
    override fun toString(): String = "Error(message=$message, code=$code)"
}
