package app.screen

/** A live workout screen's view model that its screen tells when it starts and when it is disposed. */
interface ScreenLifecycle {
    fun onStart()
    fun onDispose()
}
