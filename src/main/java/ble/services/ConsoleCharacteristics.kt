/*
 * Plays one of four unrelated roles chosen by its constructor, keeping every value in untyped
 * fields that each member casts back to the type its role stored. The dependency constructor
 * derives a status label and ConsoleStatus from console, permission and Bluetooth state. The GATT
 * constructor holds eleven characteristics, mode 3 backs the ItemListController flows, and any
 * other mode keeps Compose remember-observer lists. In that last role prepare must run first: it
 * clears the lists and attaches the abandoning set, which dispatchRememberObservers needs and
 * dispatchAbandons consumes. Each member suits only instances of its own role.
 */
package ble.services

import android.app.Application
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.os.Trace
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import app.permission.dialog.BootstrapHost
import bootstrap.BootstrapState
import bootstrap.IdleBootstrapState
import com.cynenix.android.R
import composetrace.CompositionTraceContext
import console.ConsoleRepository
import consoledata.DefaultConsoleRepository
import consolestate.ConsoleStatus
import app.injection.BluetoothStateManager
import app.injection.PermissionChecker
import dialog.DialogState
import errors.ErrorTraces
import firmware.VersionDetails
import app.filter2.ItemListController
import itemlist.ListQuery
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.filter.NavigationManager
import remembering.NestedRememberObservers
import app.remote3.RemoteClient
import scope.AppCoroutineScope
import statusjobs.StatusDialogAction
import statusjobs.StatusUpdateJob
import traceinfo.TraceInfo
import workouts.EquipmentFilterItem
import workouts.FilterOption
import app.workout2.StatusFilterItem
import workouts.WorkoutDuration
import workouts.WorkoutSubtypeFilterItem
import app.workout2.WorkoutType

// The fields are shared by several independent construction paths: console characteristics,
// console status, list filters and remember-observer dispatch.
class ConsoleCharacteristics : BootstrapHost, ItemListController {
    /**
     * Application in the dependency role, characteristic 1 in the GATT role, the status filter
     * flow in mode 3, or the abandoning observer set attached by prepare in the observer role.
     */
    var application: Any? = null
    /**
     * BluetoothStateManager for updateStatus and enableBluetooth, characteristic 2, the workout
     * type BOXING in mode 3, or the trace context from prepare that tags dispatch errors.
     */
    var bluetooth: Any? = null
    /**
     * PermissionChecker, characteristic 3, the items list flow in mode 3, or the remembering
     * vector of holders that dispatchRememberObservers will call onRemembered on.
     */
    val permissions: Any?
    var consoleService: Any? = null
    /**
     * NavigationManager, characteristic 5, or the subtype filter flow in mode 3; in the observer
     * role it is the same vector object as permissions, both at construction and after clear().
     */
    var navigationManager: Any? = null
    /**
     * DialogState, characteristic 6, the isEnabled flow starting at true in mode 3, or the leaving
     * vector that forgetting appends to.
     */
    val sharedDialogState: Any?
    val remoteClient: Any?
    var statusText: Any? = null
    /**
     * ConsoleStatus flow paired with statusText, characteristic 9, or the item count flow starting
     * at 4 in mode 3.
     */
    var connectionState: Any? = null
    /**
     * IdleBootstrapState behind bootstrap, characteristic 10, or the ListQuery flow behind query
     * in mode 3.
     */
    var bootstrapState: Any? = null
    /**
     * DialogState behind dialog, characteristic 11, the selected filter flow in mode 3, or the
     * ignored set that forgetting checks and that is nulled when remember dispatch starts.
     */
    var dialogState: Any? = null

