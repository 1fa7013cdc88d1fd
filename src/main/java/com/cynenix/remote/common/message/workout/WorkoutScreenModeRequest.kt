/*
 * A WORKOUT_SCREEN_MODE request with no fields, aimed at one screen.
 */
package com.cynenix.remote.common.message.workout

import app.remote4.RequestType
import remote.Screen
import remote.message.BaseRequestMessage

/**
 * Switches the console's workout setup screen mode.
 */
class WorkoutScreenModeRequest : BaseRequestMessage(RequestType.WORKOUT_SCREEN_MODE) {
    /**
     * The workout setup screen is the only screen listed.
     */
    override val messageTypes: List<Screen> = listOf(Screen.WORKOUT_SETUP)

    override fun buildPayload() {}
}
