/*
 * Routes one two-argument call to one of thirty behaviours, chosen by an integer kind fixed at
 * construction, with the captured target cast to the type that branch expects. Most kinds treat
 * the first argument as a Compose Composer and emit a screen or widget for the target. The other
 * kinds compute alignment offsets, copy string lists into builders, feed snapshot change sets to a
 * Recomposer or a Channel, record values the composer hands over, or handle tracker Bluetooth
 * events. The branches share no state apart from the target object.
 */
package app.console

import android.bluetooth.BluetoothGattCharacteristic
import android.support.v4.media.session.b_2
import androidx.collection.MutableScatterSet
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.collection.ScatterSetWrapper
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import app.account.AccountSupportItem
import app.annotation.ArgumentHolder
import app.ble.callbacks.DeviceMatcher
import app.ble.callbacks.TrackerBleManager
import app.ble.callbacks.TrackerController
import app.ble.callbacks.TrackerManager
import app.ble.callbacks.TrackerState
import app.ble.events.ModeEvent
import app.ble.events.TrackerPing
import app.ble.events.TrackerPosition
import app.ble.events.TrackerStateChanged
import app.ble.state.ConnectionState
import app.bottomsheet.StepContinuation
import app.bottomsheet.SuspendWorkflow
import app.common.FourTrackersPrompt
import app.common.ValueWrapper
import app.companion.OptionSelectViewModel
import app.companion.ScreenActions
import app.companion.filterBottomSheet
import app.companion.filterScreen
import app.console2.ConsoleSuspendAction
import app.drill.DrillState
import app.fight.FightViewModel
import app.input.CallbackScope
import app.labels.LabelStyle
import app.params.ValuesBuilder
import app.permission.dialog.BootstrapHost
import app.permission.dialog.showEnableBluetoothRequest
import app.reconnect.ReconnectingContent
import app.remote2.ChallengesActions
import app.remote2.RemoteSerializerProvider
import app.render.SessionUiState
import app.screens.onboarding.Gen2Screen
import app.screens.settings.GoogleFitItem
import app.screens.settings.SettingsSwitchItem
import app.settings2.showAccountSupportSection
import app.settings2.showSettingsDialog
import app.settings2.showSettingsSection
import app.splash.StartupViewModel
import app.theme5.ThemeColors
import app.theme5.accentColor
import app.theme5.backgroundColor
import app.ui.onboarding.Gen2ViewModel
import app.ui.tracker.TrackerCoreIndicator
import app.util2.CalendarSessionList
import app.util2.ScreenComposables
import app.util2.SessionStateContent
import app.util2.WifiPasswordScreen
import app.widgets.Drawer
import app.widgets.Setter
import app.widgets.StateUtils
import ble.services.ConsoleCharacteristics
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.l_2
import feature.wifisetup.WifiPasswordViewModel
import gauge.LabelDrawer
import navigation.NavViewModelActions
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The kind must match the real type of target, or the cast at the top of the chosen branch throws
 * ClassCastException; what p1 and p2 hold also depends on the kind.
 */
