package app.remote3

import android.app.Application
import com.cynenix.remote.common.message.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.RemoteType

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteChannelsTest {
    private class Channel(private val state: ConnectionStatus) : RemoteChannel {
        override fun close() {}
        override val status = state
        override suspend fun send(message: RemoteMessage) = true
    }

    @Test
    fun channelsAreAReadOnlyMapByTransport() {
        val handler = object : RemoteCommandHandler() {
            override fun connectionState() = kotlinx.coroutines.flow.MutableStateFlow<RemoteChannel?>(null)
            override fun events() = kotlinx.coroutines.flow.MutableSharedFlow<DeviceMessage>()
            override fun type() = RemoteType.NETWORK
            override fun start() {}
            override suspend fun send(message: remote.message.BaseRequestMessage) = false
            override fun stop() {}
        }
        @Suppress("UNCHECKED_CAST")
        val channels = RemoteChannels(RemoteType.NETWORK to handler) as Map<Any?, Any?>
        assertEquals(handler, channels[RemoteType.NETWORK])
        assertNull(channels["NETWORK"])
        assertFalse(channels.containsKey(RemoteType.BLE))
        assertTrue(channels.containsValue(handler))
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "UNCHECKED_CAST")
        val javaMap = channels as java.util.Map<Any?, Any?>
        assertThrows(UnsupportedOperationException::class.java) { javaMap.put(RemoteType.BLE, handler) }
    }

    @Test
    fun deviceIsConnectedWhenEitherTransportIs() {
        assertFalse(RemoteClientDevice(null, null).isConnected)
        assertFalse(RemoteClientDevice(Channel(ConnectionStatus.CONNECTING), Channel(ConnectionStatus.DISCONNECTED)).isConnected)
        assertTrue(RemoteClientDevice(null, Channel(ConnectionStatus.CONNECTED)).isConnected)
    }
}