    /**
     * Dependency role: stores the injected services, seeds the status flows and idle bootstrap
     * state, computes the first status synchronously, then starts four StatusUpdateJob coroutines
     * numbered 0 to 3.
     */
    constructor(
        application: Application,
        bluetooth: BluetoothStateManager,
        permissions: PermissionChecker,
        consoleService: ConsoleRepository,
        navigationManager: NavigationManager,
        sharedDialogState: DialogState,
        scope: AppCoroutineScope,
        remoteClient: RemoteClient,
    ) {
        this.application = application
        this.bluetooth = bluetooth
        this.permissions = permissions
        this.consoleService = consoleService
        this.navigationManager = navigationManager
        this.sharedDialogState = sharedDialogState
        this.remoteClient = remoteClient
        statusText = MutableStateFlow("")
        connectionState = MutableStateFlow(ConsoleStatus.READY)
        bootstrapState = IdleBootstrapState
        dialogState = DialogState(StatusDialogAction(this, 2))
        // Must follow the assignments above, since updateStatus casts six of these fields; it also
        // requires consoleService to be a DefaultConsoleRepository.
        updateStatus()
        scope.launch(block = StatusUpdateJob(this, null, 0))
        scope.launch(block = StatusUpdateJob(this, null, 1))
        scope.launch(block = StatusUpdateJob(this, null, 2))
        scope.launch(block = StatusUpdateJob(this, null, 3))
    }

    /**
     * GATT role: each field takes the characteristic with the matching ConsoleService UUID; a null
     * service, or a UUID the service lacks, leaves that field null.
     */
    constructor(service: BluetoothGattService?) {
        application = service?.getCharacteristic(ConsoleService.characteristicUuid1)
        bluetooth = service?.getCharacteristic(ConsoleService.characteristicUuid2)
        permissions = service?.getCharacteristic(ConsoleService.characteristicUuid3)
        consoleService = service?.getCharacteristic(ConsoleService.characteristicUuid4)
        navigationManager = service?.getCharacteristic(ConsoleService.characteristicUuid5)
        sharedDialogState = service?.getCharacteristic(ConsoleService.characteristicUuid6)
        remoteClient = service?.getCharacteristic(ConsoleService.characteristicUuid7)
        statusText = service?.getCharacteristic(ConsoleService.characteristicUuid8)
        connectionState = service?.getCharacteristic(ConsoleService.characteristicUuid9)
        bootstrapState = service?.getCharacteristic(ConsoleService.characteristicUuid10)
        dialogState = service?.getCharacteristic(ConsoleService.characteristicUuid11)
    }

    /**
     * Mode 3 fills the flows read by the ItemListController properties; any other value sets up
     * empty observer containers, with application and bluetooth null until prepare and statusText
     * and dialogState left null.
     */
    constructor(mode: Int) {
        when (mode) {
            3 -> {
                listOf(WorkoutType.BOXING, WorkoutType.SHADOW_BOXING)
                application = MutableStateFlow(StatusFilterItem.COMPLETED)
                bluetooth = WorkoutType.BOXING
                MutableStateFlow(emptySet<Any>())
                permissions = MutableStateFlow(emptyList<Any>())
                consoleService = MutableStateFlow(emptySet<Any>())
                navigationManager = MutableStateFlow(emptySet<Any>())
                MutableStateFlow(false)
                sharedDialogState = MutableStateFlow(true)
                remoteClient = emptyList<Any>()
                statusText = MutableStateFlow(emptySet<Any>())
                connectionState = MutableStateFlow(4)
                bootstrapState = MutableStateFlow(ListQuery())
                MutableStateFlow(0)
                dialogState = MutableStateFlow(emptySet<Any>())
            }
            else -> {
                // One vector serves as both permissions and navigationManager, so a removal
                // through either name affects both.
                val remembering = mutableVectorOf<RememberObserverHolder>()
                permissions = remembering
                consoleService = MutableScatterSet<Any?>()
                navigationManager = remembering
                sharedDialogState = mutableVectorOf<Any?>()
                remoteClient = mutableVectorOf<() -> Unit>()
            }
        }
    }

    /**
     * Like the other ItemListController flows, this cast matches only what mode 3 stored.
     */
    override val equipmentFilters: StateFlow<Set<*>>
        get() = consoleService as MutableStateFlow<Set<*>>

