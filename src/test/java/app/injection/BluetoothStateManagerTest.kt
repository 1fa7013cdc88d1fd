/*
 * Checks that BluetoothStateManager follows the adapter's ACTION_STATE_CHANGED broadcasts, and
 * that PermissionChecker reports true only once both CONNECT and SCAN are granted.
 */
package app.injection

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import app.bluetooth.BluetoothStateValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BluetoothStateManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Under Robolectric a broadcast is delivered on the main looper, so idling it runs the
     * receivers before the caller asserts.
     */
    private fun broadcast(state: Int) {
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun adapterBroadcastsKeepTheStateCurrent() {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val manager = BluetoothStateManager(app, scope)
        // A turning-off state already counts as off.
        broadcast(BluetoothAdapter.STATE_TURNING_OFF)
        assertTrue(manager.isTurnedOff())
        broadcast(BluetoothAdapter.STATE_TURNING_ON)
        assertFalse(manager.isTurnedOff())
        // TURNING_ON is reported apart from off: the manager is not off but turning on.
        assertTrue(manager.isTurningOn())
        broadcast(BluetoothAdapter.STATE_ON)
        // Android's integer STATE_ON is mapped to the matching BluetoothStateValue.
        assertEquals(BluetoothStateValue.STATE_ON, manager.getBluetoothState().value)
        scope.cancel()
    }

    @Test
    fun permissionsFollowTheApiLevelRules() {
        // Nothing is granted at first, and CONNECT alone is still not enough on the SDK level this
        // runs on.
        val checker = PermissionChecker(app)
        assertFalse(checker.hasAllPermissions())
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT")
        assertFalse(checker.hasAllPermissions())
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN")
        assertTrue(checker.hasAllPermissions())
    }
}
