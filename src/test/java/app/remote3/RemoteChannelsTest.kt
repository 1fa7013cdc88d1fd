/*
 * Checks that RemoteChannels behaves as a map from RemoteType to a handler. Lookups go by the enum
 * value itself, and the map refuses writes made through the Java Map interface. The handler is an
 * object with no-op connect and disconnect, and it serves only as the stored value.
 */
package app.remote3

import android.app.Application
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
    @Test
    fun channelsAreAReadOnlyMapByTransport() {
        val handler = object : RemoteCommandHandler() {
            override fun getCommandSource() = app.commands.CommandSource()
            override fun getFlow() = kotlinx.coroutines.flow.MutableSharedFlow<DeviceMessage>()
            override fun getClient() = RemoteType.NETWORK
            override fun connect() {}
            override suspend fun sendRequest(request: remote.message.BaseRequestMessage) = false
            override fun disconnect() {}
        }
        @Suppress("UNCHECKED_CAST")
        val channels = RemoteChannels(RemoteType.NETWORK to handler) as Map<Any?, Any?>
        assertEquals(handler, channels[RemoteType.NETWORK])
        // The string "NETWORK" is not the enum constant, so it finds nothing.
        assertNull(channels["NETWORK"])
        assertFalse(channels.containsKey(RemoteType.BLE))
        assertTrue(channels.containsValue(handler))
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "UNCHECKED_CAST")
        val javaMap = channels as java.util.Map<Any?, Any?>
        assertThrows(UnsupportedOperationException::class.java) { javaMap.put(RemoteType.BLE, handler) }
    }
}