    override val selectedFilters: StateFlow<Set<*>>
        get() = dialogState as MutableStateFlow<Set<*>>

    override fun onDurationSelected(duration: WorkoutDuration) {
    }

    override fun onItemCountSelected(count: Int) {
    }

    override val workoutSubtypeFilters: StateFlow<Set<*>>
        get() = navigationManager as MutableStateFlow<Set<*>>

    override fun onStatusSelected(status: StatusFilterItem) {
    }

    override fun labelFor(key: String): String? {
        return null
    }

    override val query: StateFlow<ListQuery>
        get() = bootstrapState as MutableStateFlow<ListQuery>

    override fun onEquipmentFilterItemUpdated(updatedEquipmentFilterItem: EquipmentFilterItem) {
    }

    override val items: StateFlow<List<*>>
        get() = permissions as MutableStateFlow<List<*>>

    /**
     * Resets the observer role. It drops the abandoning set and trace context and empties the
     * remembering, remember-set, leaving and side-effect containers in place, since those fields
     * are read-only. It then points navigationManager back at the emptied remembering vector.
     */
    fun clear() {
        application = null
        bluetooth = null
        val remembering = permissions as MutableVector<*>
        remembering.clear()
        (consoleService as MutableScatterSet<*>).clear()
        navigationManager = remembering
        (sharedDialogState as MutableVector<*>).clear()
        (remoteClient as MutableVector<*>).clear()
        statusText = null
        connectionState = null
        bootstrapState = null
    }

    override val workoutType: WorkoutType
        get() = bluetooth as WorkoutType

    /**
     * The dialog, bootstrap and enableBluetooth members read fields as the dependency constructor
     * stored them.
     */
    override val dialog: DialogState
        get() = dialogState as DialogState

    override fun onFilterOptionSelected(option: FilterOption) {
    }

    override val bootstrap: BootstrapState
        get() = bootstrapState as BootstrapState

    override fun enableBluetooth() {
        (bluetooth as BluetoothStateManager).enable()
    }

