/*
 * Runs one of thirty suspend behaviours, chosen by caseId, using two captured values and the
 * argument passed to invoke. Each branch casts firstArg, secondArg or p1 to the types it needs. It
 * then calls into flows, event buses, a view model, a session client, a download helper or a
 * banner controller. Most branches return Unit, but a few return the result of a nested call or
 * collection. Cases 3 and 6 hand their final steps to finishCase3 and finishCase6, and case 25
 * repeatedly invokes another instance of this class. A caseId paired with values of the wrong
 * types fails only when invoke runs, as a cast exception.
 */
package app.util4

import alerts.Alert
import alerts.AlertCenter

import android.net.Uri

import androidx.fragment.app.i0_2
import androidx.lifecycle.viewModelScope

import banner.BannerAnimator
import banner.BannerController

import bus.EventHub

import app.runtime.b1_2
import app.runtime.k1_2
import app.runtime.n1_2

import callbacks.PrepareCallback

import catalog.ContentItem
import catalog.ContentSummary

import com.cynenix.base.model.DownloadInfo

import commands.Command
import commands.CommandBus

import detail.DetailLoadTask
import detail.DetailViewModel

import device.DeviceRegistry

import deviceinfo.DeviceIdUpdater

import io.ktor.utils.io.j0_2
import io.ktor.utils.io.m_2
import io.ktor.utils.io.t0_2
import io.ktor.utils.io.u0_2

import java.util.Collections
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

import listeners.HubListener
import listeners.HubListenerCollector

import lu.f0_2

import mp.g0_2
import mp.w0

import prefs.PrefsJson
import prefs.PrefsStorage

import registration.DeviceRegisterTask

import relay.StateRelay

import app.ui.util.c0_2
import app.ui.util.z_2

import session.SessionController
import session.SessionEvent
import session.SessionRequest
import session.SessionResponse

import sync.HubSubscriber
import sync.HubSubscriberCollector

import timeout.AwaitRegistrationTask

import tracking.EventTracker

import u.a2_2
import u.u1_2

import u0.b2_2
import u0.x2_2
import u0.z3_2

import ui.DownloadStarted
import ui.UiEvent

import updates.StateUpdate

import w4.y_2

import y.c2_2

/**
 * firstArg may be null and is only read by branches that need it. Any caseId outside 0 to 28
 * reaches the else branch, which drives a banner.
 */
