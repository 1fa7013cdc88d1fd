/*
 * Bundles many small callbacks into one Function1: the integer kind fixed at construction selects
 * a branch in invoke. That branch casts the two captured values and the call argument to the types
 * it expects. Branches range from placing measured items and resolving a font by weight through a
 * shared cache, to device selection, forwarding hub messages, reacting to hub connection status
 * and filling analytics event properties. The lambda holds no state beyond its three fields; each
 * branch reads or mutates only the objects it was given. A kind paired with receiver or argument
 * values of other types is not rejected when the lambda is built; it fails with ClassCastException
 * the first time invoke runs.
 */
package app.dispatch

import analytics.AnalyticsTracker
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.net.nsd.NsdManager
import android.view.View
import app.dispatch.m1_2
import app.dispatch.n1_2
import app.dispatch.u0_2
import app.dispatch.v0
import app.dispatch.w0
import app.runtime.b2_2
import app.runtime.w1_2
import app.runtime.w2_2
import com.cynenix.base.model.Subscription
import com.cynenix.base.model.user.UserProfile
import com.sdk.growthbook.model.GBExperiment
import com.sdk.growthbook.model.GBExperimentResult
import com.sdk.growthbook.model.GBFeatureResult
import console.ConsoleStateRepository
import app.console6.ConsoleInfo
import devicecontrol.DeviceController
import deviceid.DeviceId
import deviceitems.DeviceItem
import deviceitems.DeviceSelectable
import devicescreen.DeviceScreenState
import dialogs.DialogHandle
import eventprops.EventPropertiesBuilder
import featureflags.ExperimentAssignment
import featureflags.Feature
import hubapi.ConnectionStatus
import hubapi.HubCallback
import hubapi.HubMessage
import hubconnection.HubConnectionManager
import hubdiscovery.HubDiscoveryService
import hubdiscovery.HubDiscoveryState
import java.util.concurrent.CancellationException
import jsonutil.JsonConverter
import kotlinx.serialization.json.JsonPrimitive
import listing.ListActions
import listing.ListComposables
import nsddiscovery.HubDiscoveryListener
import nsddiscovery.NsdDiscoveryState
import nsddiscovery.NsdHubDiscoveryService
import org.json.JSONObject
import p2.g2_2
import photo.PhotoCaptureViewModel
import playback.PlayerViewHolder

/**
 * Both constructors only store values. All type checking happens in invoke, where receiver,
 * argument and p1 are cast to whatever the selected branch needs.
 */
