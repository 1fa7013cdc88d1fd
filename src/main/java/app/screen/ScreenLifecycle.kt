/*
 * Adapts screen.ScreenLifecycle to the names onStart and onDispose: its start and stop callbacks
 * forward to them.
 */
package app.screen

/**
 * A live workout screen's view model that its screen tells when it starts and when it is disposed. It is the
 * live navigation's screen.ScreenLifecycle (navigation3.BadgeType) under the drill view model's member names.
 */
interface ScreenLifecycle : screen.ScreenLifecycle {
    fun onStart()
    fun onDispose()

    override fun onScreenStart() = onStart()

    override fun onScreenStop() = onDispose()
}
