/*
 * Feeds raw Heart Rate Measurement packets to the HrmManager's BLE callback and checks what
 * reaches heartRate. The first byte holds the flags defined by the Bluetooth heart rate standard:
 * bit 0 selects a two-byte rate, bit 3 adds energy expended, and bit 4 adds RR intervals. The
 * manager runs on an Unconfined scope, so a parsed rate is set during onDataReceived itself, and
 * each test cancels that scope at its end.
 */
package app.heartrate2

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import app.injection.BluetoothStateManager
import app.injection.PermissionChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import no.nordicsemi.android.ble.data.Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HeartRateCallbackTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Unconfined runs the manager's coroutines on the calling thread, so no looper or dispatcher
     * has to be advanced before asserting.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val hrm = HrmManager(
        context, scope, BluetoothStateManager(context, scope), PermissionChecker(context), HrmStorage(context)
    )
    /**
     * Any well-formed address works, because the callback is only handed the device.
     */
    private val device = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager)
        .adapter.getRemoteDevice("00:11:22:33:44:55")

    /**
     * The bytes are taken as Ints so values above 127 can be written; toByte keeps the low 8 bits
     * of each.
     */
    private fun measure(vararg bytes: Int): HeartRateCallback {
        // The same callback object is used on every call, so its isValid reflects the last packet
        // it received.
        val callback = hrm.bleManager.heartRateCallback
        callback.onDataReceived(device, Data(ByteArray(bytes.size) { bytes[it].toByte() }))
        return callback
    }

    @Test
    fun aMeasuredHeartRateReachesTheMonitorState() {
        // Flags 0: the rate is one byte.
        measure(0x00, 72)
        assertEquals(72, hrm.heartRate.value)
        // Flags 1: the rate is two bytes, little-endian (0x012C = 300).
        measure(0x01, 0x2C, 0x01)
        assertEquals(300, hrm.heartRate.value)
        scope.cancel()
    }

    @Test
    fun aPacketShorterThanItsFlagsSayIsInvalidAndIgnored() {
        // Flags 0x09: a two-byte rate and the energy expended, 5 bytes at least; 3 arrive.
        val callback = measure(0x09, 0x50, 0x00)
        // A short packet leaves isValid false, and heartRate stays at its initial null.
        assertFalse(callback.isValid)
        assertNull(hrm.heartRate.value)
        scope.cancel()
    }

    @Test
    fun rrIntervalsDoNotChangeTheRate() {
        // Flags 0x10: one-byte rate followed by two RR intervals.
        val callback = measure(0x10, 65, 0x00, 0x04, 0x10, 0x04)
        assertTrue(callback.isValid)
        assertEquals(65, hrm.heartRate.value)
        scope.cancel()
    }
}
