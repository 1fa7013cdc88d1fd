/*
 * Builds a ConsoleService wired to a fake LAN handler, so console view models can run without a
 * device. Every request the service sends through RemoteClient is recorded in the handler's sent
 * list. Messages passed to say are emitted on the handler's flow as if the console had sent them,
 * and drop clears or restores the command source's channel. Collaborators the tests do not use are
 * created by allocate, which skips their constructors, so their fields keep default values. All
 * coroutines run on one scope, which the tests cancel when they finish.
 */
package app.console

import analytics.AnalyticsTracker
import android.app.Application
import android.os.Looper
import app.commands.CommandSource
import app.console3.ConsoleService
import app.console3.PunchTutorialPrefs
import app.filter.NavigationManager
import app.flags.FeatureFlags
import app.heartrate2.HrmManager
import app.heartrate2.HrmStorage
import app.injection.BluetoothStateManager
import app.injection.PermissionChecker
import app.remote3.ConnectionStatus
import app.remote3.DeviceMessage
import app.remote3.RemoteChannel
import app.remote3.RemoteChannels
import app.remote3.RemoteClient
import app.remote3.RemoteCommandHandler
import app.remote3.RemoteConnectionManager
import app.sync.ConsoleStatusChecker
import com.cynenix.remote.common.message.RemoteMessage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import org.robolectric.Shadows.shadowOf
import remote.RemoteInfo
import remote.RemoteType
import remote.message.BaseRequestMessage
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The console service of the app with a console on its LAN transport: what the app sends is kept in [sent];
 * what the console says goes in through [say]. The link's sign-in steps (account, subscription, Bugsnag) are no
 * part of the console's screens: their services are made without their constructors, and a failure there ends
 * only its own collector.
 */
class ConsoleOnLan(val context: Application) {
    /**
     * Answers every RemoteCommandHandler call with a fixed connected state and records requests
     * instead of transmitting them.
     */
    private class Lan : RemoteCommandHandler() {
        /**
         * A CopyOnWriteArrayList lets awaitSent and the tests iterate the list while sendRequest
         * appends to it, without a ConcurrentModificationException.
         */
        val sent = CopyOnWriteArrayList<BaseRequestMessage>()
        /**
         * The buffer of 16 lets tryEmit in say succeed while collectors have not yet taken earlier
         * messages. Once it is full, tryEmit returns false and the check in say throws.
         */
        val incoming = MutableSharedFlow<DeviceMessage>(extraBufferCapacity = 16)
        val channel = object : RemoteChannel {
            override fun close() {}
            override fun getStatus() = ConnectionStatus.CONNECTED
            override suspend fun send(message: RemoteMessage) = false
        }
        /**
         * A single CommandSource is kept in a field, so drop can change its value and
         * getCommandSource always returns that same instance.
         */
        val source = CommandSource(channel)
        override fun getCommandSource() = source
        override fun getFlow() = incoming
        override fun getClient() = RemoteType.NETWORK
        override fun connect() {}
        /**
         * The request is recorded before false is returned, so it counts as sent for the tests
         * even though the client is told it was not delivered.
         */
        override suspend fun sendRequest(request: BaseRequestMessage): Boolean { sent += request; return false }
        override fun disconnect() {}
    }

    private val lan = Lan()
    val sent: List<BaseRequestMessage> get() = lan.sent
    /**
     * SupervisorJob keeps a failing child from cancelling its siblings, and the empty
     * CoroutineExceptionHandler absorbs the failure. Unconfined starts each coroutine on the
     * calling thread, where it runs until its first suspension.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined + CoroutineExceptionHandler { _, _ -> })
    /**
     * RemoteChannels maps only the NETWORK type, to the fake, so every request the client routes
     * goes through lan.
     */
    val client = RemoteClient(
        context, scope, RemoteInfo(), RemoteChannels(RemoteType.NETWORK to lan), allocate(RemoteConnectionManager::class.java)
    )
    val navigation = NavigationManager()
    val flags = FeatureFlags("", "") {}
    val prefs = PunchTutorialPrefs(context)
    val hrm = HrmManager(context, scope, BluetoothStateManager(context, scope), PermissionChecker(context), HrmStorage(context))
    val service = ConsoleService(
        context, scope, client, allocate(app.repository2.Auth0Manager::class.java),
        allocate(app.injection2.AccountSessionManager::class.java), allocate(app.invite.ui.InviteSheetHost::class.java), prefs,
        hrm, AnalyticsTracker(scope), navigation, allocate(app.injection2.AuthSession::class.java),
        allocate(app.profile5.UserProfileRepository::class.java),
        allocate(ConsoleStatusChecker::class.java), flags, allocate(app.injection2.ProfileStateHolder::class.java)
    )

    /**
     * check turns a rejected emission into an IllegalStateException, so a message that no longer
     * fits in the buffer fails the test at this call rather than later.
     */
    fun say(message: RemoteMessage) = check(lan.incoming.tryEmit(DeviceMessage(lan.channel, message)))

    /** The console's link drops (true) or comes back. */
    fun drop(dropped: Boolean) { lan.source.value = if (dropped) null else lan.channel }

    /**
     * Runs every task queued on Robolectric's main looper, so that state updates posted there
     * reach the view models before the assertions.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits (off the main looper) until the app has sent a message that [match] accepts. */
    fun awaitSent(match: (BaseRequestMessage) -> Boolean): BaseRequestMessage {
        // Polls every 20 ms against a 5000 ms wall-clock deadline. A match on the first pass
        // returns at once, and on timeout the error lists everything sent so far.
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            lan.sent.firstOrNull(match)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not sent; sent: ${lan.sent}")
    }

    companion object {
        /**
         * Gets the JVM's Unsafe singleton through its private theUnsafe field, then calls
         * allocateInstance. That creates an object of the type without running any constructor or
         * initialiser, so every field holds its default: null, zero or false.
         */
        fun <T> allocate(type: Class<T>): T {
            val unsafeClass = Class.forName("sun.misc.Unsafe")
            val unsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
            @Suppress("UNCHECKED_CAST")
            return unsafeClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
        }
    }
}
