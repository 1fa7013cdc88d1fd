/*
 * A WORKOUT_SETUP_VERSUS_OPPONENT request with no fields.
 */
package com.cynenix.remote.common.message.workout

import app.remote4.RequestType
import remote.Screen
import remote.message.BaseRequestMessage

/**
 * Tells the console's workout setup screen that an opponent is being chosen.
 */
class VersusOpponentRequest : BaseRequestMessage(RequestType.WORKOUT_SETUP_VERSUS_OPPONENT) {
    /**
     * Names the workout setup screen as this message's only screen.
     */
    override val messageTypes: List<Screen> = listOf(Screen.WORKOUT_SETUP)

    /**
     * Adds nothing beyond the base class.
     */
    override fun buildPayload() {}
}
