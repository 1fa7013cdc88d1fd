/*
 * Relays audio device additions and removals to one of two owners chosen by kind, and owner must
 * be of the matching type or the cast throws. Kind 0 logs the described devices under
 * "AudioOutput" and passes the same text to the AudioOutputManager listener, with true for added
 * and false for removed. Any other kind recomputes a value with d6.c_2.c from the owner's a, i and
 * h and hands it to the owner's a.
 */
package unnamed

import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.util.Log
import app.subtitle.y_2

class AudioDeviceCallbackImpl(@JvmField val kind: Int, @JvmField val owner: Any) : AudioDeviceCallback() {
    override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo?>?) {
        when (kind) {
            0 -> {
                // Only this branch uses !!, so a null array throws here, while the other branch
                // passes the nullable array on.
                super.onAudioDevicesAdded(addedDevices!!)
                val owner0 = owner as AudioOutputManager
                Log.d("AudioOutput", "Audio devices added: ${AudioOutputManager.describeDevices(owner0, addedDevices)}")
                owner0.listener.onAudioDevicesChanged(AudioOutputManager.describeDevices(owner0, addedDevices), true)
            }
            else -> {
                val owner1 = owner as d6.f_2
                owner1.a(d6.c_2.c(owner1.a, owner1.i, owner1.h))
            }
        }
    }

    override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo?>?) {
        when (kind) {
            0 -> {
                super.onAudioDevicesRemoved(removedDevices!!)
                val owner0 = owner as AudioOutputManager
                Log.d("AudioOutput", "Audio devices removed: ${AudioOutputManager.describeDevices(owner0, removedDevices)}")
                owner0.listener.onAudioDevicesChanged(AudioOutputManager.describeDevices(owner0, removedDevices), false)
            }
            else -> {
                val owner1 = owner as d6.f_2
                // When y_2.l returns true for the removed devices and h, h is set to null first so
                // the recomputation below sees the cleared value.
                if (y_2.l(removedDevices, owner1.h)) {
                    owner1.h = null
                }
                owner1.a(d6.c_2.c(owner1.a, owner1.i, owner1.h))
            }
        }
    }
}
