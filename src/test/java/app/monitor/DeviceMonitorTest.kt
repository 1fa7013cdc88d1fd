/*
 * Checks that DeviceMonitor copies each transport's open channel into the shared device state.
 * Each fake handler exposes a CommandSource whose value is its current channel. The monitor,
 * reached through RemoteChannels, writes the BLE channel into device.ble and the network channel
 * into device.network. isConnected then follows the channels' statuses. The Unconfined scope makes
 * the monitor react inside each assignment, so assertions can follow straight away without
 * waiting.
 */
package app.monitor

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.commands.CommandSource
import app.remote3.ConnectionStatus
import app.remote3.DeviceMessage
import app.remote3.RemoteChannel
import app.remote3.RemoteChannels
import app.remote3.RemoteClientDevice
import app.remote3.RemoteCommandHandler
import com.cynenix.remote.common.message.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.RemoteInfo
import remote.RemoteType

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceMonitorTest {
    /**
     * The channel reports a fixed status, close does nothing, and send always reports success.
     */
    private class Channel(private val status: ConnectionStatus) : RemoteChannel {
        override fun close() {}
        override fun getStatus() = status
        override suspend fun send(message: RemoteMessage) = true
    }

    /**
     * Only the command source matters to the monitor here: connect and disconnect are no-ops and
     * sendRequest always returns false.
     */
    private class Transport(private val type: RemoteType) : RemoteCommandHandler() {
        val open = CommandSource()
        override fun getCommandSource() = open
        /**
         * Every call returns a new shared flow that nothing emits into.
         */
        override fun getFlow() = MutableSharedFlow<DeviceMessage>()
        override fun getClient() = type
        override fun connect() {}
        override suspend fun sendRequest(request: remote.message.BaseRequestMessage) = false
        override fun disconnect() {}
    }

    @Test
    fun eachTransportsChannelTakesItsPlaceInTheDevice() {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val ble = Transport(RemoteType.BLE)
        val network = Transport(RemoteType.NETWORK)
        // The device starts with neither channel, so it is not connected.
        val device = MutableStateFlow(RemoteClientDevice(null, null))
        DeviceMonitor(
            RuntimeEnvironment.getApplication(), scope,
            RemoteChannels(RemoteType.BLE to ble, RemoteType.NETWORK to network), device, RemoteInfo()
        )
        assertFalse(device.value.isConnected)

        val lan = Channel(ConnectionStatus.CONNECTED)
        network.open.value = lan
        assertSame(lan, device.value.network)
        // The LAN channel alone, in state CONNECTED, makes the device connected.
        assertTrue(device.value.isConnected)

        // The BLE link opening leaves the LAN channel in place; the LAN one dropping leaves BLE.
        val radio = Channel(ConnectionStatus.CONNECTING)
        ble.open.value = radio
        network.open.value = null
        assertSame(radio, device.value.ble)
        // Only a CONNECTING BLE channel is left, which does not count as connected.
        assertFalse(device.value.isConnected)
        // Cancelling the scope stops the monitor's collectors.
        scope.cancel()
    }
}
