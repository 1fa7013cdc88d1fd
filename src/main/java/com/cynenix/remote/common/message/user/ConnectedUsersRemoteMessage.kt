/*
 * Carries the list of currently connected users, each with a numeric id, a name and an optional
 * image URL, as a CONNECTED_USERS message.
 */
package com.cynenix.remote.common.message.user

import com.cynenix.remote.common.message.RemoteMessage
import com.squareup.moshi.JsonClass
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
data class ConnectedUsersRemoteMessage(
    val users: List<User>,
) : RemoteMessage(RequestType.CONNECTED_USERS) {
    @JsonClass(generateAdapter = true)
    data class User(
        val userId: Int,
        val userName: String,
        val imageUrl: String?
    )
}
