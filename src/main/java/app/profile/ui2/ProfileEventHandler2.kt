/*
 * Routes flow values to their consumers through one FlowCollector whose kind decides what each
 * emitted value does. emit casts the value to the type that kind expects and casts target to the
 * matching receiver. If a kind is paired with the wrong target or value type, the
 * ClassCastException comes on the first emission, not at construction. Kinds 0 to 11 each have a
 * branch. Every other kind, including the 12 set by the secondary constructor, reaches the
 * lifecycle push-tracking branch. Most branches write into state flows or launch work in a view
 * model scope and return at once, while kind 6 suspends the emitter for a fixed delay.
 */
package app.profile.ui2

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.achievements.AchievementsViewModel
import app.activity.ActivityViewModel
import app.bluetooth.BluetoothState
import app.compose5.ProgramDetailViewModel
import app.console5.ConsoleViewModel
import app.events.SessionAppEvent
import app.heartrate2.HrmManager
import app.heartrate2.HrmState
import app.remote3.DeviceMessage
import app.remote3.FlowEvent
import app.remoteserver.RemoteServerImpl
import app.util3.AppUtils
import app.util4.FlowAbort
import app.util2.ProfileMapper
import com.cynenix.base.model.user.UserProfile
import com.cynenix.remote.common.message.RemoteMessage
import com.cynenix.remote.common.message.system.SystemInfoRemoteResponse
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import onboarding.OnboardingDashboardViewModel
import remote.ChannelType

