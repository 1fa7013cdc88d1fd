/*
 * Runs StartCommand end to end in one JVM. The companion sets App's keys and starts the StandIns
 * servers once for the class. The test passes the route, the screenshot path and the
 * newline-joined steps as system properties, and captures System.out while start() runs. It then
 * checks the printed screen lines and step lines, in order, and the screenshots that were written.
 * Teardown keeps a fixed order (activity destroyed, main looper idled, Koin stopped, properties
 * cleared) so no later test inherits a pending dispatch or a setting.
 */
package com.cynenix.android.app

import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.nio.file.Files
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: build-tools/start hands its route, screenshot and steps to StartCommand as settings;
 * the command starts the program beside the stand-ins as a device does, prints the route and the texts on the screen
 * (a dialog's too), writes the screenshot, and clicks by visible text and types into the text fields, printing and
 * shooting the screen that follows: here the e-mail sign-in of the stand-ins' user, a wrong password first.
 */
@RunWith(TheDevicesStart::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommandTest {
    companion object {
        /**
         * The three properties the command takes its settings from; they are cleared after each
         * test so a later test in this JVM starts with none.
         */
        private val settings = listOf("start.route", "start.shot", "start.steps")

        @BeforeClass
        @JvmStatic
        fun startTheStandIns() {
            // App's start needs both keys before any application of the class is made; nothing in
            // this class clears them.
            System.setProperty("cynenix.prod.bugsnagApiKey", "0123456789abcdef0123456789abcdef")
            System.setProperty("cynenix.prod.analyticsWriteKey", "local")
            StartCommand.startStandIns()
        }

        @AfterClass
        @JvmStatic
        fun stopTheStandIns() = StartCommand.stopStandIns()
    }

    private val command = StartCommand()

    @After
    fun stopTheApplicationsKoin() {
        // The command's activity ends with the test: left on, its screen would go on collecting the app's flows, and a
        // change after the test (the console stand-in, stopped after the class, makes the console service show its Not
        // connected notice, then clear it) would post a dispatch that the next test's main looper reset drops; Compose's
        // dispatcher, waiting for it, would then run no later test's screen. So would a frame dispatch left pending.
        command.started?.destroy()
        // The idle comes after the destroy, so the work the destroy posted runs now instead of
        // being dropped by the next test's looper reset.
        ScreenReader.idle()
        stopKoin()
        // clearProperty on a key that is not set does nothing, so this also holds when a test
        // failed before setting them.
        settings.forEach(System::clearProperty)
    }

    @Test
    fun theCommandSignsInFromTheStartShowsTheDialogOfAWrongPasswordAndFindsTheConsoleAfterTheSignIn() {
        // A fresh temp directory: later screenshots, such as welcome-8.png below, are named after
        // this file and land beside it.
        val shot = File(Files.createTempDirectory("start").toFile(), "welcome.png")
        // Fourteen steps, each a verb and its argument split at the first space: the wrong
        // password comes first, then OK closes the error dialog, then the right password is typed.
        val steps = listOf("click SIGN IN WITH EMAIL", "type alex@example.com", "click Continue", "type not-her-password",
            "click Log in", "click OK", "type Punch-2026", "click Log in", "route /settings", "click Console settings",
            "click Continue", "click Console settings", "click Turn on", "click Console settings")
        System.setProperty("start.route", "/welcome")
        System.setProperty("start.shot", shot.path)
        System.setProperty("start.steps", steps.joinToString("\n"))
        val printed = ByteArrayOutputStream()
        val out = System.out
        // An autoflushing stream into a buffer; the finally puts the real System.out back even if
        // start() throws, so a failure still prints.
        System.setOut(PrintStream(printed, true))
        try {
            command.start()
        } finally {
            System.setOut(out)
        }
        val lines = printed.toString().lines()
        // The route and its screen, then each step in turn with the screen it leads to.
        assertEquals(listOf("/welcome", "/emailLogin", "/emailLogin", "/passwordLogin", "/passwordLogin", "/passwordLogin",
            "/passwordLogin", "/passwordLogin", "/home", "/settings", "/settings", "/settings", "/settings", "/settings",
            "/consoleSettings"), lines.filter { it.startsWith("== screen: ") }.map { it.removePrefix("== screen: ") })
        // Each step is echoed as "== verb: argument"; replaceFirst turns only the first space into
        // ": ", so "click Log in" must appear as "== click: Log in".
        assertEquals(steps.map { "== " + it.replaceFirst(" ", ": ") }, lines.filter { it.matches(Regex("== (click|type|route): .*")) })
        // The wrong password's dialog, gone with its OK; the right one signs in and the home feed shows.
        val screens = lines.joinToString("\n").split("== screen: ")
        assertTrue(screens[6].contains("An error occurred when trying to authenticate with the server.\nOK"))
        assertFalse(screens[7].contains("An error occurred"))
        assertTrue(screens[9].contains("Continue your training"))
        // The sign-in stopped the LAN's browse; the app browses again as it resumes from the system's Bluetooth dialogs,
        // and the console stand-in answers: its settings show it found, not searching.
        assertTrue(screens[15], screens[15].contains("CONSOLE-0001\n") && screens[15].contains("Connect the console to the internet"))
        // Both the named shot and welcome-8.png beside it must have been printed as written, and
        // each must decode to a bitmap wider than zero.
        listOf(shot, File(shot.parentFile, "welcome-8.png")).forEach {
            assertTrue(it.path, "== screenshot: $it" in lines)
            assertTrue(it.path, it.readBytes().let { png -> BitmapFactory.decodeByteArray(png, 0, png.size) }.width > 0)
        }
    }
}