class DispatchLambda : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke. Values 0 through 28 have their own branch; every other value,
     * including negatives, falls through to the network-service discovery branch at the end.
     */
    @JvmField val kind: Int
    /**
     * First captured value. Its expected type depends entirely on kind; for example, it must be a
     * JSONObject for kind 28 and a HubConnectionManager for kind 22.
     */
    @JvmField val receiver: Any?
    @JvmField val argument: Any?

    constructor(kind: Int, receiver: Any?, argument: Any?) {
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Fixes kind to 16, so invoke runs the link-style branch with annotation as receiver and
     * styles as argument.
     */
    constructor(scope: i0.b2_2?, annotation: z2.e_2, styles: i0.b1_2) {
        this.kind = 16
        this.receiver = annotation
        this.argument = styles
    }

    /**
     * Builds analytics event properties in two stages: first every entry of the captured
     * JSONObject is copied into the builder's map, then fixed keys are written. Because the fixed
     * keys come second, a "session_id" or "email" key already present in the JSON is overwritten.
     * Always returns Unit.
     */
    private fun fillAnalyticsBuilder(builderArg: Any?): Any {
        val properties = receiver as JSONObject
        val analyticsEvent = argument as AnalyticsTracker
        val bundle = builderArg as EventPropertiesBuilder

        val bundleMap = bundle.properties

        // Each value is converted with JsonConverter.toJsonElement, so nested JSON values keep
        // their structure in the builder.
        for (key: String in properties.keys()) {
            val value = properties.get(key)
            bundleMap[key] = JsonConverter.toJsonElement(value)
        }

        val sessionId = analyticsEvent.sessionId
        val deviceProperties = analyticsEvent.consoleRepository
        bundleMap["session_id"] = JsonPrimitive(sessionId)
        // The email key is written even when no profile is loaded; kotlinx.serialization turns a
        // null String into a JSON null value.
        val userProfile = analyticsEvent.userSession.profile.value as UserProfile?
        bundleMap["email"] = JsonPrimitive(userProfile?.email)
        val activeSubscription: Subscription? = userProfile?.subscription
        val subscriptionId = activeSubscription?.stripeSubscriptionId
        // The subscription id key is added only when a profile, a subscription and an id are all
        // present; otherwise the key stays absent.
        if (subscriptionId != null) bundleMap["stripeSubscriptionId"] = JsonPrimitive(subscriptionId)

        val consoleState = deviceProperties as ConsoleStateRepository
        val consoleHubStatus = consoleState.activeConsole.value as ConsoleInfo?
        val line = consoleHubStatus?.consoleId
        // The console id is reported only while an active console exists and the connected flag is
        // true, so a stale console is not attached to events.
        if (line != null && consoleState.isConsoleConnected.value as Boolean) {
            bundleMap["consoleId"] = JsonPrimitive(line)
        }
        val flags = analyticsEvent.featureFlags
        val map = LinkedHashMap<String, String>()
        val references = Feature.values()
        val listOfExperiments = ArrayList<ExperimentAssignment>()
        // Asks GrowthBook about every Feature constant. A feature adds an assignment only when
        // both its experiment name and its result's variation name are non-null, so features that
        // are not in an experiment are skipped.
        for (entry in references) {
            val featureResult: GBFeatureResult = flags.growthBook.feature(entry.key)
            val experiment: GBExperiment? = featureResult.experiment
            val name = experiment?.name
            if (experiment != null && name != null) {
                val experimentResult: GBExperimentResult? = featureResult.experimentResult
                val name2 = experimentResult?.name
                if (experimentResult != null && name2 != null) {
                    listOfExperiments.add(ExperimentAssignment(name, name2))
                }
            }
        }
        // The map is keyed by experiment name. If two features report the same experiment, the
        // later Feature in values() order wins; for example, "exp" with "A" followed by "exp" with
        // "B" leaves exp mapped to B.
        for (experiment in listOfExperiments) {
            map[experiment.experimentName] = experiment.variationName
        }
        // When no assignment was found, the featureFlags key is not written at all. Otherwise the
        // map is serialized and stored as one string, so {"exp":"B"} becomes a string value rather
        // than a nested object.
        if (map.isNotEmpty()) {
            val featuresFlagsTooltip = JsonConverter.toJsonObject(map)
            bundleMap["featureFlags"] = JsonPrimitive(featuresFlagsTooltip.toString())
        }
        return Unit
    }

    /**
     * Most branches return Unit. Kinds 3, 8, 15 and 26 return a new m1_2 built from the captured
     * values; kind 6 returns a font result; kind 9 returns an e0.v0; kind 27 returns a new k8.z_2.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // The same two positions, node.E and node.F passed through placementScope.q0, are used
            // on both paths; only the placement call changes with node.G.
            0 -> {
                val node = receiver as u0_2
                val placeable = argument as m2.a1_2
                val placementScope = p1 as m2.z0
                if (node.G) {
                    m2.z0.l(placementScope, placeable, placementScope.q0(node.E), placementScope.q0(node.F))
                } else {
                    placementScope.g(placeable, placementScope.q0(node.E), placementScope.q0(node.F), 0.0f)
                }
                return Unit
            }
            1 -> {
                val node = receiver as v0
                val placeable = argument as m2.a1_2
                val placementScope = p1 as m2.z0
                // The result's field a packs two Ints into one Long. The upper 32 bits give the
                // first value and the lower 32 bits the second; for example, 0x0000000AFFFFFFFE
                // unpacks to 10 and -2, because toInt keeps the low word's sign.
                val offset = (node.E.invoke(placementScope) as m3.j).a
                if (node.F) {
                    m2.z0.m(placementScope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                } else {
                    m2.z0.n(placementScope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12)
                }
                return Unit
            }
            // Mirrors kind 0 for a w0 node, with node.I choosing between the two placement calls.
            2 -> {
                val node = receiver as w0
                val placeable = argument as m2.a1_2
                val placementScope = p1 as m2.z0
                if (node.I) {
                    m2.z0.l(placementScope, placeable, placementScope.q0(node.E), placementScope.q0(node.F))
                } else {
                    placementScope.g(placeable, placementScope.q0(node.E), placementScope.q0(node.F), 0.0f)
                }
                return Unit
            }
            // holder.s counts how many callers have attached to this view through the holder.
            3 -> {
                val holder = receiver as n1_2
                val view = argument as View
                val listener = holder.t
                // Only the first user of the holder registers the insets listeners on the view
                if (holder.s == 0) {
                    m4.j0_2.l(view, listener)
                    // requestApplyInsets is called only when the view is already attached;
                    // otherwise the attach-state listener added next receives the later attach.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    m4.r0_2.o(view, listener)
                }
                // The count goes up on every call, including the first. A second call therefore
                // sees 1 and skips registering the listeners again.
                holder.s++
                return m1_2(0, holder, view)
            }
            // composition.A always receives p1 first. The optional onValue callback runs after it
            // and is skipped when null.
            4 -> {
                val composition = receiver as c1.z_2
                val onValue = argument as r.i0_2?
                composition.A(p1)
                if (onValue != null) {
                    onValue.a(p1)
                }
                return Unit
            }
            5 -> {
                // Runs under the lock recomposer.b, so the stored cause and the ShutDown state are
                // published together.
                val recomposer = receiver as b2_2
                val cause = argument as Throwable?
                val jobCause = p1 as Throwable?
                synchronized(recomposer.b) {
                    // The job's own failure is attached to cause as suppressed only when both
                    // exist and it is not a cancellation. Plain cancellation therefore adds
                    // nothing. recomposer.d is set to cause even when cause is null.
                    if (cause != null && jobCause != null && jobCause !is CancellationException) {
                        cause.addSuppressed(jobCause)
                    }
                    recomposer.d = cause
                    recomposer.t.l(null, w1_2.ShutDown)
                }
                return Unit
            }
            // Resolves a typeface for request. Families of type d3.m_2 are matched against their
            // font list by weight; any other family leaves result null and goes to the platform
            // fallback further down.
            6 -> {
                val resolver = receiver as d3.k
                val request = argument as d3.a0_2
                val onAsyncCompletion = p1 as (Any?) -> Any?
                val fontListAdapter = resolver.d
                val fontLoader = resolver.a
                val createDefault = resolver.f
                val family = request.a
                var result: Any?
                if (family !is d3.m_2) {
                    result = null
                } else {
                    var fonts: List<*> = family.r
                    val weight = request.b
                    val style = request.c
                    var matched = ArrayList<Any?>(fonts.size)
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        // An exact match needs the font's weight to equal the requested weight and
                        // the requested style to be 0.
                        if ((font as d3.a_2).b == weight && style == 0) {
                            matched.add(font)
                        }
                    }
                    // No exact match: pick the closest available weight
                    if (matched.isEmpty()) {
                        // Collects the candidates to search. When none are collected, the full
                        // font list is searched instead.
                        val sameStyle = ArrayList<Any?>(fonts.size)
                        for (i in 0 until fonts.size) {
                            val font = fonts[i]
                            if (style == 0) {
                                sameStyle.add(font)
                            }
                        }
                        if (sameStyle.isNotEmpty()) {
                            fonts = sameStyle
                        }
                        val target = weight.q
                        // Requested weights below FontWeight.r prefer the nearest lighter weight,
                        // falling back to the nearest heavier one.
                        if (weight.a(androidx.compose.ui.text.font.FontWeight.r) < 0) {
                            var lower: androidx.compose.ui.text.font.FontWeight? = null
                            var higher: androidx.compose.ui.text.font.FontWeight? = null
                            for (i in 0 until fonts.size) {
                                val candidate = (fonts[i] as d3.a_2).b
                                val candidateWeight = candidate.q
                                // Over all candidates, lower keeps the heaviest weight below the
                                // target and higher the lightest weight above it. A weight equal
                                // to the target sets both and ends the loop. For target 300 and
                                // weights 100, 400, 700, lower ends at 100 and higher at 400.
                                if (candidateWeight < target) {
                                    if (lower == null || candidateWeight > lower.q) {
                                        lower = candidate
                                    }
                                } else {
                                    if (candidateWeight <= target) {
                                        lower = candidate
                                        higher = lower
                                        break
                                    }
                                    if (higher == null || candidateWeight < higher.q) {
                                        higher = candidate
                                    }
                                }
                            }
                            // In this branch the lighter weight wins, and the heavier one is used
                            // only when nothing lighter exists. For target 300 with weights 400
                            // and 700, lower stays null and becomes 400.
                            if (lower == null) {
                                lower = higher
                            }
                            // Every font whose weight equals the chosen one is kept, so several
                            // fonts of that weight can match. Only matched[0] is loaded below.
                            matched = ArrayList(fonts.size)
                            for (i in 0 until fonts.size) {
                                val font = fonts[i]
                                if ((font as d3.a_2).b == lower) {
                                    matched.add(font)
                                }
                            }
                        } else {
                            val mediumWeight = androidx.compose.ui.text.font.FontWeight.s
                            // Requested weights above FontWeight.s prefer the nearest heavier weight
                            // (higher wins below), falling back to the nearest lighter one.
                            if (weight.a(mediumWeight) > 0) {
                                var lower: androidx.compose.ui.text.font.FontWeight? = null
                                var higher: androidx.compose.ui.text.font.FontWeight? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = (fonts[i] as d3.a_2).b
                                    val candidateWeight = candidate.q
                                    // Same search as the light branch; the only difference is
                                    // which side wins at the end.
                                    if (candidateWeight < target) {
                                        if (lower == null || candidateWeight > lower.q) {
                                            lower = candidate
                                        }
                                    } else {
                                        if (candidateWeight <= target) {
                                            lower = candidate
                                            higher = lower
                                            break
                                        }
                                        if (higher == null || candidateWeight < higher.q) {
                                            higher = candidate
                                        }
                                    }
                                }
                                // The heavier weight replaces lower whenever one exists. For
                                // target 800 with weights 400 and 700, higher stays null and 700
                                // is kept.
                                if (higher != null) {
                                    lower = higher
                                }
                                matched = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if ((font as d3.a_2).b == lower) {
                                        matched.add(font)
                                    }
                                }
                            } else {
                                // In the middle range, only weights up to FontWeight.s are searched
                                // first, preferring the nearest heavier; weights at or above it
                                // are tried only if that finds nothing.
                                var lower: androidx.compose.ui.text.font.FontWeight? = null
                                var higher: androidx.compose.ui.text.font.FontWeight? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = (fonts[i] as d3.a_2).b
                                    // Only candidates no heavier than FontWeight.s take part in
                                    // this first pass. For weights 300 and 600 with s above 300
                                    // and below 600, only 300 is considered.
                                    if (candidate.q <= mediumWeight.q) {
                                        val candidateWeight = candidate.q
                                        if (candidateWeight < target) {
                                            if (lower == null || candidateWeight > lower.q) {
                                                lower = candidate
                                            }
                                        } else {
                                            if (candidateWeight <= target) {
                                                lower = candidate
                                                higher = lower
                                                break
                                            }
                                            if (higher == null || candidateWeight < higher.q) {
                                                higher = candidate
                                            }
                                        }
                                    }
                                }
                                if (higher != null) {
                                    lower = higher
                                }
                                matched = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if ((font as d3.a_2).b == lower) {
                                        matched.add(font)
                                    }
                                }
                                // The second pass runs only when the first found nothing. It
                                // considers weights at or above FontWeight.s and again prefers the
                                // nearest heavier one.
                                if (matched.isEmpty()) {
                                    val minWeight = androidx.compose.ui.text.font.FontWeight.s
                                    var lowerAbove: androidx.compose.ui.text.font.FontWeight? = null
                                    var higherAbove: androidx.compose.ui.text.font.FontWeight? = null
                                    for (i in 0 until fonts.size) {
                                        val candidate = (fonts[i] as d3.a_2).b
                                        if (minWeight == null || candidate.q >= minWeight.q) {
                                            val candidateWeight = candidate.q
                                            if (candidateWeight < target) {
                                                if (lowerAbove == null || candidateWeight > lowerAbove.q) {
                                                    lowerAbove = candidate
                                                }
                                            } else {
                                                if (candidateWeight <= target) {
                                                    lowerAbove = candidate
                                                    higherAbove = lowerAbove
                                                    break
                                                }
                                                if (higherAbove == null || candidateWeight < higherAbove.q) {
                                                    higherAbove = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (higherAbove != null) {
                                        lowerAbove = higherAbove
                                    }
                                    matched = ArrayList(fonts.size)
                                    for (i in 0 until fonts.size) {
                                        val font = fonts[i]
                                        if ((font as d3.a_2).b == lowerAbove) {
                                            matched.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The cache is keyed by d3.f_2(font). Under lock cache.t, r_3 is checked first
                    // and then s.
                    val cache = fontListAdapter.a
                    val resolved: Pair<List<*>?, Any?>
                    if (matched.size > 0) {
                        val font = matched[0] as d3.a_2
                        val cached = synchronized(cache.t as f30.a_2) {
                            val key = d3.f_2(font)
                            ((cache.r_3 as r.s_2).get(key) ?: (cache.s as r.h0_2).g(key)) as d3.e_2?
                        }
                        val loaded: Any?
                        if (cached != null) {
                            loaded = cached.a
                        } else {
                            var fresh: Any?
                            try {
                                if (font is d3.a_2) {
                                    val context: Context = fontLoader.q
                                    val androidFont: d3.a_2? = if (font is d3.a_2) font else null
                                    if (androidFont != null) {
                                        // The font object itself also remembers one load attempt:
                                        // d is computed only while c is false and d is null.
                                        // Setting c afterwards stops a null result from being
                                        // loaded again on this font.
                                        if (!androidFont.c && androidFont.d == null) {
                                            androidFont.d = androidFont.a(context)
                                        }
                                        androidFont.c = true
                                        fresh = androidFont.d
                                    } else {
                                        fresh = null
                                    }
                                } else {
                                    fresh = null
                                }
                            } catch (e: Exception) {
                                fresh = createDefault.invoke(request)
                            }
                            val key = d3.f_2(font)
                            synchronized(cache.t as f30.a_2) {
                                // A null outcome is recorded in s with a null wrapper, and a
                                // non-null one goes into r_3. Later lookups at the cache check
                                // above therefore see both outcomes.
                                if (fresh == null) {
                                    (cache.s as r.h0_2).m(key, d3.e_2(null))
                                } else {
                                    (cache.r_3 as r.s_2).put(key, d3.e_2(fresh))
                                }
                            }
                            loaded = fresh
                        }
                        // The typeface falls back to the default when the load produced null. It
                        // is then passed to u20.d_2.L with request.d, the requested weight and the
                        // requested style.
                        val typeface = loaded ?: createDefault.invoke(request)
                        val styled = u20.d_2.L(request.d, typeface, font, request.b, request.c)
                        resolved = Pair<List<*>?, Any?>(null, styled)
                    } else {
                        val typeface = createDefault.invoke(request)
                        resolved = Pair<List<*>?, Any?>(null, typeface)
                    }
                    val pending = resolved.first
                    val value = resolved.second
                    // With no pending list, the value is wrapped directly as d3.c0_2(value, true).
                    if (pending == null) {
                        result = d3.c0_2(value, true)
                    } else {
                        // A pending list leads to launching d3.d_2 on fontListAdapter.b with
                        // UNDISPATCHED start, with onAsyncCompletion passed in. The result
                        // returned is d3.b0_2 wrapping that work.
                        val asyncCache = fontListAdapter.a
                        val deferred = d3.d_2(pending, value, request, asyncCache, onAsyncCompletion, fontLoader)
                        p00.d0_2.y(fontListAdapter.b, null, p00.c0_2.UNDISPATCHED, a1.c_2(deferred, null, 9), 1)
                        result = d3.b0_2(deferred)
                    }
                }
                // Reached when the family was not a d3.m_2. Only a null family or a d3.g_2 family
                // gets a platform typeface for the requested weight and style; any other family
                // type throws IllegalStateException.
                if (result == null) {
                    val platformAdapter = resolver.e
                    val requestedFamily = request.a
                    val platformResult: d3.c0_2?
                    if (requestedFamily != null && requestedFamily !is d3.g_2) {
                        platformResult = null
                    } else {
                        val typeface: Typeface = (platformAdapter.r as d3.z_2).g(request.b, request.c)
                        platformResult = d3.c0_2(typeface, true)
                    }
                    if (platformResult == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = platformResult
                }
                return result
            }
            // Under lock r_3, the result is stored under its request when typefaceResult.b() is
            // true. Otherwise any entry for that request is removed, so the next lookup for it
            // does not find an entry.
            7 -> {
                val cache = receiver as a6.c_2
                val request = argument as d3.a0_2
                val typefaceResult = p1 as d3.d0_2
                synchronized(cache.r_3 as f30.a_2) {
                    if (typefaceResult.b()) {
                        (cache.s as r.s_2).put(request, typefaceResult)
                    } else {
                        (cache.s as r.s_2).remove(request)
                    }
                }
                return Unit
            }
            // holder.s.i(key) runs before the m1_2 is built, so the key is already registered when
            // the caller receives the returned object.
            8 -> {
                val holder = receiver as e0.v0
                val key = argument
                holder.s.i(key)
                return m1_2(1, holder, key)
            }
            // The restored map comes from p1 and is placed between the two captured values in the
            // e0.v0 constructor.
            9 -> {
                val stateHolder = receiver as l1.f_2
                val registryKey = argument as l1.c_2
                val restored = p1 as Map<*, *>
                return e0.v0(stateHolder, restored, registryKey)
            }
            // keyboardController.a() runs only when a controller was captured, and always before
            // onAction. onAction runs in both cases.
            10 -> {
                val keyboardController = receiver as g2_2?
                val onAction = argument as () -> Any?
                if (keyboardController != null) {
                    (keyboardController as p2.m1_2).a()
                }
                onAction.invoke()
                return Unit
            }
            // Asks text.b for items in the empty range from offset to offset. The click fires only
            // when there is at least one and the first is non-null; for offset 5 the query is b(5,
            // 5).
            11 -> {
                val text = receiver as z2.g_2
                val onClick = argument as () -> Any?
                val offset = p1 as Int
                if (text.b(offset, offset).firstOrNull() as z2.e_2? != null) {
                    onClick.invoke()
                }
                return Unit
            }
            // Both references are replaced on every call. The view comes from p1 and the player
            // from the captured argument.
            12 -> {
                val holder = receiver as PlayerViewHolder
                val player = argument as s5.n0_2
                val playerView = p1 as i8.c0_2
                holder.playerView = playerView
                holder.player = player
                return Unit
            }
            // p1 reports whether capture succeeded. On success the URI held in pendingUri is
            // published and hasNewImage set, but only if the URI is non-null; onImageCaptured
            // still runs when it is null. onCaptureFinished runs last in every case.
            13 -> {
                val controller = receiver as PhotoCaptureViewModel
                val pendingUri: w2_2 = argument as c1.b1_2
                if (p1 as Boolean) {
                    val uri = pendingUri.value as Uri?
                    if (uri != null) {
                        controller.capturedImageUri.l(null, uri)
                        controller.hasNewImage = true
                    }
                    controller.onImageCaptured()
                }
                controller.onCaptureFinished()
                return Unit
            }
            // When i0.w0.n returns null nothing is placed. Otherwise each placeable is placed at
            // its provider's packed offset, or at 0L when it has no provider.
            14 -> {
                val measurables = receiver as List<*>
                val textScope = argument as i0.c1_2
                val placementScope = p1 as m2.z0
                val placements = i0.w0.n(measurables, textScope.b as () -> Any?)
                if (placements != null) {
                    val count = placements.size
                    for (i in 0 until count) {
                        val pair = placements[i] as Pair<*, *>
                        val placeable = pair.first as m2.a1_2
                        val offsetProvider = pair.second as (() -> Any?)?
                        m2.z0.k(placementScope, placeable, if (offsetProvider != null) (offsetProvider.invoke() as m3.j).a else 0L)
                    }
                }
                return Unit
            }
            // Ignores p1 and only packages the captured state and interaction into m1_2 with tag
            // 2.
            15 -> {
                val state = receiver as c1.b1_2
                val interaction = argument as z.i_2
                return m1_2(2, state, interaction)
            }
            // The style is merged in steps: link.a()?.a, then b when bit 1 of flags.h() is set,
            // then c for bit 2, then d for bit 4. Each step merges through c(), and an unset bit
            // contributes null. With h() equal to 5, b and d take part but c does not.
            16 -> {
                val annotation = receiver as z2.e_2
                val flags = (argument as i0.b1_2).b
                val builder = p1 as i0.g1_2
                val link = annotation.a as z2.n_2
                val linkStyles = link.a()
                val baseStyle: z2.f0_2? = linkStyles?.a
                var focusedStyle: z2.f0_2? = if ((1 and flags.h()) != 0) link.a()?.b else null
                if (baseStyle != null) {
                    focusedStyle = baseStyle.c(focusedStyle)
                }
                var hoveredStyle: z2.f0_2? = if ((flags.h() and 2) != 0) link.a()?.c else null
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.c(hoveredStyle)
                }
                val pressedStyle: z2.f0_2? = if ((flags.h() and 4) != 0) link.a()?.d else null
                // Pressed style alone is used when no earlier style exists, so a null base with
                // only bit 4 set still yields d.
                val mergedStyle = if (hoveredStyle != null) hoveredStyle.c(pressedStyle) else pressedStyle
                val ref = kotlin.jvm.internal.z_2()
                val text = builder.a
                val transform = ed.i_2(ref, annotation, mergedStyle, 9)
                val rangesBuilder = z2.d_2(text)
                val ranges = rangesBuilder.s
                val size = ranges.size
                for (i in 0 until size) {
                    // Each range is converted with a(Int.MIN_VALUE), rewritten by transform, and
                    // stored back as a new z2.c_2 from the transformed fields. builder.b then
                    // takes the rebuilt result.
                    val updated = transform.invoke((ranges[i] as z2.c_2).a(Int.MIN_VALUE)) as z2.e_2
                    ranges.set(i, z2.c_2(updated.b, updated.c, updated.a, updated.d))
                }
                builder.b = rangesBuilder.g()
                return Unit
            }
            // An outline is built only when the current layout was produced for textScope.b. If
            // the layout's text differs, path stays null and target is left untouched.
            17 -> {
                val textScope = receiver as i0.b2_2
                val range = argument as z2.e_2
                val target = p1 as w1.m0_2
                val text = textScope.b
                val layoutState = textScope.a
                val layout = layoutState.value as z2.k0_2?
                val layoutText = layout?.a?.a
                var path: w1.i_2? = null
                if (text == layoutText) {
                    val currentLayout = layoutState.value as z2.k0_2?
                    if (currentLayout != null) {
                        val multiParagraph = currentLayout.b
                        val clipped = i0.b2_2.c(range, currentLayout)
                        if (clipped != null) {
                            val end = clipped.c
                            val start = clipped.b
                            path = currentLayout.h(start, end)
                            val startBox = currentLayout.b(start)
                            val lastIndex = end - 1
                            val endBox = currentLayout.b(lastIndex)
                            // When the range's first and last characters give the same
                            // multiParagraph.d value, left is the smaller of the two boxes' a.
                            // Otherwise it is 0.
                            val left = if (multiParagraph.d(start) == multiParagraph.d(lastIndex)) Math.min(endBox.a, startBox.a) else 0.0f
                            val top = startBox.b
                            // Move the path so that it starts at the link's top-left corner
                            path.m(((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)) xor 0x8000000080000000UL.toLong())
                        }
                    }
                }
                // target.d(true) is called only together with a new outline.
                val outline = if (path != null) i0.a2_2(path) else null
                if (outline != null) {
                    target.k(outline)
                    target.d(true)
                }
                return Unit
            }
            // Both lists may be null. Fixed-offset placeables are placed first, then inline
            // contents, whose offsets come from providers or default to 0L.
            18 -> {
                val placeables = receiver as List<*>?
                val inlineContents = argument as List<*>?
                val placementScope = p1 as m2.z0
                if (placeables != null) {
                    val size = placeables.size
                    for (i in 0 until size) {
                        val pair = placeables[i] as Pair<*, *>
                        m2.z0.k(placementScope, pair.first as m2.a1_2, (pair.second as m3.j).a)
                    }
                }
                if (inlineContents != null) {
                    val size = inlineContents.size
                    for (i in 0 until size) {
                        val pair = inlineContents[i] as Pair<*, *>
                        val placeable = pair.first as m2.a1_2
                        val offsetProvider = pair.second as (() -> Any?)?
                        m2.z0.k(placementScope, placeable, if (offsetProvider != null) (offsetProvider.invoke() as m3.j).a else 0L)
                    }
                }
                return Unit
            }
            // Registers one entry per item. Keys and content types are derived from the same list,
            // and each entry's content also captures onItemClick.
            19 -> {
                val items = receiver as List<*>
                val onItemClick = argument as (Any?) -> Any?
                val listScope = p1 as d0.g_2
                val keyProvider = i0.n1_2(9)
                val count = items.size
                val keys = bz.a_2(6, keyProvider, items)
                val contentTypes = ed.l_2(items, 5)
                val itemContent = ed.m_2(3, items, onItemClick)
                listScope.c(count, keys, contentTypes, k1.c_2(itemContent, true, 802480018))
                return Unit
            }
            // Only the first device with a matching id is selected, so duplicates after it are
            // ignored. No match means nothing happens.
            20 -> {
                val devices = receiver as List<*>
                val deviceId = argument as DeviceId
                var match: Any? = null
                for (device in devices) {
                    if ((device as DeviceItem).deviceId() == deviceId) {
                        match = device
                        break
                    }
                }
                val selectable: DeviceSelectable? = match as DeviceItem?
                if (selectable != null) {
                    selectable.onSelected(deviceId)
                }
                return Unit
            }
            21 -> {
                val screen = receiver as DeviceScreenState
                val deviceId = argument as DeviceId
                val dialog = p1 as DialogHandle
                // The dialog is dismissed before the availability check, so it closes even when
                // the controller cannot select the device.
                dialog.dismiss()
                if ((screen.controller as DeviceController).isAvailable()) {
                    (screen.controller as DeviceController).selectDevice(deviceId)
                }
                return Unit
            }
            // Each message starts a coroutine in the connection's scope with message, connection
            // and callback. invoke returns without waiting for it.
            22 -> {
                val connection = receiver as HubConnectionManager
                val callback = argument as HubCallback
                val message = p1 as HubMessage
                p00.d0_2.y(connection.scope as p00.b0_2, null, null, a1.i_2(message, connection, callback, null, 12), 3)
                return Unit
            }
            // Clears options.e and options.f on every call. Pop-up settings are added only for
            // j8.w_2 destinations.
            23 -> {
                val destination = receiver as j8.v_2
                val navController = (argument as j8.z_2).b
                val optionsBuilder = p1 as j8.d0_2
                val options = optionsBuilder.a
                options.e = 0
                options.f = 0
                if (destination is j8.w_2) {
                    // Pop up to the graph's start destination unless the destination is already in the current hierarchy
                    val hierarchy = a.a_2.M(destination).iterator()
                    while (true) {
                        if (!hierarchy.hasNext()) {
                            // Reached only when no node in the destination's hierarchy equals the
                            // current entry's s. The target comes from the last element that
                            // i0.n1_2(21) lets through from navController.h().
                            optionsBuilder.d = (k00.k.k0(k00.k.i0(navController.h(), i0.n1_2(21))) as j8.v_2).r.a
                            optionsBuilder.f = false
                            val popUpTo = j8.n0_2()
                            popUpTo.b = true
                            // f is first cleared and then overwritten from the fresh j8.n0_2, and
                            // g takes the true set on popUpTo.b.
                            optionsBuilder.f = popUpTo.a
                            optionsBuilder.g = popUpTo.b
                            break
                        }
                        val node = hierarchy.next() as j8.v_2
                        val current = navController.g()
                        if (node == current?.s) {
                            break
                        }
                    }
                }
                return Unit
            }
            // Adds pagingItems.c() item entries. An extra entry is appended only when d().c is an
            // o8.s_2 (loading item) or an o8.r_2 (content from af.j); any other value adds
            // nothing.
            24 -> {
                val pagingItems = receiver as p8.b_2
                val actions = argument as ListActions
                val listScope = p1 as d0.g_2
                val count = pagingItems.c()
                val itemContent = ae.g_2(2, pagingItems, actions)
                d0.g_2.d(listScope, count, null, k1.c_2(itemContent, true, -971878278), 6)
                if (pagingItems.d().c is o8.s_2) {
                    d0.g_2.b(listScope, ListComposables.loadingItem)
                } else if (pagingItems.d().c is o8.r_2) {
                    val errorContent = af.j(pagingItems, 1)
                    d0.g_2.b(listScope, k1.c_2(errorContent, true, 1063441311))
                }
                return Unit
            }
            // Branches on ConnectionStatus ordinals, so reordering that enum changes behavior.
            // Ordinal 3 records the hub name and stops scanning unless keepScanning. Ordinal 4
            // clears hubs, emits an empty list and restarts scanning while enabled. Every status
            // republishes discoveryState afterwards.
            25 -> {
                val discovery = receiver as HubDiscoveryService
                val serviceName = argument as String
                val status = p1 as ConnectionStatus
                val ordinal = status.ordinal
                if (ordinal != 3) {
                    if (ordinal == 4 && discovery.isEnabled) {
                        discovery.discoveredHubs.clear()
                        discovery.hubsFlow.l(null, emptyList<Any?>())
                        discovery.scanner.startScan()
                    }
                } else {
                    discovery.connectedHubName = serviceName
                    if (discovery.isEnabled && !discovery.keepScanning) {
                        discovery.scanner.stopScan()
                    }
                }
                // Runs for every status, including those with no branch, so observers always
                // receive the current discoveryState.
                val holder = discovery.stateHolder
                val state = discovery.discoveryState
                holder.s = state
                (holder.r as s00.d1_2).c(state as HubDiscoveryState)
                return Unit
            }
            26 -> {
                val state = receiver as w2_2
                val entry = argument as k8.i_2
                return m1_2(5, state, entry)
            }
            // Moves the shared observer from the previous lifecycle owner to the new one. The same
            // owner causes no change, and a missing previous owner or lifecycle just skips
            // removal.
            27 -> {
                val navController = receiver as j8.z_2
                val owner = argument as androidx.lifecycle.v_2
                val impl = navController.b
                val observer = impl.s
                if (owner != impl.o) {
                    val previousOwner = impl.o
                    if (previousOwner != null) {
                        val lifecycle = previousOwner.lifecycle
                        if (lifecycle != null) {
                            lifecycle.c(observer)
                        }
                    }
                    impl.o = owner
                    owner.lifecycle.a(observer)
                }
                // A new k8.z_2 is returned whether or not the owner changed.
                return k8.z_2()
            }
            28 -> return fillAnalyticsBuilder(p1)
            else -> {
                // Same flow as kind 25 for the network-service browser. A restart additionally
                // requires that pairing is not in progress, and discoverServices is called only
                // when the browser is not already discovering, so discovery is not started twice.
                val discovery = receiver as NsdHubDiscoveryService
                val serviceName = argument as String
                val status = p1 as ConnectionStatus
                val ordinal = status.ordinal
                if (ordinal != 3) {
                    if (ordinal == 4 && discovery.isEnabled && !(discovery.pairing.isPairing.value as Boolean)) {
                        discovery.discoveredHubs.clear()
                        discovery.hubsFlow.l(null, emptyList<Any?>())
                        val browser = discovery.browser
                        if (!browser.isDiscovering) {
                            (browser.nsdManager as NsdManager).discoverServices(
                                "_cynenix._tcp.",
                                NsdManager.PROTOCOL_DNS_SD,
                                browser.discoveryListener as HubDiscoveryListener
                            )
                        }
                    }
                } else {
                    // The hub name is recorded even when discovery is disabled; stopping discovery
                    // depends on isEnabled and keepScanning.
                    discovery.connectedHubName = serviceName
                    if (discovery.isEnabled && !discovery.keepScanning) {
                        discovery.browser.stopDiscovery()
                    }
                }
                // As in kind 25, the state is republished for every status after the branches
                // above.
                val holder = discovery.stateHolder
                val state = discovery.discoveryState
                holder.s = state
                (holder.r as s00.d1_2).c(state as NsdDiscoveryState)
                return Unit
            }
        }
    }
}
