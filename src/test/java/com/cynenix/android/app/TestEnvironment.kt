package com.cynenix.android.app

import backend.StandIns
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.koin.core.context.stopKoin

/**
 * The setup of a test class that starts App against the stand-ins of stubs/ (the GraphQL backend and the sign-in
 * tenant): they start before the application is made (its GraphQL client takes their addresses then), with the keys
 * that App's start needs, and stop after the class, taking their settings back so that later tests in this JVM see
 * none. Each test's application starts Koin: it is stopped after each test.
 */
abstract class WithTheStandIns {
    companion object {
        lateinit var standIns: StandIns

        @BeforeClass
        @JvmStatic
        fun startTheStandIns() {
            System.setProperty("cynenix.prod.bugsnagApiKey", "0123456789abcdef0123456789abcdef")
            System.setProperty("cynenix.prod.analyticsWriteKey", "local")
            standIns = StandIns.start(0, 0)
        }

        @AfterClass
        @JvmStatic
        fun stopTheStandIns() {
            standIns.stop()
            standIns.settings().keys.forEach(System::clearProperty)
        }
    }

    @After
    fun stopTheApplicationsKoin() = stopKoin()
}
