package app.workout2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The platform a session was recorded on.
 */
@Serializable
@SerialName("com.cynenix.base.model.UserPlatform")
enum class UserPlatform { ANDROID, IOS, DESKTOP }
