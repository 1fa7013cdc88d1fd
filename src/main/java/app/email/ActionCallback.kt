package app.email

// Mode 0 submits the form (keyboard action); any other mode validates the entered text.
internal class ActionCallback(
    val viewModel: EmailViewModel,
    val mode: Int
) : (Any?) -> Any {
    /**
     * Mode 0 ignores the argument; other modes need a String and throw ClassCastException
     * otherwise.
     */
    override operator fun invoke(e: Any?): Any {
        when (mode) {
            0 -> {
                viewModel.submit()
            }
            else -> {
                val reason = e as String
                viewModel.validateEmail(reason)
            }
        }
        return Unit
    }

}
