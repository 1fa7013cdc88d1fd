/*
 * Holds the analytics values recorded for one workout as a serializable record. The primary
 * constructor is private, so code outside the class can only build an instance through the
 * secondary constructor, which supplies deviceOutput itself.
 */
package app.workout2

import kotlinx.serialization.Serializable

/**
 * The generated serializer reads and writes all eight primary-constructor properties, so a decoded
 * deviceOutput keeps its stored value rather than being reset to MOBILE.
 */
@Serializable
data class Analytics private constructor(
    val hardwareType: HardwareType,
    val wasHrmConnected: Boolean,
    val wasOpponentHrmConnected: Boolean,
    val deviceOutput: DeviceOutput,
    val musicSource: String,
    val navigationSource: String,
    val userPlatform: UserPlatform,
    val workoutStackPosition: Int
) {
    // Instances created in the app always report mobile output; the field is still required when deserializing.
    constructor(
        hardwareType: HardwareType,
        wasHrmConnected: Boolean,
        wasOpponentHrmConnected: Boolean,
        musicSource: String,
        navigationSource: String,
        userPlatform: UserPlatform,
        workoutStackPosition: Int
    ) : this(
        hardwareType,
        wasHrmConnected,
        wasOpponentHrmConnected,
        DeviceOutput.MOBILE,
        musicSource,
        navigationSource,
        userPlatform,
        workoutStackPosition
    )
}
