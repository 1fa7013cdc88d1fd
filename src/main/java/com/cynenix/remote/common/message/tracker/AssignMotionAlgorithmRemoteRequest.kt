/*
 * A request message that asks for one MotionAlgorithm to be applied to the listed tracker ids. It
 * is sent with the type ASSIGN_MOTION_ALGORITHM_REQUEST and is read and written by
 * AssignMotionAlgorithmRemoteRequestJsonAdapter.
 */
package com.cynenix.remote.common.message.tracker

import com.squareup.moshi.JsonClass
import remote.message.BaseRequestMessage
import app.remote4.RequestType
import tracker.MotionAlgorithm

@JsonClass(generateAdapter = true)
data class AssignMotionAlgorithmRemoteRequest(
    val trackerIds: List<String>,
    val algorithm: MotionAlgorithm,
) : BaseRequestMessage(RequestType.ASSIGN_MOTION_ALGORITHM_REQUEST) {

    override fun buildPayload() = Unit

}
