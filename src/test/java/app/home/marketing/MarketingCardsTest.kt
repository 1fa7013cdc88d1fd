/*
 * Starts at /home with the backend and the splash held. It polls until a clickable element without
 * a label can be clicked, then checks that the app has moved to the settings route.
 */
package app.home.marketing

import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheBackendAndTheSplashHeld
import com.cynenix.android.app.awaitUntil
import com.cynenix.android.app.drawWindow
import app.navigation2.SettingsRoute
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The home feed's marketing section, from the backend stand-in's layout, is drawn by the first commit's
 * showMarketingCards: once its placeholders give way to the cards, a card (an image, no text) opens the screen of
 * its deep link (the settings).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MarketingCardsTest : WithTheBackendAndTheSplashHeld() {
    @Test
    fun aMarketingCardOpensItsDeepLinksScreen() {
        val activity = startAt("/home")
        // Each poll advances the looper and draws the window, which renders images under NATIVE
        // graphics. The loop ends at the first successful unlabelled click.
        awaitUntil("a marketing card") { ScreenReader.idle(1); drawWindow(activity); ScreenReader.clickUnlabelled(activity) }
        ScreenReader.idle()
        // The current route must equal the settings route object's route string.
        assertEquals(SettingsRoute.INSTANCE.route, activity.navigationManager.currentRoute())
    }
}