    /**
     * Each observer leaves the abandoning set before its onAbandoned runs, so a throwing observer
     * is already gone while the rest stay in the set; a null or empty set returns before any trace
     * section opens.
     */
    fun dispatchAbandons() {
        val abandoning = application as MutableSet<RememberObserver>?
        if (abandoning == null || abandoning.isEmpty()) {
            return
        }
        Trace.beginSection("Compose:abandons")
        try {
            val iterator = abandoning.iterator()
            while (iterator.hasNext()) {
                val observer = iterator.next()
                iterator.remove()
                observer.onAbandoned()
            }
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Does nothing until prepare has attached an abandoning set. It handles leaving entries first,
     * then remembering holders, taking each observer out of the abandoning set before its callback
     * so dispatchAbandons won't also abandon it. Neither vector is emptied here; clear() does
     * that.
     */
    fun dispatchRememberObservers() {
        val remembering = permissions as MutableVector<RememberObserverHolder>
        val leaving = sharedDialogState as MutableVector<Any?>
        val abandoning = application as MutableSet<RememberObserver>?
        if (abandoning != null) {
            // Once dispatch begins the ignored set is gone, so later forgetting calls append every
            // holder outside the remember set to leaving.
            dialogState = null
            if (leaving.size != 0) {
                Trace.beginSection("Compose:onForgotten")
                try {
                    val releasing = statusText as MutableScatterSet<Any?>?
                    for (index in leaving.size - 1 downTo 0) {
                        // Walks leaving from last to first: entries A, B, C are handled as C, B,
                        // A.
                        val instance = leaving.content[index]
                        try {
                            if (instance is RememberObserverHolder) {
                                val observer = instance.wrapped
                                abandoning.remove(observer)
                                observer.onForgotten()
                            }
                            // Node callbacks in the releasing set get onRelease and all others
                            // onDeactivate; while statusText is null every callback is
                            // deactivated.
                            if (instance is ComposeNodeLifecycleCallback) {
                                if (releasing != null && releasing.contains(instance)) {
                                    instance.onRelease()
                                } else {
                                    instance.onDeactivate()
                                }
                            }
                        } catch (e: Throwable) {
                            // A failure stops the walk; if prepare supplied a trace context, a
                            // TraceInfo naming the failing entry is attached before rethrowing.
                            val traceContext = bluetooth as CompositionTraceContext?
                            if (traceContext != null) {
                                ErrorTraces.attachTrace(e, TraceInfo(8, traceContext, instance))
                            }
                            throw e
                        }
                    }
                } finally {
                    Trace.endSection()
                }
            }
            if (remembering.size != 0) {
                Trace.beginSection("Compose:onRemembered")
                try {
                    val currentAbandoning = application as MutableSet<RememberObserver>?
                    if (currentAbandoning != null) {
                        val content = remembering.content
                        // Size is read once, so holders appended during onRemembered are not
                        // visited in this pass; holders run in insertion order.
                        val size = remembering.size
                        var index = 0
                        while (index < size) {
                            val holder = content[index] as RememberObserverHolder
                            val observer = holder.wrapped
                            currentAbandoning.remove(observer)
                            try {
                                observer.onRemembered()
                                index++
                            } catch (e: Throwable) {
                                val traceContext = bluetooth as CompositionTraceContext?
                                if (traceContext != null) {
                                    ErrorTraces.attachTrace(e, TraceInfo(8, traceContext, holder))
                                }
                                throw e
                            }
                        }
                    }
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    /**
     * Runs queued side effects in insertion order, then empties the queue; if one throws the clear
     * is skipped, so every effect, including those already run, stays queued.
     */
    fun dispatchSideEffects() {
        val sideEffects = remoteClient as MutableVector<() -> Unit>
        if (sideEffects.size != 0) {
            Trace.beginSection("Compose:sideeffects")
            try {
                val content = sideEffects.content
                val size = sideEffects.size
                for (index in 0 until size) {
                    (content[index] as () -> Unit).invoke()
                }
                sideEffects.clear()
            } finally {
                Trace.endSection()
            }
        }
    }

    override val status: StateFlow<StatusFilterItem>
        get() = application as MutableStateFlow<StatusFilterItem>

    /**
     * If the holder is in the remember set, its pending remember is undone. It leaves that set and
     * the remembering vector, or a nested group found by removeNested, and its observer joins the
     * abandoning set if one is attached. Otherwise the holder joins leaving unless the ignored set
     * holds it.
     */
    fun forgetting(holder: RememberObserverHolder) {
        val remembering = permissions as MutableVector<RememberObserverHolder>
        val rememberSet = consoleService as MutableScatterSet<Any?>
        if (rememberSet.contains(holder)) {
            rememberSet.remove(holder)
            // Remembering is tried only if the navigationManager removal fails, and the nested
            // search only if both fail.
            if (!(navigationManager as MutableVector<RememberObserverHolder>).remove(holder) && !remembering.remove(holder)) {
                removeNested(holder, remembering)
            }
            val abandoning = application as MutableSet<RememberObserver>? ?: return
            abandoning.add(holder.wrapped)
            return
        }
        val ignored = dialogState as MutableScatterSet<Any?>?
        if (ignored == null || !ignored.contains(holder)) {
            (sharedDialogState as MutableVector<Any?>).add(holder)
        }
    }

    /**
     * clear() must come first because it nulls application and bluetooth; assigning them before it
     * would be undone.
     */
    fun prepare(abandoning: MutableSet<RememberObserver>, traceContext: CompositionTraceContext?) {
        clear()
        application = abandoning
        bluetooth = traceContext
    }

    /**
     * Checks run in priority order and the first match wins, writing both label and ConsoleStatus.
     * A connected console reports updating, update available, connected or no internet. Otherwise,
     * in order, location off or unpermitted and Bluetooth unpermitted give WARNING, a disabled
     * adapter gives WARNING, a turning-on adapter gives READY, and anything else gives LOADING
     * with the searching label.
     */
    fun updateStatus() {
        val bluetoothState = bluetooth as BluetoothStateManager
        val permissionChecker = permissions as PermissionChecker
        val state = connectionState as MutableStateFlow<ConsoleStatus>
        val context: Context = application as Application
        val text = statusText as MutableStateFlow<String>
        val console = consoleService as DefaultConsoleRepository
        if (console.isConnected.value) {
            // isOnline is compared with true, so a null value counts as offline and yields
            // NO_INTERNET.
            if (console.isOnline.value == true) {
                val value: VersionDetails? = console.versionDetails.value
                // Updating is checked before update available, so details reporting both show
                // UPDATING.
                if (value != null && value.isUpdating()) {
                    text.value = context.getString(R.string.label_updating)
                    state.value = ConsoleStatus.UPDATING
                    return
                }
                if (value != null && value.updateAvailable) {
                    text.value = context.getString(R.string.label_update_available)
                    state.value = ConsoleStatus.UPDATE_AVAILABLE
                    return
                }
                text.value = context.getString(R.string.label_connected)
                state.value = ConsoleStatus.CONNECTED
                return
            }
            text.value = context.getString(R.string.label_console_no_internet)
            state.value = ConsoleStatus.NO_INTERNET
            return
        }
        if (!permissionChecker.isLocationEnabled()) {
            text.value = context.getString(R.string.label_location_permission_required)
            state.value = ConsoleStatus.WARNING
            return
        }
        if (!permissionChecker.hasLocationPermission()) {
            text.value = context.getString(R.string.label_location_permission_required)
            state.value = ConsoleStatus.WARNING
            return
        }
        if (!permissionChecker.hasBluetoothPermission()) {
            text.value = context.getString(R.string.label_bluetooth_permission_required)
            state.value = ConsoleStatus.WARNING
            return
        }
        if (bluetoothState.isDisabled()) {
            text.value = context.getString(R.string.label_bluetooth_disabled)
            state.value = ConsoleStatus.WARNING
            return
        }
        if (bluetoothState.isTurningOn()) {
            text.value = context.getString(R.string.label_bluetooth_turning_on)
            state.value = ConsoleStatus.READY
            return
        }
        text.value = context.getString(R.string.label_searching)
        state.value = ConsoleStatus.LOADING
    }

    override val isEnabled: StateFlow<Boolean>
        get() = sharedDialogState as MutableStateFlow<Boolean>

    override val durationFilters: StateFlow<Set<*>>
        get() = statusText as MutableStateFlow<Set<*>>

    override fun onFiltersApplied() {
    }

    override fun onFiltersDismissed() {
    }

    override val suggestions: List<*>
        get() = remoteClient as List<*>

    override fun onWorkoutSubtypeFilterItemUpdated(updatedWorkoutSubtypeFilterItem: WorkoutSubtypeFilterItem) {
    }

    override fun onFiltersCleared() {
    }

    override val itemCount: StateFlow<Int>
        get() = connectionState as MutableStateFlow<Int>

    companion object {
        // Removes the holder from observers nested inside the list, searching recursively.
        @JvmStatic
        fun removeNested(holder: RememberObserverHolder, list: MutableVector<RememberObserverHolder>): Boolean {
            val content = list.content
            val size = list.size
            // For each holder wrapping NestedRememberObservers, its own holders are tried before
            // recursing deeper; the first success returns true, so only one occurrence is removed.
            // Example: a holder in group B nested in group A is found after A's direct removal
            // fails.
            for (index in 0 until size) {
                val observer = (content[index] as RememberObserverHolder).wrapped
                if (observer is NestedRememberObservers) {
                    val nested = observer.holders
                    if (nested.remove(holder) || removeNested(holder, nested)) {
                        return true
                    }
                }
            }
            // Also reached for an empty list or when no group at any depth held the holder.
            return false
        }
    }
}
