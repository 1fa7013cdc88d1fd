package app.workout2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where the workout was shown; the phone app always reports MOBILE.
 */
@Serializable
@SerialName("com.cynenix.base.model.CreateSessionPayload.DeviceOutput")
enum class DeviceOutput { MOBILE, CONSOLE }
