/*
 * Builds a NAVIGATION_REQUEST for one console screen; params default to null, so a screen opened
 * without a workout needs only the screen.
 */
package com.cynenix.remote.common.message.request.navigation

import app.remote4.RequestType
import remote.Screen
import remote.message.BaseRequestMessage

/**
 * Opens a console screen; the workout setup screen takes the workout it is opened with.
 */
class NavigationRemoteRequest(
    val screen: Screen,
    val params: TalbeRexRemoteParams? = null,
) : BaseRequestMessage(RequestType.NAVIGATION_REQUEST) {
    override fun buildPayload() {}
}
