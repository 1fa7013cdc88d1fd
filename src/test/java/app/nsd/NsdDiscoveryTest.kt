/*
 * Tests how consoles are found on the local network. Both listeners share one NsdDiscoveryState:
 * NsdDiscoveryListener decides which found services start a resolve and sets isResolving, and
 * NsdResolveListener turns a resolved service into a RemoteClientNetworkDiscoveryInfo and clears
 * that flag. The state's callback receives each result, which this test appends to resolved, so
 * later checks can read what each resolve produced.
 */
package app.nsd

import android.app.Application
import android.net.nsd.NsdServiceInfo
import b30.NsdDiscoveryState
import java.net.InetAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NsdDiscoveryTest {
    private val resolved = mutableListOf<RemoteClientNetworkDiscoveryInfo>()
    /**
     * The last argument is this phone's own service name, so finding a service with that name
     * starts no resolve.
     */
    private val state = NsdDiscoveryState(RuntimeEnvironment.getApplication(), { resolved += it }, "CyneNixRemote-self")

    private fun service(type: String, name: String) = NsdServiceInfo().apply { serviceType = type; serviceName = name }

    @Test
    fun onlyOtherConsolesOfTheServiceTypeAreResolved() {
        val listener = NsdDiscoveryListener(state)
        // A wrong service type, the phone's own name and a name without the console prefix must
        // all be ignored before the matching console is found.
        listener.onServiceFound(service("_other._tcp.", "CyneNixRemote-1"))
        listener.onServiceFound(service("_cynenix._tcp.", "CyneNixRemote-self"))
        listener.onServiceFound(service("_cynenix._tcp.", "Printer"))
        assertFalse(state.isResolving)
        listener.onServiceFound(service("_cynenix._tcp.", "CyneNixRemote-1"))
        assertTrue(state.isResolving)
        // Losing the service that is being resolved clears isResolving again.
        listener.onServiceLost(service("_cynenix._tcp.", "CyneNixRemote-1"))
        assertFalse(state.isResolving)
    }

    @Test
    fun resolvedServiceGivesTheConsolesWebSocketAddressAndIds() {
        val info = service("_cynenix._tcp.", "CyneNixRemote-1").apply {
            host = InetAddress.getByName("127.0.0.1")
            port = 4567
            // The two bytes 0x01 0x02 are carried as an ISO-8859-1 string and read back
            // big-endian, so 0x01 * 256 + 0x02 gives the local id 258.
            setAttribute("lid", byteArrayOf(0x01, 0x02).toString(Charsets.ISO_8859_1))
            setAttribute("sn", "SN-42")
        }
        // The flag is set first so that the test shows onServiceResolved clearing it.
        state.isResolving = true
        NsdResolveListener(state).onServiceResolved(info)
        assertFalse(state.isResolving)
        val console = resolved.single()
        assertEquals(258, console.localId)
        assertEquals("SN-42", console.serialNumber)
        assertEquals("ws://127.0.0.1:4567", console.uri.toString())

        // Without the TXT fields the local id is 0 and the serial number empty.
        NsdResolveListener(state).onServiceResolved(service("_cynenix._tcp.", "CyneNixRemote-2").apply {
            host = InetAddress.getByName("127.0.0.1"); port = 1
        })
        assertEquals(0, resolved[1].localId)
        assertEquals("", resolved[1].serialNumber)
    }
}
