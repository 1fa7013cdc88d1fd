package app.checks

/**
 * Holds argument checks whose only effect is non-null enforcement.
 */
object ParamChecks {

    // Only enforces that the message is not null; it is not used otherwise.
    @JvmStatic
    fun checkMessage(message: String) {
    }

    /** A failed check: logged as an error with its message; execution goes on. */
    @JvmStatic
    fun error(message: String) {
        android.util.Log.e("ParamChecks", message)
    }
}
