/*
 * Runs one of many small deferred tasks, chosen by q, by casting r and s to the types that task
 * expects; a mismatched pairing fails with ClassCastException at run time. The tasks cover session
 * callbacks, a navigation reset, one-shot and queued value handoff, connectivity classification,
 * thread setup, future completion, video listener callbacks, a surface swap, and credential lookup
 * with refresh-token renewal. The class keeps no state of its own beyond its three fields; each
 * branch reads and changes only the objects it is given. The credentials branch sends its renewal
 * request synchronously, on whichever thread runs this Runnable.
 */
package no.nordicsemi.android.ble

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Process
import android.os.StrictMode
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.LongSparseArray
import android.view.Surface
import audio.AudioHolder
import app.auth2.ParamMap
import app.auth2.PasswordLoginClient
import app.auth2.RenewalException
import callback.ResultCallback
import com.auth0.android.result.Credentials
import component.OnceProvider
import component.ValueQueue
import continuation.Continuation2
import core.Unit
import credentials.CredentialsError
import credentials.CredentialsRequest
import error.ErrorMessage
import events.EventArgs
import events.EventDispatcher
import events.EventSource
import futures.TaskUtils
import http.RequestMethod
import item.ItemValue
import java.io.IOException
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import listener.ListenerHost
import app.filter.NavigationManager
import maps.EmptyParameters
import app.views.MapUtils
import app.ui.util.VideoSize
import navigation.NavigationHost
import app.error.FailureException
import download.service.Notifier
import payload.EventPayload
import app.analytics2.Interpreter
import player.AudioInitializer
import player.PlayerEvent
import app.dispatch2.PlayerHolder
import app.dispatch2.SurfaceListener
import processor.ProcessorHandle
import provider.ValueHolder
import receiver.ConnectivityReceiver
import response.ArrayCallback
import result.ResultValue
import navigation2.NavigationRoute
import session.SessionRequest
import session.SessionState
import session.SessionWriter
import setter.ValueSetter
import app.partner.workout.SetupLambda
import storage.CredentialsStorage
import store.FailureAction
import surface.SurfaceHolderWrapper
import app.ui6.ComponentHolder
import app.ui6.TaskState
import app.ui6.ThreadConfig
import translation.TranslationUtils
import app.subtitle.ConnectivityListener
import util.DeviceInfo
import util.ParamFactory
import app.subtitle.TelephonyCallback
import app.subtitle.ValueConsumer
import video.VideoHost
import video.VideoListener
import web.HttpUrlBuilder
import web.ParsedUrl

