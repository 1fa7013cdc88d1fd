/*
 * Checks DeepLinkResolver on plain link strings. A workout link with a numeric id becomes a
 * video-player path whose URL-encoded JSON params carry the id and the deep-link source, and a
 * non-numeric id gives null. The beta link on the custom scheme opens the what's-new screen, and
 * only the app's own host counts as supported.
 */
package com.cynenix.android.app

import android.app.Application
import java.net.URLDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import videoplayer.VideoPlayerRoute

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkResolverTest {
    private val resolver = DeepLinkResolver()

    @Test
    fun workoutVideoLinkOpensThePlayerOnThatWorkout() {
        val route = resolver.resolveRoute("https://app.example/other-workout?id=42")!!
        assertTrue(route.startsWith("/videoPlayer/"))
        // The params follow the route prefix in URL-encoded form, so they are decoded before
        // parsing.
        val params = VideoPlayerRoute.paramsType.parse(
            URLDecoder.decode(route.removePrefix("/videoPlayer/"), Charsets.UTF_8.name())
        )!!
        assertEquals(42, params.workoutId)
        assertEquals("WorkoutDeepLink", params.navigationSource)
        // A missing or non-numeric id resolves to nothing.
        assertNull(resolver.resolveRoute("https://app.example/other-workout?id=x"))
    }

    @Test
    fun facebookBetaLinkOpensWhatsNewAndOtherHostsAreRefused() {
        assertTrue(resolver.resolveRoute("fc://app.example/facebook-beta")!!.startsWith("/whatsNew/"))
        assertTrue(resolver.isDeepLinkSupported("https://app.example/other-workout?id=1"))
        assertFalse(resolver.isDeepLinkSupported("https://elsewhere.example/other-workout?id=1"))
    }
}
