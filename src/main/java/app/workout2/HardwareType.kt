package app.workout2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The tracker hardware a session ran on, as reported with the session.
 */
@Serializable
@SerialName("com.cynenix.base.model.CreateSessionPayload.HardwareType")
enum class HardwareType { NONE, GEN1, GEN2 }
