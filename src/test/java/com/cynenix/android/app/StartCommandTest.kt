package com.cynenix.android.app

import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.nio.file.Files
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: build-tools/start hands its route, screenshot and clicks to StartCommand as settings;
 * the command starts the program beside the stand-ins, prints the route and the texts on the screen, writes the
 * screenshot, and clicks by visible text, printing and shooting the screen that follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommandTest {
    companion object {
        private val settings = listOf("start.route", "start.shot", "start.click")

        @BeforeClass
        @JvmStatic
        fun startTheStandIns() {
            System.setProperty("cynenix.prod.bugsnagApiKey", "0123456789abcdef0123456789abcdef")
            System.setProperty("cynenix.prod.analyticsWriteKey", "local")
            StartCommand.startStandIns()
        }

        @AfterClass
        @JvmStatic
        fun stopTheStandIns() = StartCommand.stopStandIns()
    }

    @After
    fun stopTheApplicationsKoin() {
        // Compose's frame dispatch left pending at a test's end would stay pending in the next test.
        ScreenReader.idle()
        stopKoin()
        settings.forEach(System::clearProperty)
    }

    @Test
    fun theCommandShowsTheRoutesScreenWritesItsShotAndClicksByText() {
        val shot = File(Files.createTempDirectory("start").toFile(), "welcome.png")
        System.setProperty("start.route", "/welcome")
        System.setProperty("start.shot", shot.path)
        System.setProperty("start.click", "SIGN IN WITH EMAIL")
        val printed = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(printed, true))
        try {
            StartCommand().start()
        } finally {
            System.setOut(out)
        }
        val lines = printed.toString().lines()
        // The route, its screen's texts and the shot; then the click and the screen it leads to, with its own shot.
        assertEquals(listOf("== screen: /welcome", "== screen: /emailLogin"), lines.filter { it.startsWith("== screen:") })
        val click = lines.indexOf("== click: SIGN IN WITH EMAIL")
        assertTrue("SIGN IN WITH EMAIL" in lines.subList(0, click))
        assertTrue("Log in or sign up" in lines.subList(click, lines.size))
        listOf(shot, File(shot.parentFile, "welcome-1.png")).forEach {
            assertTrue(it.path, "== screenshot: $it" in lines)
            assertTrue(it.path, it.readBytes().let { png -> BitmapFactory.decodeByteArray(png, 0, png.size) }.width > 0)
        }
    }
}