class DispatchLambda(
    val kind: Int,
    val target: Any,
) : Function2<Any?, Any?, Any?> {

    // The middle argument is not used; only the last one selects the kind.
    constructor(target: Any, flags: Int, kind: Int) : this(kind, target)

    /**
     * Kinds 4, 5 and 6 return an IntOffset, kind 13 can return early, and every other path falls
     * through to the final Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val r = target as UserPair
                // Composable branches such as this one ignore p2 and call the content with its
                // changed flags set to updateChangedFlags(1), which has the low bit set.
                ConsoleStatusContent.StatusCard(r, p1 as Composer, updateChangedFlags(1))
            }
            1 -> {
                val state = target as State<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                // This follows the Compose changed-flag convention: if the two low bits equal 2
                // (no argument changed), the first argument is false and the composer may skip.
                // For example, changed = 6 gives 6 and 3 = 2, so the body can be skipped; changed
                // = 1 forces it to run.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val value = state.value as String
                    val accent = composer.consume(LocalColorScheme).accentColor()
                    val background = composer.consume(LocalColorScheme).backgroundColor()
                    // The click handler is remembered so it is created only once.
                    var onClick = composer.rememberedValue()
                    // Composer.Empty marks a slot that has never been written, so the handler is
                    // built on the first composition only and reused on recompositions.
                    if (onClick == Composer.Empty) {
                        onClick = RemoteSerializerProvider(0)
                        composer.updateRememberedValue(onClick)
                    }
                    b_2.e(value, null, null, onClick as () -> Unit, background, accent, false, null, composer, 3456, 194)
                } else {
                    // Skipping keeps the output this group emitted last time, instead of leaving
                    // the group empty.
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val r = target as (Any?) -> Unit
                CalendarSessionList(r, p1 as Composer, updateChangedFlags(1))
            }
            3 -> {
                val holder = target as ArgumentHolder
                val key = p1 as String
                val values = p2 as List<String>
                holder.payload.putValues(key, values)
            }
            4 -> {
                val r = target as Alignment.Horizontal
                val size = p1 as IntSize
                val direction = p2 as LayoutDirection
                // The alignment is computed for a zero-width item inside the full width. For
                // example, a centred alignment with width 100 yields x = 50, and y stays 0.
                return IntOffset(r.align(0, size.width, direction), 0)
            }
            5 -> {
                val r = target as Alignment.Vertical
                val size = p1 as IntSize
                val direction = p2 as LayoutDirection
                // The vertical version takes no layout direction, so only the height matters. For
                // example, centred with height 80 gives (0, 40).
                return IntOffset(0, r.align(0, size.height))
            }
            6 -> {
                val r = target as Alignment
                val size = p1 as IntSize
                val direction = p2 as LayoutDirection
                // The same placement is applied to a zero-size item on both axes. For example, a
                // centre alignment in a 100x80 space returns (50, 40).
                val offset = r.align(IntSize.Zero, size, direction)
                return offset
            }
            7 -> {
                val r = target as WifiPasswordViewModel
                WifiPasswordScreen(r, p1 as Composer, updateChangedFlags(1))
            }
            8 -> {
                val r = target as SessionUiState
                SessionStateContent(r, p1 as Composer, updateChangedFlags(1))
            }
            9 -> {
                val r = target as DrillState
                ReconnectingContent(r, p1 as Composer, updateChangedFlags(1))
            }
            10 -> {
                // Tracker events go here: each ping binds a tracker to a missing position or puts
                // it to sleep, connection failures undo that binding, and every event is passed on
                // to a coroutine afterwards.
                val r = target as TrackerManager
                val state = r.adapterState
                val scope = r.scope
                val tracked = r.trackedPositions
                val tracker = p1 as TrackerController
                val event = p2 as ModeEvent
                if (event is TrackerPing) {
                    val f = tracker as TrackerBleManager
                    tracked.logger.logMessage("Dispatch: ${f.deviceAddress}")
                    // if there is missing tracker positions lets setup the tracker
                    if (tracked.missingPositions().isNotEmpty()) {
                        // A tracker that already reports a position which is still missing is only
                        // marked as pending for that slot; its device type is not rewritten.
                        val pending = tracked.missingPositions().find { it -> it.position == f.deviceType }
                        if (pending != null) {
                            pending.pending = tracker
                        } else {
                            // If no slot matches its type, the tracker takes the first missing
                            // slot, and it is then reassigned below.
                            val needATracker = tracked.missingPositions().firstOrNull()
                            if (needATracker != null) {
                                tracked.logger.logMessage("Update position of ${f.deviceAddress} to ${f.deviceType} ")
                                needATracker.pending = tracker

                                val position = needATracker.position
                                // The new position is set locally, sent to the device as a single
                                // byte holding position.code, and reported through the tracker's
                                // own event callback.
                                f.deviceType = position
                                val characteristic: BluetoothGattCharacteristic? =
                                    f.trackerServices?.characteristics?.characteristic
                                f.writeCharacteristic(
                                    characteristic,
                                    byteArrayOf(position.code)
                                ).enqueue()

                                f.eventCallback(f, TrackerPosition(position))
                            }
                        }
                    } else {
                        // When every position is already filled, an extra tracker that pings is
                        // switched to DISABLE rather than left connected.
                        f.log("sleep")
                        f.setMode(ConnectionState.DISABLE)
                    }

                    // missingPositions() is queried again here, after the assignment above, so the
                    // follow-up workflow starts only once that query reports no gaps.
                    if (tracked.missingPositions().isEmpty()) {
                        scope.launch(block = SuspendWorkflow(r, null, 2))
                    }
                }

                // On a failed connection, the tracker is removed from the adapter state list, from
                // every position slot that holds it as pending, and from the discovery list. Only
                // then is reconnect() called, so a failed tracker does not keep a slot reserved.
                if (event is TrackerStateChanged && event.state == TrackerState.FAILED_TO_CONNECT) {
                    state.value.removeAll(DeviceMatcher(tracker, 1))
                    for (holder in tracked.positions) {
                        if (tracker == holder.pending) holder.pending = null
                    }

                    r.discovery.devices.removeAll(DeviceMatcher(tracker, 0))
                    r.reconnect()
                }

                state.value = state.value
                // Every event, whatever its type, is forwarded to a coroutine on the manager's
                // scope after the handling above.
                scope.launch(block = StepContinuation(event, tracker, r, null, 4))

                if (event is TrackerStateChanged) {
                    // Only READY and DISCONNECTED leave a Bugsnag log breadcrumb, carrying the
                    // tracker address and position as metadata.
                    when (event.state) {
                        TrackerState.READY,
                        TrackerState.DISCONNECTED,
                        -> {
                            val logger = r.log
                            val s = "Tracker State: ${event.state}"
                            val f = tracker as TrackerBleManager
                            val map = mapOf("address" to f.deviceAddress, "position" to f.deviceType)

                            // Any exception from recording the breadcrumb is caught and dropped,
                            // so logging cannot interrupt event handling.
                            try {
                                l_2.e().c(
                                    BreadcrumbType.LOG, "${logger.tag} | $s", map
                                )
                            } catch (e: Exception) {}
                        }
                        else -> {}
                    }

                }
            }

            11 -> {
                val r = target as ConsoleCharacteristics
                // A value can match more than one of these checks, and each matching check runs in
                // turn.
                if (p2 is ComposeNodeLifecycleCallback) {
                    val callback = p2
                    var releasing = r.releasing
                    // The releasing set is created lazily on the first lifecycle callback and then
                    // reused for later ones.
                    if (releasing == null) {
                        releasing = MutableScatterSet()
                        r.releasing = releasing
                    }
                    // Each lifecycle callback is added both to the releasing set and to the
                    // pending list.
                    releasing += callback
                    r.pending.add(callback)
                }
                if (p2 is RememberObserverHolder) r.recordUsage(p2)
                if (p2 is RecomposeScopeImpl) p2.release()
            }
            12 -> {
                val r = target as Recomposer
                // p1 is the set of objects changed by an applied snapshot, and p2 is not used.
                val set = p1 as Set<Any>
                var continuation: Continuation<Unit>? = null
                synchronized(r.stateLock) {
                    // Recomposer.State is ordered from ShutDown up to PendingWork, so only Idle or
                    // PendingWork accept invalidations; a shut-down or inactive recomposer drops
                    // the set.
                    if (r._state.value.compareTo(Recomposer.State.Idle) >= 0) {
                        val invalidations = r.snapshotInvalidations
                        // Only state objects read during composition are queued.
                        if (set is ScatterSetWrapper<*>) {
                            (set as ScatterSetWrapper<Any>).set.forEach { element ->
                                if (element !is StateObjectImpl || element.isReadIn(ReaderKind.Composition)) {
                                    // Objects that are not StateObjectImpl are always queued,
                                    // because their read kinds cannot be checked.
                                    invalidations.add(element)
                                }
                            }
                        } else {
                            // A general Set is walked with an explicit iterator, using the same
                            // filter as the ScatterSetWrapper path above.
                            val e = set.iterator()
                            while (e.hasNext()) {
                                val element = e.next()
                                if (element is StateObjectImpl && !element.isReadIn(ReaderKind.Composition)) continue
                                invalidations.add(element)
                            }
                        }
                        // deriveStateLocked() must run under stateLock, and it may return a
                        // continuation to wake the recomposer.
                        continuation = r.deriveStateLocked()
                    }
                }
                // The continuation is resumed only after the synchronized block ends, so the
                // resumed code does not run while stateLock is held.
                continuation?.resume(Unit)
            }
            13 -> {
                val r = target as Channel<Set<Any>>
                val set = p1 as Set<Any>
                // Forward the change set if any of it may be read by a snapshot flow.
                if (set is ScatterSetWrapper<*>) {
                    (set as ScatterSetWrapper<Any>).set.forEach { element ->
                        if (element !is StateObjectImpl || element.isReadIn(ReaderKind.SnapshotFlow)) {
                            // The whole set is sent as soon as one element qualifies. The early
                            // return stops the scan and skips the check at the end.
                            r.trySend(set)
                            return Unit
                        }
                    }
                    return Unit
                }
                // trySend never suspends; if the channel cannot take the set, it is not sent and
                // its result is ignored here.
                if (set.any { o -> o !is StateObjectImpl || o.isReadIn(ReaderKind.SnapshotFlow) }) r.trySend(set)
            }
            14 -> {
                val r = target as LabelStyle
                LabelDrawer.DrawLabel(r, p1 as Composer, updateChangedFlags(1))
            }
            15 -> {
                val r = target as OptionSelectViewModel
                filterBottomSheet(r, p1 as Composer, updateChangedFlags(1))
            }
            16 -> {
                val r = target as ScreenActions
                filterScreen(r, p1 as Composer, updateChangedFlags(1))
            }
            17 -> {
                val r = target as BootstrapHost
                showEnableBluetoothRequest(r, p1 as Composer, updateChangedFlags(1))
            }
            18 -> {
                val r = target as FightViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                // This uses the same skip test as kind 1, so the flow is collected only when the
                // body actually runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Icon(
                        r.toolbarFlow.collectAsState(composer, 0).value,
                        null,
                        null,
                        ThemeColors.white,
                        composer,
                        48,
                        4,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                val r = target as GoogleFitItem
                showSettingsDialog(r, p1 as Composer, updateChangedFlags(1))
            }
            20 -> {
                val r = target as AccountSupportItem
                showAccountSupportSection(r, p1 as Composer, updateChangedFlags(1))
            }
            21 -> {
                val r = target as SettingsSwitchItem
                showSettingsSection(r, p1 as Composer, updateChangedFlags(1))
            }
            22 -> {
                val r = target as ValuesBuilder
                val name = p1 as String
                val values = p2 as List<String>
                // This does the same work as kind 3, except that the builder is the target itself
                // and not the payload of a holder.
                r.putValues(name, values)
            }
            23 -> {
                val r = target as ConsoleSuspendAction
                StateUtils.ActionContent(r, p1 as Composer, updateChangedFlags(1))
            }
            24 -> {
                val r = target as Setter
                val t = p1 as CallbackScope
                // The wrapped value is taken out of its ValueWrapper before it is passed to the
                // setter.
                r.update((p2 as ValueWrapper).value)
            }
            25 -> {
                val r = target as Drawer
                // Drawer.Content takes its arguments in reverse order, with the changed flags
                // first and the composer second.
                r.Content(updateChangedFlags(1), p1 as Composer)
            }
            26 -> {
                val r = target as ChallengesActions
                TrackerCoreIndicator.Content(r, p1 as Composer, updateChangedFlags(1))
            }
            27 -> {
                val r = target as NavViewModelActions
                FourTrackersPrompt(r, p1 as Composer, updateChangedFlags(1))
            }
            28 -> {
                val r = target as StartupViewModel
                ScreenComposables.StartupScreen(r, p1 as Composer, updateChangedFlags(1))
            }
            else -> {
                // Every kind not matched above lands here, including negative values and values
                // above 28. For example, kind 40 shows the Gen2 screen, and the target must then
                // be a Gen2ViewModel.
                val r = target as Gen2ViewModel
                Gen2Screen(r, p1 as Composer, updateChangedFlags(1))
            }
        }
        // Branches that only cause side effects end here and give back Unit as the Function2
        // result.
        return Unit
    }
}