// Runs one of several merged tasks; q selects the task, r and s are its operands.
class i_2(
    @JvmField val q: Int,
    @JvmField val r: Any?,
    @JvmField val s: Any?,
) : Runnable {
    override fun run() {
        // Each branch casts r and s without checking them. Any q not matched from 0 to 22,
        // including a negative one, falls to the else branch and is handled as a credentials
        // request.
        when (q) {
            0 -> {
                (r as r_2).a(s as ResultValue<*>)
            }
            1 -> {
                val request = r as SessionRequest
                val notifier = s as Notifier
                notifier.onRequest(request)
            }
            2 -> {
                val request = r as SessionRequest
                val error = s as IOException
                // The notifier comes from the request, not from s, which only carries the
                // IOException; the exception's message is wrapped as is and may be null, then
                // dispatched as a failure action on the owner's store.
                val notifier = request.notifier
                val store = (notifier.owner as ListenerHost).state
                store.dispatch(FailureAction(ComponentHolder(ErrorMessage(error.message))))
            }
            3 -> {
                val state = r as SessionState
                SessionWriter.write(s as SessionWriter, state.source.data)
            }
            4 -> {
                val callback = r as Continuation2
                callback.deliver(s as ItemValue)
            }
            5 -> {
                val callback = r as ValueConsumer<Any?>
                callback.accept(s)
            }
            6 -> {
                val t = r as ProcessorHandle
                val a = s as EventPayload
                t.process(a)
            }
            7 -> {
                TranslationUtils.applyTranslationResponses(r as ArrayCallback, s as LongSparseArray<*>)
            }
            8 -> {
                val t = r as NavigationHost
                val a = s as NavigationManager
                // Every NavigationRoute entry is cleared first, each call with a fresh
                // SetupLambda(26).
                for (entry in NavigationRoute.values()) {
                    t.clearRoute(entry.route, SetupLambda(26))
                }
                // The back stack size is read once before popping, so the loop pops exactly that
                // many entries and none for an empty stack. For a stack of 3, popBackStack runs
                // three times before /welcome is opened.
                val size = (t.controller.state.backStack.value as List<*>).size
                for (i in 0 until size) {
                    t.popBackStack()
                }

                t.navigate("/welcome")
                // pending is cleared only after navigate returns; if navigate throws, the manager
                // stays pending.
                a.pending = false

            }
            9 -> {
                val context = r as Context
                val initializer = s as AudioInitializer
                // The AudioManager, or null if the service is unavailable, is stored in the static
                // AudioHolder before start() runs, so code reached from start() can read it there.
                AudioHolder.audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                initializer.start()
            }
            10 -> {
                val provider = r as OnceProvider<Any?>
                val value = s as ValueHolder<Any?>
                // A second provide finds a non-EMPTY delegate and throws IllegalStateException.
                // This check runs before the lock is taken.
                check(provider.delegate === OnceProvider.EMPTY) { "provide() can be called only once." }
                // Under the provider's lock, the waiting handler is taken and cleared and the
                // value is installed as the delegate in one step. The handler is then called
                // outside the lock, so its callback never runs while this monitor is held.
                val handler = synchronized(provider) {
                    val pending = provider.handler
                    provider.handler = null
                    provider.delegate = value
                    pending
                }
                // handler!! throws NullPointerException if no handler was waiting when the value
                // arrived.
                handler!!.handle(value)
            }
            11 -> {
                val queue = r as ValueQueue<Any>
                val value = s as ValueHolder<Any>
                synchronized(queue) {
                    // A null values list means the holder itself is buffered in pending. Otherwise
                    // it is unwrapped with get() and appended. Both paths run under the queue's
                    // monitor.
                    if (queue.values == null) {
                        queue.pending.add(value)
                    } else {
                        queue.values!!.add(value.get())
                    }
                }
            }
            12 -> {
                val setter = r as ValueSetter
                val value = s
                // The new value is stored even when it equals the old one; only a change triggers
                // the player updates. The comparison uses equals, so boxed Ints holding the same
                // number count as unchanged.
                val prev = setter.value
                setter.value = value
                if (prev != value) {
                    val player = (setter.owner as PlayerHolder).player
                    // Both the old and new values must be Int; a non-Int value throws here after
                    // the setter already holds it.
                    prev as Int
                    val n = value as Int
                    // checkThread runs before anything is sent; the same n goes out in two player
                    // messages and then in one PlayerEvent to the listeners.
                    player.checkThread()
                    player.sendMessage(n, 1, 10)
                    player.sendMessage(n, 2, 10)
                    player.listeners.send(21, PlayerEvent(n, 0))
                }
            }
            13 -> {
                val holder = r as ConnectivityListener
                val arg = s as Context
                val intentFilter = IntentFilter()
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                // A new ConnectivityReceiver wrapping the listener is registered for connectivity
                // broadcasts. This branch keeps no reference to it.
                arg.registerReceiver(ConnectivityReceiver(6, holder), intentFilter)
            }
            14 -> {
                val receiver = r as ConnectivityReceiver
                val arg = s as Context
                val callback = receiver.owner as ConnectivityListener
                // The block below turns the active network into a class number: 0 when there is no
                // manager or the lookup is denied, 1 when nothing is connected, and otherwise a
                // value chosen by type and, for types 0, 4 and 5, by subtype. For example, type 0
                // with subtype 13 gives 5, type 1 gives 2, type 0 with subtype 20 gives 9 on SDK
                // 29 or later and 0 before that, and an unlisted type gives 8.
                val connectivityManager = arg.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                val networkClass = run {
                    if (connectivityManager == null) {
                        return@run 0
                    }
                    // getActiveNetworkInfo() can throw SecurityException; the type is then reported as unknown.
                    val networkInfo: NetworkInfo? = try {
                        connectivityManager.activeNetworkInfo
                    } catch (e: SecurityException) {
                        return@run 0
                    }
                    if (networkInfo == null || !networkInfo.isConnected) {
                        return@run 1
                    }
                    when (networkInfo.type) {
                        0, 4, 5 -> when (networkInfo.subtype) {
                            1, 2 -> 3
                            3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                            13 -> 5
                            18 -> 2
                            20 -> if (DeviceInfo.sdkInt >= 29) 9 else 0
                            else -> 6
                        }
                        1 -> 2
                        6 -> 5
                        9 -> 7
                        else -> 8
                    }
                }
                // Only class 5 on SDK 31 or later goes through TelephonyManager. A
                // TelephonyCallback bound to the listener is registered on the listener's executor
                // and unregistered right away, and this branch then reports nothing itself. If
                // registration throws a RuntimeException, 5 is reported directly. In every other
                // case the computed class is reported as is.
                if (DeviceInfo.sdkInt >= 31 && networkClass == 5) {
                    try {
                        val tm = arg.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        val telephonyCallback = TelephonyCallback(callback)
                        tm.registerTelephonyCallback(
                            callback.executor,
                            telephonyCallback
                        )
                        tm.unregisterTelephonyCallback(telephonyCallback)
                    } catch (e: RuntimeException) {
                        callback.updateNetworkType(5)
                    }
                } else {
                    callback.updateNetworkType(networkClass)
                }
            }
            15 -> {
                val config = r as ThreadConfig
                val b1 = s as Runnable
                // The priority and the StrictMode policy apply to the thread running this task and
                // stay set after b1 returns. A null policy leaves the thread's current policy in
                // place.
                Process.setThreadPriority(config.priority)
                val threadPolicy = config.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                b1.run()
            }
            16 -> {
                val callable = r as Callable<*>
                val componentHolder = s as ComponentHolder<*>
                try {
                    // A null result is stored as TaskUtils.nullValue, because null is the expected
                    // old value and means "unset". complete() runs only if this compare-and-set
                    // wins; if the future already holds a value, the result is dropped. Any
                    // Exception from call() goes to setException, while an Error propagates.
                    val result = callable.call()
                    val future = componentHolder.future as TaskState<Any?>
                    if (TaskUtils.atomicHelper.compareAndSetValue(future, null, result ?: TaskUtils.nullValue)) {
                        TaskUtils.complete(future)
                    }
                } catch (e: Exception) {
                    componentHolder.setException(e)
                }
            }
            17 -> {
                val playerHandle = r as Interpreter
                (playerHandle.listener as VideoHost).handler!!
            }
            18 -> {
                val playerHandle = r as Interpreter
                val videoSize = s as VideoSize
                // Branches 18 to 20 each pass s to one VideoListener callback on the interpreter's
                // listener.
                val videoHost = playerHandle.listener as VideoListener
                videoHost.onVideoSizeChanged(videoSize)
            }
            19 -> {
                val playerHandle = r as Interpreter
                val videoSize = s as Exception
                val videoHost = playerHandle.listener as VideoListener
                videoHost.onError(videoSize)
            }
            20 -> {
                val playerHandle = r as Interpreter
                val videoSize = s as String
                val videoHost = playerHandle.listener as VideoListener
                videoHost.onDecoderReleased(videoSize)
            }
            21 -> {
                val playerHandle = r as EventSource
                val disposable = s as EventArgs
                val dispatcher = playerHandle as EventDispatcher<EventArgs>
                dispatcher.dispatch(disposable, Unit.INSTANCE)
            }
            22 -> {
                val playerHandle = r as SurfaceHolderWrapper
                val surfaceTexture = s as SurfaceTexture
                // The old texture and surface are captured first, because both fields are
                // overwritten before they are released.
                val oldSurfaceTexture: SurfaceTexture? = playerHandle.surfaceTexture
                val oldSurface: Surface? = playerHandle.surface

                val newSurface = Surface(surfaceTexture)
                playerHandle.surfaceTexture = surfaceTexture
                playerHandle.surface = newSurface

                // Every listener's player is moved to the new surface before the old texture and
                // surface are released. The CopyOnWriteArrayList is iterated as a snapshot, so a
                // listener added during the loop is not visited. On the first call both old values
                // are null and nothing is released.
                for (listener in playerHandle.listeners as CopyOnWriteArrayList<SurfaceListener>) {
                    listener.player.setVideoSurface(newSurface)
                }
                oldSurfaceTexture?.release()
                oldSurface?.release()
            }
            else -> {
                val callback = r as CredentialsRequest
                val disposable = s as ResultCallback<Credentials>
                val options = EmptyParameters.INSTANCE
                // Each token is read from its storage key. expires_at is read only if the key
                // exists, so a missing key yields null rather than the 0L default.
                val storage = callback.storage as CredentialsStorage
                val accessToken = storage.retrieveString("com.auth0.access_token")
                val refreshToken = storage.retrieveString("com.auth0.refresh_token")
                val idToken = storage.retrieveString("com.auth0.id_token")
                val tokenType = storage.retrieveString("com.auth0.token_type")
                val preferences: SharedPreferences = storage.preferences
                val expiresAt: Long? = if (!preferences.contains("com.auth0.expires_at")) {
                    null
                } else {
                    preferences.getLong("com.auth0.expires_at", 0L)
                }
                val scope = storage.retrieveString("com.auth0.scope")
                // Credentials count as missing when both the access and ID tokens are empty or no
                // expiry is stored. Either case reports NO_CREDENTIALS without any network call.
                if ((TextUtils.isEmpty(accessToken) && TextUtils.isEmpty(
                        idToken
                    )) || expiresAt == null
                ) {
                    disposable.onFailure(
                        CredentialsError.NO_CREDENTIALS
                    )
                } else {
                    val minTTL: Long = 0
                    // With minTTL 0 this reduces to expiresAt <= now, and a stored expiry of 0 or
                    // less never counts as expired. For example, with now at 2000, an expiresAt of
                    // 1000 is expired, while an expiresAt of 3000 is not and the stored values are
                    // returned with null tokens replaced by empty strings.
                    val hasExpired = expiresAt > 0 && expiresAt <= System.currentTimeMillis() + minTTL * 1000
                    if (!hasExpired) {
                        disposable.onSuccess(
                            Credentials(
                                idToken ?: "", accessToken ?: "", tokenType ?: "",
                                refreshToken, Date(expiresAt), scope
                            )
                        )
                    } else {
                        // An expired credential with no refresh token cannot be renewed.
                        if (refreshToken == null) {
                            disposable.onFailure(
                                CredentialsError.NO_REFRESH_TOKEN
                            )
                        } else {
                            // Actual renewal with refresh token
                            val baseClient: PasswordLoginClient = callback.client as PasswordLoginClient
                            // The form holds the account's client_id, the stored refresh_token and
                            // grant_type set to refresh_token.
                            val paramMap = ParamFactory.create()
                            val account = baseClient.account
                            paramMap.set("client_id", account.clientId as String)
                            paramMap.set("refresh_token", refreshToken)
                            paramMap.set("grant_type", "refresh_token")
                            val parameters = MapUtils.toMap(paramMap.values as LinkedHashMap<String, String>)

                            // The token URL is the account domain with the path segments oauth and
                            // token appended, in that order.
                            val domain = (account.domainUrl as ParsedUrl).url
                            val domainBuilder = HttpUrlBuilder()
                            domainBuilder.parse(null, domain)
                            val urlBuilder = domainBuilder.build().newBuilder()
                            urlBuilder.addPathSegment("oauth")
                            urlBuilder.addPathSegment("token")
                            val url = urlBuilder.build()

                            val adapter = com.auth0.android.request.internal.a_2(
                                Credentials::class.java, baseClient.gson
                            )
                            val requestFactory = baseClient.requestFactory
                            val request = requestFactory.createRequest(
                                RequestMethod.POST, url.url,
                                adapter, requestFactory.errorAdapter as ParamMap
                            )
                            request.addParameters(parameters)
                            request.addParameters(options)

                            try {
                                // execute() blocks the thread running this task until the POST
                                // completes or throws.
                                val fromRefresh = request.execute() as Credentials
                                val newExpiresAt = fromRefresh.b().time
                                // The renewed expiry is judged by the same rule as the stored one.
                                val willExpire = newExpiresAt > 0 && newExpiresAt <= System.currentTimeMillis() + minTTL * 1000

                                if (willExpire) {
                                    // The first %d is the number of seconds past expiry, as a
                                    // positive number: if newExpiresAt is 5000 ms before now and
                                    // minTTL is 0, then (-5000) / -1000 gives 5. The second %d is
                                    // always 0.
                                    val newErrorMessage =
                                        String.format(
                                            Locale.getDefault(),
                                            "The lifetime of the renewed Access Token (%d) is less than the minTTL requested (%d). Increase the 'Token Expiration' setting of your Auth0 API in the dashboard, or request a lower minTTL.",
                                            (newExpiresAt - System.currentTimeMillis() - minTTL) / -1000, 0
                                        )
                                    val exception = CredentialsError(
                                        7, newErrorMessage, null
                                    )
                                    disposable.onFailure(exception)
                                } else {
                                    // A response with an empty refresh token keeps the previous
                                    // one; the other fields come from the response in the same
                                    // constructor slots.
                                    val newRefreshToken =
                                        if (TextUtils.isEmpty(fromRefresh.d())) refreshToken else fromRefresh.d()
                                    val newCredentials = Credentials(
                                        fromRefresh.c(),
                                        fromRefresh.a(),
                                        fromRefresh.f(),
                                        newRefreshToken,
                                        fromRefresh.b(),
                                        fromRefresh.e()
                                    )
                                    // saveCredentials runs before onSuccess, so an exception from
                                    // saving keeps the success callback from firing.
                                    callback.saveCredentials(newCredentials)
                                    disposable.onSuccess(newCredentials)
                                }

                            } catch (error: RenewalException) {
                                val errorDescription = error.description
                                val errorCode = error.code
                                // Both invalid_grant cases, a deleted user with status 403 or an
                                // unknown refresh token, resolve to 4. A FailureException cause
                                // gives 34, and anything else gives 35. Only RenewalException is
                                // caught; other exceptions from execute() propagate out of run().
                                val resolved: Int =
                                    if ("invalid_grant" == errorCode && 403 == error.statusCode && "The refresh_token was generated for a user who doesn't exist anymore." == errorDescription
                                    ) {
                                        4
                                    } else if ("invalid_grant" == errorCode && "Unknown or invalid refresh token." == errorDescription
                                    ) {
                                        4
                                    } else if (error.cause is FailureException) {
                                        34
                                    } else {
                                        35
                                    }
                                disposable.onFailure(CredentialsError(resolved, error))
                            }
                        }
                    }
                }
            }
        }
    }
}
