/*
 * Holds the system AudioManager, fetched once from the given Context, and the listener that
 * AudioDeviceCallbackImpl notifies of device changes. The companion turns device arrays into
 * readable text: describeDevices formats each device through CaseFunction case 0, which combines
 * its product name with deviceTypeName of its type.
 */
package unnamed

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import fm.feed.android.playersdk.`FeedAudioPlayer$audioDeviceMonitorCallback$1`

class AudioOutputManager(
    context: Context,
    @JvmField val listener: `FeedAudioPlayer$audioDeviceMonitorCallback$1`
) {
    @JvmField
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    companion object {
        // Joins the devices as "product name (type name)" entries.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun describeDevices(manager: AudioOutputManager, devices: Array<out AudioDeviceInfo?>): String {
            // Uses joinToString's default ", " separator, so two devices read "A (HDMI), B
            // (Dock)"; a null element fails the non-null cast in case 0.
            return devices.joinToString(transform = CaseFunction(0, manager) as (AudioDeviceInfo?) -> CharSequence)
        }

        @JvmStatic
        fun deviceTypeName(type: Int): String {
            // The numbers match AudioDeviceInfo's TYPE_ constants for these devices; codes not
            // listed, such as 10 or 12, map to "Unknown".
            return when (type) {
                1 -> "Built-in Earpiece"
                2 -> "Built-in Speaker"
                3 -> "Wired Headset"
                4 -> "Wired Headphones"
                5 -> "Analog Line"
                6 -> "Digital Line"
                7 -> "Bluetooth SCO"
                8 -> "Bluetooth A2DP"
                9 -> "HDMI"
                11 -> "USB Audio Device"
                13 -> "Dock"
                18 -> "Telephony"
                19 -> "Aux Line"
                22 -> "USB Headset"
                23 -> "Hearing Aid"
                else -> "Unknown"
            }
        }
    }
}
