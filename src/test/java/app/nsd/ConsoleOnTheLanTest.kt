/*
 * Runs the app's LAN client against a loopback console inside one JVM. Robolectric's NsdManager
 * never links what the console advertises to what the client browses, so findOnTheLan hands the
 * console's service info straight to the client's discovery and resolve listeners. connect() then
 * waits until both message flows have collectors before asking for the device, because the
 * console's first messages reach only subscribers that are already listening. Every wait has a
 * timeout, so a failure cannot hang the run.
 */
package app.nsd

import android.app.Application
import android.content.Context
import android.net.nsd.NsdManager
import android.os.Looper
import app.console3.PunchTutorialPrefs
import app.flags.BooleanStateHolder
import app.remote2.RemoteSerializerProvider
import app.remote3.RemoteChannels
import app.remote3.RemoteClient
import app.remote3.RemoteClientMonitor
import app.remote3.RemoteConnectionManager
import app.sync.ConsoleStatusChecker
import app.profile5.UserProfileRepository
import com.cynenix.remote.common.message.RemoteMessage
import com.cynenix.remote.common.message.system.SystemInfoRemoteRequest
import com.squareup.moshi.JsonAdapter
import console.device.LoopbackConsole
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.Status
import model.TrackerState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remote.RemoteInfo
import remote.RemoteType

/** The app's LAN client against the console stand-in (stubs/console/device/LoopbackConsole.kt). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsoleOnTheLanTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * SupervisorJob keeps one failing child from cancelling the rest, and IO suits the blocking
     * socket work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * startAndWait returns only after the console is running.
     */
    private val console = LoopbackConsole("CONSOLE-7").startAndWait()
    /**
     * Invoking the provider for 29 yields an adapter, which is cast to the RemoteMessage adapter
     * the manager's constructor takes.
     */
    @Suppress("UNCHECKED_CAST")
    private val network = RemoteClientNetworkManager(
        app, scope, BooleanStateHolder(), RemoteSerializerProvider(29)() as JsonAdapter<RemoteMessage>
    )
    // Only shutdown() reads the connection manager, whose BLE half needs a radio.
    private val client = RemoteClient(
        app, scope, RemoteInfo(), RemoteChannels(RemoteType.NETWORK to network), allocate(RemoteConnectionManager::class.java)
    )

    @After
    fun tearDown() {
        // Connections are closed before the console stops and before the scope that runs them is
        // cancelled.
        client.closeConnections()
        console.stop()
        scope.cancel()
    }

    /**
     * Unsafe.allocateInstance creates an object without running any constructor, so all of its
     * fields keep their default values.
     */
    private fun <T> allocate(type: Class<T>): T {
        val unsafeClass = Class.forName("sun.misc.Unsafe")
        val unsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        @Suppress("UNCHECKED_CAST")
        return unsafeClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
    }

    /** Robolectric's NsdManager keeps advertised and browsed services apart: this plays the LAN between them. */
    private fun findOnTheLan() {
        // The shadow exposes the listeners that the client registered.
        val nsd = shadowOf(app.getSystemService(Context.NSD_SERVICE) as NsdManager)
        val info = console.serviceInfo()
        // Pending main-looper work runs first, so the client's listeners are registered before
        // they are called.
        shadowOf(Looper.getMainLooper()).idle()
        // Discovery listeners are told that the service was found, and resolve listeners are then
        // given the same info, in the same order as on a real network.
        nsd.getDiscoveryListeners(info.serviceType)!!.forEach { it.onServiceFound(info) }
        nsd.getResolveListeners(info)!!.forEach { it.onServiceResolved(info) }
    }

    /**
     * This blocks until the flow holds exactly the given value, or fails after 10 s.
     */
    private fun <T> await(flow: StateFlow<T>, value: T) = runBlocking { withTimeout(10_000) { flow.first { it == value } } }

    private fun connect() {
        client.connect()
        findOnTheLan()
        // Discovery has recorded the console's serial.
        assertEquals(listOf("CONSOLE-7"), network.deviceSerials.value)
        // What the console sends first is only seen by collectors already listening.
        runBlocking {
            withTimeout(10_000) { network.stateEvents.subscriptionCount.first { it >= 1 } }
            withTimeout(10_000) { client.incomingMessages.subscriptionCount.first { it >= 1 } }
        }
        // Connecting by serial goes last, once both collectors are in place.
        network.connectToDevice("CONSOLE-7")
    }

    @Test
    fun theAppFindsTheConsoleConnectsWithItsSerialAndSeesItGo() = runBlocking {
        // Only the connected flag of the device state is watched.
        val connected = client.deviceState.map { it.isConnected }
        // The checker takes a repository created without a constructor.
        val checker = ConsoleStatusChecker(PunchTutorialPrefs(app), client, allocate(UserProfileRepository::class.java))
        // UNDISPATCHED subscribes to connectConsole before connect() can emit the serial.
        val serial = scope.async(start = CoroutineStart.UNDISPATCHED) { checker.connectConsole.first() }
        connect()
        withTimeout(10_000) { connected.first { it } }
        // The checker reports the serial of the console it connected to.
        assertEquals("CONSOLE-7", withTimeout(10_000) { serial.await() })
        // The console acknowledges a request under its id, which completes it (it would fail after 10 s).
        assertTrue(withTimeout(15_000) { client.sendMessage(SystemInfoRemoteRequest()) }.isSuccess)

        console.stop()
        // Stopping the console drops the link, and the connected flag turns false.
        withTimeout(10_000) { connected.first { !it } }
        // The final Unit makes the runBlocking block return Unit, as a JUnit test method needs.
        Unit
    }

    @Test
    fun theStatusBarShowsTheConsolesTrackers() {
        // The monitor derives tracker states from the client's messages.
        val monitor = RemoteClientMonitor(scope, client)
        connect()
        // The four expected states are what the console reports when the connection is first made.
        await(monitor.trackers as StateFlow<List<TrackerState>>, listOf(
            TrackerState(Status.NORMAL, false), TrackerState(Status.NORMAL, true),
            TrackerState(Status.LOW_BATTERY, false), TrackerState(Status.DISCONNECTED, false),
        ))

        // The fourth tracker is switched on at the console.
        console.setTracker(3, connected = true, docked = false, batteryLow = false)
        // Only the fourth entry changes, from DISCONNECTED to NORMAL.
        await(monitor.trackers as StateFlow<List<TrackerState>>, listOf(
            TrackerState(Status.NORMAL, false), TrackerState(Status.NORMAL, true),
            TrackerState(Status.LOW_BATTERY, false), TrackerState(Status.NORMAL, false),
        ))
    }
}
