/*
 * Holds the argument keys shared by the route pattern and its readers, so both sides must use
 * these same strings.
 */
package app.webview

/** The names of the web viewer route's arguments (WebViewRoute's route pattern), which WebViewModel reads. */
object WebViewDestination {
    const val titleArg = "title"
    const val linkArg = "link"
    const val javaScriptEnabledArg = "javaScriptEnabled"
    const val retryArg = "retry"
    const val ignoreErrorsArg = "ignoreErrors"
}