class ProfileEventHandler2(
    val kind: Int,
    val target: Any?,
) : FlowCollector<Any?> {

    // Collector for lifecycle events that reports push deliveries; the scope is not used.
    constructor(scope: CoroutineScope, router: PushTrackingRouter) : this(12, router)

    /**
     * Runs on the collecting coroutine for each upstream value, so the producer does not continue
     * until this returns; branches that launch work in viewModelScope return before that work
     * finishes.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Writes the same three flows, with the same mapping, as the ProfileViewModel init
                // collector, so either source leaves them consistent.
                val userProfile = value as UserProfile
                val viewModel = target as ProfileViewModel
                viewModel.profileState.value = ProfileMapper.toLocalWeight(userProfile)
                viewModel.genderState.value = userProfile.gender
                viewModel.phoneState.value = userProfile.dateOfBirth
            }

            1 -> {
                (target as MutableCollection<Any?>).add(value)
            }

            2 -> {
                // Keeps the first value and stops the collection.
                (target as ObjectRef<Any?>).element = value
                // The thrown FlowAbort carries this collector instance; the code that collects
                // with kind 2 has to catch it, or it propagates like any other exception.
                throw FlowAbort(this)
            }

            3 -> {
                (target as ValueCollector).emit(value)
            }

            4 -> {
                val stepFlags = value as StepFlags
                val viewModel = target as OnboardingDashboardViewModel
                AppUtils.dispatchValue(
                    stepFlags.first,
                    viewModel.firstStepState,
                    null
                )
                AppUtils.dispatchValue(
                    stepFlags.second,
                    viewModel.secondStepState,
                    null
                )
                AppUtils.dispatchValue(
                    stepFlags.third,
                    viewModel.thirdStepState,
                    null
                )
            }

            5 -> {
                // The cast only checks the event type; its contents are not read, and every
                // session event forces a refresh.
                value as SessionAppEvent
                (target as AchievementsViewModel).refreshData(true)
            }

            6 -> {
                // Returning the suspend call keeps this collector suspended through the 3500 ms
                // delay in scheduleRefresh, so later session events wait behind it.
                return scheduleRefresh(value as SessionAppEvent)
            }

            7 -> {
                value as Unit
                val trackerSync = target as TrackerSync
                // A sync is forced only while the connection is not in ConnectedState; a Unit
                // value that arrives while connected does nothing.
                if (trackerSync.connection.currentState() !is ConnectedState) {
                    trackerSync.sync(true)
                }
            }

            8 -> {
                val bluetoothState = value as BluetoothState
                val hrmManager = target as HrmManager
                val mutableStateFlow = hrmManager.state
                when (bluetoothState) {
                    BluetoothState.STATE_ON -> {
                        // A Ready monitor is left untouched when Bluetooth turns on; any other
                        // state is reset to Searching before the scan starts.
                        if (mutableStateFlow.value != HrmState.Ready) {
                            mutableStateFlow.value = HrmState.Searching
                            hrmManager.startScan()
                        }
                    }

                    // Turning Bluetooth off resets the monitor to Idle even from Ready, then stops
                    // screen and queues a disconnect on the BLE manager; all other Bluetooth
                    // states fall into the empty else.
                    BluetoothState.STATE_OFF -> {
                        mutableStateFlow.value = HrmState.Idle
                        hrmManager.screen.stop()
                        hrmManager.bleManager.disconnect().enqueue()
                    }

                    else -> {}
                }
            }

            9 -> {
                value as SessionAppEvent
                val viewModel2 = target as ActivityViewModel
                viewModel2.viewModelScope.launch {
                    viewModel2.refreshData(true)
                }
            }

            10 -> {
                val adapterState = value as AdapterState
                val remoteServerImpl = target as RemoteServerImpl
                val aSyncManager = remoteServerImpl.config

                val breadcrumbLogger = remoteServerImpl.logger
                when (adapterState) {
                    AdapterState.ON -> {}
                    // ON needs no action and RECOVERING only logs a warning, while RECOVERED and
                    // OFF both restart the channel registered for ChannelType.BLE, and OFF also
                    // passes an exception to breadcrumbLogger.koin.
                    AdapterState.RECOVERING -> Log.w(
                        breadcrumbLogger.tag, "BT services recovering", null
                    )

                    AdapterState.RECOVERED -> {
                        Log.w(
                            breadcrumbLogger.tag, "BT services recovered. restarting Advertising services", null
                        )
                        AppUtils.restartChannel(aSyncManager.get(ChannelType.BLE))
                    }

                    AdapterState.OFF -> {
                        breadcrumbLogger.koin(Exception("BT OFF"))
                        AppUtils.restartChannel(aSyncManager.get(ChannelType.BLE))
                    }
                }
            }

            11 -> {
                val flowEvent = value as FlowEvent
                if (flowEvent is DeviceMessage) {
                    val responseMessage: RemoteMessage = flowEvent.message

                    // Only a DeviceMessage carrying a SystemInfoRemoteResponse changes powerState.
                    // The test poweredOn == true maps null to false, so a response with poweredOn
                    // null shows powered off, and any other message leaves powerState unchanged.
                    val responseMessage2 =
                        if (responseMessage is SystemInfoRemoteResponse) responseMessage else null
                    if (responseMessage2 != null) {
                        (target as ConsoleViewModel).powerState.value = responseMessage2.poweredOn == true
                    }
                }
            }

            else -> {
                val event = value as LifecycleEventWrapper
                val router = target as PushTrackingRouter

                // Only ON_CREATE is inspected; runCatching discards any exception from reading the
                // activity, its extras or sending, so a failure here never ends the lifecycle
                // collection.
                if (event.event === Lifecycle.Event.ON_CREATE) {
                    runCatching {
                        // If activityRef no longer yields an activity, or its intent has no
                        // extras, nothing is sent.
                        val activity = event.activityRef.get()
                        val extras = activity?.intent?.extras
                        if (extras != null) {
                            val pushMessagingModule = router.module

                            val deliveryId = extras.getString("CIO-Delivery-ID")
                            val deliveryToken = extras.getString("CIO-Delivery-Token")
                            // Both the delivery ID and token extras must be present; a push
                            // carrying only one of them is not reported.
                            if (deliveryId != null && deliveryToken != null) {
                                pushMessagingModule.tracker.send(
                                    DeliveryEvent(
                                        deliveryId, 2, deliveryToken
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Waits 3500 ms on the caller's coroutine, then launches the forced refresh in the
     * ProgramDetailViewModel's scope, so the refresh itself runs after emit has returned; the
     * event parameter is not read.
     */
    suspend fun scheduleRefresh(event: SessionAppEvent) {
        kotlinx.coroutines.delay(3500L)
        val viewModel = target as ProgramDetailViewModel
        viewModel.viewModelScope.launch { viewModel.refreshData(true) }
    }

}