class MultiCaseSuspendLambda(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val caseId: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves firstArg null, so it only suits branches that read secondArg or p1 alone, such as 0,
     * 1, 3, 6, 9, 12, 17, 22, 24 and 25. A branch that casts firstArg to a non-null type throws on
     * the null.
     */
    constructor(secondArg: Any?, caseId: Int) : this(null, secondArg, caseId)

    /**
     * Fixes caseId at 23, so invoke calls block with source.b and returns the block's result.
     */
    constructor(block: suspend (Any?) -> Any?, source: w4.c_2) : this(block, source, 23)

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override suspend fun invoke(p1: Any?): Any? {
        return when (this.caseId) {
            // p1 must be a FlowCollector; the operator collects its own flow into it.
            0 -> {
                val actual = p1 as FlowCollector<Any?>
                val testAssertions = secondArg as ChannelFlowOperator<Any?, Any?>
                testAssertions.flowCollect(actual)
                Unit
            }

            // Emits the invocation argument itself into the captured collector and suspends for as
            // long as emit does.
            1 -> {
                val actual = p1
                val collector = secondArg as FlowCollector<Any?>
                collector.emit(actual)
                Unit
            }

            // The collect call is the branch's result, so invoke stays suspended for as long as
            // the hub's events flow keeps emitting.
            2 -> {
                val companionObject = firstArg as EventHub
                val typeCompanionObject = secondArg as HubSubscriber
                companionObject.events.collect(HubSubscriberCollector(typeCompanionObject, 1))
            }

            3 -> {
                val typePropertyDescriptor = secondArg as DeviceRegistry
                val uuid = UUID.randomUUID().toString()
                // The id is held in an ObjectRef that both AwaitRegistrationTask and finishCase3
                // share, so the value stored is whatever the ref holds after the timed wait.
                val typeDeclarationDescriptor = Ref.ObjectRef<String>()
                typeDeclarationDescriptor.element = uuid

                val deferred = p00.d0_2.f(
                    p00.d0_2.c(p00.d0_2.e()),
                    null,
                    DeviceRegisterTask(typePropertyDescriptor, uuid, 7),
                    3
                )

                // the registration gets at most two seconds before the id is stored
                val duration = AwaitRegistrationTask(typeDeclarationDescriptor, deferred, 16)
                p00.d0_2.J(2000L, duration)

                // Runs only after J returns, so the device map and storage are updated after the
                // registration wait.
                finishCase3(typePropertyDescriptor, typeDeclarationDescriptor)
            }

            4 -> {
                val p0Value = secondArg as lu.v_2
                try {
                    // fails when no asset loader was given; nothing is loaded here
                    val atomicLong = firstArg as ut.a_2
                } catch (cancellationException: CancellationException) {
                    // Rethrowing keeps coroutine cancellation working; otherwise the Throwable
                    // catch below would swallow it and log it as a load failure.
                    throw cancellationException
                } catch (exception: Throwable) {
                    val stringBuilder = "Image asset failed to load: " + p0Value.d
                    val charArray = "⛔ [FENTEVIA] " + stringBuilder
                    System.out.println(charArray)
                    exception.printStackTrace()
                }
                Unit
            }

            5 -> {
                val functionReference = firstArg as f0_2
                try {
                    val byteString: d3.a_2? = functionReference.i
                    if (byteString == null) {
                        // the font manager is resolved but yields no font
                        val labelName = functionReference.j.value as ut.c_2
                    }
                    functionReference.i = byteString
                    // With no value the branch returns null. Otherwise T receives a and b, each
                    // paired with the same value, and its result becomes the branch's result. The
                    // catch below also yields null.
                    if (byteString == null) return null
                    u20.l_2.T(
                        arrayOf(
                            Pair(functionReference.a, byteString),
                            Pair(functionReference.b, byteString)
                        )
                    )
                } catch (cancellationException: CancellationException) {
                    throw cancellationException
                } catch (exception: Throwable) {
                    val stringBuilder = "Font asset failed to load: " + functionReference.a + " - " + functionReference.b
                    val charArray = "⛔ [FENTEVIA] " + stringBuilder
                    System.out.println(charArray)
                    exception.printStackTrace()
                    null
                }
            }

            6 -> {
                val byteReadChannel = p1 as u0_2
                val request = (secondArg as Ref.ObjectRef<*>).element as tv.a_2
                // When the check on request.b fails, its a receives an i0_2 carrying the message,
                // but the body is still read and written below.
                if (!(request.b.value as t0_2).b.S()) {
                    (request.b.value as t0_2).a.a(i0_2("Save body abandoned"))
                }
                val body = request.a as p00.r_2
                val readBuffer = body.t()
                // The bytes from body.t() are written to p1's channel by finishCase6.
                finishCase6(byteReadChannel, readBuffer as ByteArray)
            }

            7 -> {
                val interfaceDescriptor = firstArg as x2_2
                val typeDeclarationDescriptor = secondArg as b2_2
                // All four fields are copied before b() is called, so b() sees the full set of
                // values from the source.
                interfaceDescriptor.a = typeDeclarationDescriptor.a
                interfaceDescriptor.b = typeDeclarationDescriptor.b
                interfaceDescriptor.c = typeDeclarationDescriptor.c
                interfaceDescriptor.d = typeDeclarationDescriptor.d
                // Called after the assignments; calling it earlier would run it against the old
                // field values.
                interfaceDescriptor.b()
                Unit
            }

            8 -> {
                val u0Value = firstArg as x2_2
                val h = secondArg as z.h_2
                u0Value.a(h)
                Unit
            }

            9 -> {
                val typePropertyDescriptor = p1 as i2.x_2
                val typeDeclarationDescriptor = secondArg as Function0<*>
                // The Function0 is wrapped in z3_2 with the tag 0 before it is handed to d
                // together with p1.
                val z3 = z3_2(0, typeDeclarationDescriptor)
                c2_2.d(typePropertyDescriptor, z3)
                Unit
            }

            10 -> {
                val kotlinType = firstArg as u.b_2
                val typeDeclarationDescriptor = secondArg as u1_2
                val unsignedByte = 1.0f
                u.b_2.c(kotlinType, unsignedByte, typeDeclarationDescriptor, null, 12)
                Unit
            }

            11 -> {
                val onStartFunction = firstArg as suspend (u30.o_2) -> Any?
                val typePropertyDescriptor = secondArg as u30.o_2
                // Returns the block's result directly, whereas case 26 discards it and returns
                // Unit.
                onStartFunction.invoke(typePropertyDescriptor)
            }

            12 -> {
                val typePropertyDescriptor = secondArg as DetailViewModel
                // The one-second delay comes first, so both the load task and the fetch start at
                // least a second after invoke.
                delay(1000L)

                // The task is launched in viewModelScope and not awaited, so it runs alongside the
                // fetch below.
                typePropertyDescriptor.viewModelScope.launch(
                    block = DetailLoadTask(typePropertyDescriptor, 3)
                )
                if (!(typePropertyDescriptor.autoLoad.value as Boolean)) return Unit
                val classifierPart = typePropertyDescriptor.contentId
                val valor = typePropertyDescriptor.repository.fetchDetails(classifierPart)
                // getOrNull means a failed fetch still calls applyDetails, but with null.
                DetailViewModel.applyDetails(typePropertyDescriptor, valor.getOrNull())
                Unit
            }

            13 -> {
                val predicate = firstArg as DetailViewModel
                val derivedMovingAverage = secondArg as UiEvent
                // Forwards the event through the view model's own tracker.
                EventTracker.track(predicate.eventTracker, derivedMovingAverage)
                Unit
            }

            14 -> {
                val typePropertyDescriptor = firstArg as DetailViewModel
                val downloadManager = typePropertyDescriptor.downloader
                val compositeStateFlow = typePropertyDescriptor.content
                val beam = typePropertyDescriptor.contentId
                val fileId = secondArg as String
                val value: ContentSummary? = compositeStateFlow.value as ContentItem?
                val type = value?.title
                val value1: ContentSummary? = compositeStateFlow.value as ContentItem?
                val type1 = value1?.thumbnailUrl
                // Title and thumbnail come from the current content value and are null when no
                // content is loaded; secondArg is both the file id and, below, the media URL.
                val parent = DownloadInfo(fileId, type, type1, beam)

                downloadManager.logger.log("CALL startDownload: downloadInfo = " + parent)

                // builds the media item for the url and prepares a download helper for it
                val latch = t7.e_2(1)
                val listId = z_2.g
                val clipping = b10.b_2(2)
                val referenceId = g0_2.r
                val suspendedResponse = w0.u
                val emptyList = Collections.EMPTY_LIST
                val typeFormatterFromLocale = w0.u
                val adapter = f6.t_2()
                val iD3Mp4SeekMap = s5.x_2.a
                // The file id string is parsed as the media URI of the item being prepared.
                val mediaItemLocalConfig = Uri.parse(fileId)
                val configs: s5.w_2? = if (mediaItemLocalConfig != null) {
                    s5.w_2(
                        mediaItemLocalConfig, null, null,
                        emptyList, null, typeFormatterFromLocale,
                        -9223372036854775807L
                    )
                } else {
                    null
                }
                val mapDocument = s5.t_2(clipping)
                val metadataExtractors = s5.v_2(adapter)
                val playbackProperties = c0_2.B
                val virtualDeviceCenterProperty = z_2(
                    "", mapDocument,
                    configs, metadataExtractors,
                    playbackProperties, iD3Mp4SeekMap
                )
                val source = downloadManager.context
                val destinationPeer = a6.c_2(source, 4)
                val contains = o6.h_2.n
                val regionName = configs!!
                // When H returns 4 no q6 object is built, and further down the callback is posted
                // to a.f instead of being attached through o6.g_2.
                val typeCompanionObject2: q6.e0_2? = if (v5.y_2.H(regionName.a, regionName.b) == 4) {
                    null
                } else {
                    val projectName = y6.p_2.a
                    q6.p_2(latch, projectName).c(virtualDeviceCenterProperty)
                }
                val object3 = destinationPeer.u(
                    v5.y_2.o(null),
                    cp.e_2(7), dq.f_2(7),
                    b6.m_2(0), b6.m_2(1)
                )
                val a5Value = a5.e_2(object3)
                val a = o6.h_2(
                    virtualDeviceCenterProperty,
                    typeCompanionObject2, contains, a5Value
                )
                val namedDeclaration = PrepareCallback(20, parent, downloadManager)
                // The null state of a.h is passed to j before the callback is assigned to it.
                v5.b_2.j(a.h == null)
                a.h = namedDeclaration
                if (typeCompanionObject2 != null) {
                    a.i = o6.g_2(typeCompanionObject2, a)
                } else {
                    a.f.post(no.nordicsemi.android.ble.i_2(1, a, namedDeclaration))
                }

                // Set at the end of the branch, without waiting for PrepareCallback to be called.
                typePropertyDescriptor.downloadState.value = DownloadStarted
                Unit
            }

            15 -> {
                val b1Value = firstArg as AlertCenter
                val suspendLambdaInstance = secondArg as Alert
                // Emits the alert into the centre's alerts flow and suspends for as long as emit
                // does.
                b1Value.alerts.emit(suspendLambdaInstance)
                Unit
            }

            16 -> {
                val d2Value = firstArg as v2.d_2
                val runnable = secondArg as Runnable
                val dVar2 = d2Value.f
                // Negates the current value, for example b = 3.5 gives -3.5. The flag is then set
                // to false, and the runnable runs last, after both changes.
                val value = 0.0f - dVar2.b
                dVar2.b(value)
                (d2Value.c.r as k1_2).setValue(false)
                runnable.run()
                Unit
            }

            17 -> {
                val b0Value = p1 as CoroutineScope
                val j2xValue = secondArg as StateRelay
                // The relay is started in the scope passed as p1, not in one it owns.
                StateRelay.start(j2xValue, b0Value)
                Unit
            }

            18 -> {
                val j2xValue = firstArg as StateRelay
                val p0Value = secondArg as n1_2
                val value = StateUpdate(p0Value)
                // Wraps the n1_2 value in a StateUpdate before passing it to updates.n.
                j2xValue.updates.n(value)
                Unit
            }

            19 -> {
                val typePropertyDescriptor = firstArg as SessionController
                val done = secondArg as String
                val textPosition = typePropertyDescriptor.connection.client as w40.k
                val typeParameterDescriptor = SessionRequest(2)
                typeParameterDescriptor.payload = done
                // The request has a fixed constructor argument of 2 and carries secondArg as its
                // payload, with SessionResponse as the expected reply type.
                textPosition.b(typeParameterDescriptor, SessionResponse::class)
                // REQUEST_SENT is dispatched only after b returns; if b throws, the event is not
                // dispatched.
                typePropertyDescriptor.dispatcher().dispatch(SessionEvent.REQUEST_SENT)
                Unit
            }

            20 -> {
                val int = firstArg as z.i_2
                val typeCompanionObject2 = secondArg as z.f_2
                // Cases 20 and 21 differ only in the type of value handed to a.
                int.a(typeCompanionObject2)
                Unit
            }

            21 -> {
                val typeCompanionObject2 = firstArg as z.i_2
                val s0Value = secondArg as z.g_2
                typeCompanionObject2.a(s0Value)
                Unit
            }

            22 -> {
                val list = p1 as w4.i_2
                val interfaceDescriptor = secondArg as List<*>
                // List and p1 go to c in reverse order of how they were read.
                sd.h_2.c(interfaceDescriptor, list)
                Unit
            }

            23 -> {
                val intrinsicType = firstArg as suspend (Any?) -> Any?
                val typePropertyDescriptor = (secondArg as w4.c_2).b
                intrinsicType.invoke(typePropertyDescriptor)
            }

            24 -> {
                val j2yValue = p1 as y_2
                val predicate = secondArg as w4.w_2
                w4.w_2.b(predicate, j2yValue)
                Unit
            }

            25 -> {
                val a = secondArg as a2_2
                // Requires the counter to be above zero before the first round; otherwise check
                // throws IllegalStateException and nothing is invoked.
                check(((a.t_3 as vp.g_2).q_2 as AtomicInteger).get() > 0)
                // hands each received element to the block until the counter runs out
                while (true) {
                    (a.q as CoroutineScope).coroutineContext.ensureActive()
                    val functionReference = a.r as MultiCaseSuspendLambda
                    val atomicIntegerArray = a.s as r00.h_2
                    val obj = atomicIntegerArray.i()
                    functionReference.invoke(obj)
                    // The counter decides how many rounds run; for example, starting at 3 it goes
                    // 2, 1, 0, so the block is invoked three times and the loop then ends.
                    if (((a.t_3 as vp.g_2).q_2 as AtomicInteger).decrementAndGet() == 0) break
                }
                Unit
            }

            26 -> {
                val j2xValue = firstArg as suspend (w40.b_2) -> Any?
                val p0Value = secondArg as w40.b_2
                // The result of the block is dropped and the branch returns Unit.
                j2xValue.invoke(p0Value)
                Unit
            }

            27 -> {
                val typeCompanionObject = firstArg as EventHub
                val intrinsicType = secondArg as HubListener
                // Same shape as case 2, but wraps a HubListener with tag 0; the collect result is
                // returned.
                typeCompanionObject.events.collect(HubListenerCollector(intrinsicType, 0))
            }

            28 -> {
                val b1Value = firstArg as CommandBus
                val typePropertyDescriptor = secondArg as Command
                // Emits the command into the bus's commands flow.
                b1Value.commands.emit(typePropertyDescriptor)
                Unit
            }

            else -> {
                val j2xValue = firstArg as BannerController
                val indexed = secondArg as b1_2
                // A controller already marked as shown goes straight to phase 3. isShown is never
                // cleared here, so only the first call on a controller waits.
                if (j2xValue.isShown) {
                    BannerAnimator.setPhase(indexed, 3)
                    return Unit
                }
                j2xValue.isShown = true
                // From the first call, phase 2 starts 5000 ms later and phase 3 follows 600 ms
                // after that, 5.6 seconds in total.
                delay(5000L)
                BannerAnimator.setPhase(indexed, 2)
                delay(600L)
                BannerAnimator.setPhase(indexed, 3)
                Unit
            }
        }
    }

    /**
     * Copies the stored device map into a mutable map and lets DeviceIdUpdater, which holds the
     * shared id ref, change it. The copy then replaces device as a new JsonObject, and the id
     * string is saved to storage under key 9.
     */
    private suspend fun finishCase3(
        typePropertyDescriptor: DeviceRegistry,
        typeDeclarationDescriptor: Ref.ObjectRef<String>
    ): Any? {
        val otherDevice = typePropertyDescriptor.device
        val duration = DeviceIdUpdater(typeDeclarationDescriptor, 3)
        val b0Value = PrefsJson.json
        val fqName = otherDevice.toMutableMap()
        duration.invoke(fqName)
        typePropertyDescriptor.device = JsonObject(fqName)
        val status = typePropertyDescriptor.storage
        val p0Value = typeDeclarationDescriptor.element as String
        val p1Value = status as PrefsStorage
        p1Value.putString(9, p0Value)
        return Unit
    }

    /**
     * Writes the whole byte array, with its full length, into the channel taken from the
     * caseValue's q, then passes the channel to j0_2.e once the write returns.
     */
    private suspend fun finishCase6(
        caseValue: u0_2,
        byteString: ByteArray
    ): Any? {
        val channel = caseValue.q as m_2
        channel.j().H(byteString, byteString.size)
        j0_2.e(channel)
        return Unit
    }
}
