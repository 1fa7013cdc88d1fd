/*
 * Builds a Jetpack Compose tracker screen and holds standalone helpers for drag reordering, hit
 * testing, reflection access, date conversion, analytics client setup and DOM node wrapping.
 * showTrackerScreen starts loading from ConnectionState once and collects its flows into Compose
 * state. Depending on the UI state, it shows the detail content, a spinner or an error dialog,
 * with confirmation and feedback dialogs composed after the main column. User actions go back as
 * callbacks that call the matching ConnectionState methods, whose flow updates then recompose the
 * screen. The wrap helpers return a node that already is the wanted wrapper unchanged, and unwrap
 * removes one wrapper layer.
 */
package app.ui.tracker

import analytics.AnalyticsClient
import analyticsconfig.ClientBuilder
import android.support.v4.media.session.b_2
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.fragment.app.i0_2
import buttons.LinkButton
import combos.ComboList
import com.cynenix.android.R
import com.cynenix.base.model.DrillInfo
import com.cynenix.base.model.UiState
import com.segment.analytics.kotlin.core.Settings
import com.segment.analytics.kotlin.core.platform.Plugin
import common.AppDivider
import common.BottomShadow
import components.DraggableItem
import components.RoundItem
import components.SessionHeader
import controls.PrimaryButton
import datasource.DataSource
import detail.NotesSection
import detail.SummaryCard
import detail.TagRow
import dialog.DisconnectDialog
import dialog.ErrorDialog
import dialog.TrackerDialog
import dialog.UpdateDialog
import dialog.showConfirmationDialog
import dom.NodeWrapper
import domnodes.NodeTypes
import domwrappers.AttrWrapper
import domwrappers.BaseNodeWrapper
import domwrappers.CDATAWrapper
import domwrappers.CommentWrapper
import domwrappers.DocumentFragmentWrapper
import domwrappers.DocumentTypeWrapper
import domwrappers.DocumentWrapper
import domwrappers.ElementWrapper
import domwrappers.ProcessingInstructionWrapper
import domwrappers.TextWrapper
import feedback.ContactSupportDialog
import feedback.RateAppDialog
import icons.BackIcon
import java.io.IOException
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import java.time.DateTimeException
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.KPropertyImpl
import kotlin.reflect.jvm.internal.asKCallableImpl
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaGetter
import kotlin.reflect.jvm.javaMethod
import kotlin.reflect.jvm.javaSetter
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toJavaZoneId
import kotlinx.datetime.toKotlinLocalDateTime
import options.ClientOption
import org.w3c.dom.Attr
import org.w3c.dom.CDATASection
import org.w3c.dom.Comment
import org.w3c.dom.Document
import org.w3c.dom.DocumentFragment
import org.w3c.dom.DocumentType
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.ProcessingInstruction
import org.w3c.dom.Text
import plugins.CollectionPlugin
import plugins.DatePlugin
import plugins.ForwardingPlugin
import registry.Plugins
import reorder.ReorderState
import session.ConnectionState
import session.FeedbackDialog
import session.TrackerActions
import store.PluginRegistry
import summary.WorkoutSummary
import theme.AppColors
import theme.sectionBackground
import tracker.TrackerInfo
import workout.WorkoutCombo
import workout.WorkoutDetail
import workout.WorkoutRound

/**
 * Top bar of the tracker screen
 */
@Composable
private fun showTrackerSection(state: ConnectionState) {
    b_2.e(
        null,
        null,
        BackIcon,
        { state.onCloseClick() },
        0L,
        MaterialTheme.colorScheme.sectionBackground,
        false,
        { TrackerActions(state) },
    )
}

/**
 * Scrollable workout detail with the "next" button pinned at the bottom while the session isn't started
 */
@Composable
private fun showDetailContent(
    sessionHandler: WorkoutDetail,
    detailChildren: List<WorkoutCombo>?,
    lastNumOfDrills: List<WorkoutRound>?,
    skippedNum: WorkoutSummary?,
    drillInfo: DrillInfo,
    completedNum: Boolean,
    onSyncClick: Boolean,
    isSessionStarted: Boolean,
    showDrillEditView: Boolean,
    saveAfterCompletion: Boolean,
    onBack: () -> Unit,
    onNext: () -> Unit,
    onCheckChange: (WorkoutCombo) -> Unit,
    onComplete: () -> Unit,
    onRemove: () -> Unit,
    onUndo: () -> Unit,
    detail: () -> Unit,
    onRedo: () -> Unit,
    trackerInfo: TrackerInfo?,
    onTrackerInfoClick: () -> Unit,
) {
    // The scroll state is remembered across recompositions, so the scroll position stays put when
    // collected flows update the content.
    val scrollState = rememberScrollState()
    Box {
        // The 80 dp bottom padding equals the height of the pinned next bar drawn below, so the
        // last content can scroll clear of it; once the session has started there is no bar and
        // the padding drops to 0.
        Column(
            Modifier
                .fillMaxSize()
                .padding(bottom = if (isSessionStarted) 0.dp else 80.dp)
                .verticalScroll(scrollState)
        ) {
            // onSyncClick carries the isSyncing flag rather than a click handler, and detail is
            // the edit callback that the caller wires to onEditClick.
            SessionHeader(
                sessionHandler,
                onSyncClick,
                isSessionStarted,
                showDrillEditView,
                onRemove,
                onUndo,
                drillInfo,
                detail,
            )
            Column(Modifier.background(MaterialTheme.colorScheme.sectionBackground)) {
                if (sessionHandler.showCount) {
                    // A null child list counts as 0, which keeps the badge hidden.
                    showCountBadge(detailChildren?.size ?: 0)
                }

                lastNumOfDrills?.forEachIndexed { index, round ->
                    RoundItem(round)
                    // Divider between rounds, none after the last one
                    if (index < lastNumOfDrills.size - 1) {
                        AppDivider(Modifier.padding(horizontal = 16.dp))
                    }
                }

                if (sessionHandler.tags.isNotEmpty()) {
                    TagRow(sessionHandler.tags)
                }

                // The notes section appears only when notes are non-null; onRedo is wired by the
                // caller to onNotesClick.
                sessionHandler.notes?.let { notes ->
                    NotesSection(notes, saveAfterCompletion, onRedo)
                }

                Box(
                    Modifier
                        .padding(start = 80.dp, end = 80.dp, bottom = 48.dp)
                        .align(Alignment.CenterHorizontally)
                ) {
                    LinkButton(
                        text = stringResource(R.string.label_detail),
                        onClick = { onBack() },
                        color = AppColors.Link,
                    )
                }
                AppDivider()
            }
            Column(
                Modifier.background(
                    if (isSystemInDarkTheme()) AppColors.DarkBackground else AppColors.LightBackground
                )
            ) {
                // isNullOrEmpty covers both a missing list and an empty one, so ComboList never
                // receives an empty list.
                if (!detailChildren.isNullOrEmpty()) {
                    ComboList(detailChildren, completedNum, onCheckChange)
                }
                if (skippedNum != null) {
                    SummaryCard(skippedNum, { onComplete() })
                }
            }
        }

        // The bar is composed after the scrolling column inside the same Box, so it is drawn on
        // top of the content at the bottom edge.
        if (!isSessionStarted) {
            Box(
                Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .height(80.dp)
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
            ) {
                // The shadow comes first, so the button is drawn over it.
                BottomShadow()
                PrimaryButton(
                    text = stringResource(R.string.label_next),
                    onClick = { onNext() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                        .padding(horizontal = 16.dp),
                )
            }
        }
    }
}

/**
 * Asks whether the trackers should be turned off
 */
@Composable
private fun showTurnOffDialog(state: ConnectionState) {
    // Yes reports true and then turns the trackers off, in that order. No reports false and leaves
    // them on. Dismissing without a button only hides the dialog and sends no response.
    showConfirmationDialog(
        titleResId = R.string.title_turn_off_request,
        messageResId = R.string.message_sleep_trackers,
        messageIconResId = R.drawable.ic_trackers_bluetooth,
        positiveButtonNameResId = R.string.button_generic_yes,
        negativeButtonNameResId = R.string.button_generic_no,
        neutralButtonNameResId = null,
        isEularOnTerms = false,
        onLinkClicked = null,
        onPositiveButtonClick = {
            state.sendAlarmOffResponse(true)
            state.turnOff()
        },
        onNegativeButtonClick = {
            state.sendAlarmOffResponse(false)
        },
        onDismissRequest = {
            state.dismissTurnOffDialog()
        },
    )
}

/**
 * Lazy list item that follows the drag offset while dragged and animates its placement otherwise
 */
@Composable
fun LazyItemScope.animatedLazyItem(
    lazyListState: ReorderState,
    key: Long?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    animatedModifier: Modifier = Modifier.animateItem(),
    item: @Composable (isDragging: Boolean) -> Unit,
) {
    // Both values are read through derivedStateOf, so the item reacts when the reorder state's
    // orientation or dragged key changes.
    val orientation by derivedStateOf { lazyListState.orientation }
    val isDragging by derivedStateOf { key == lazyListState.draggingItemKey }

    // There are three cases. The item being dragged follows draggingItemOffset, the item that was
    // just dropped keeps previousDraggingItemOffset while its key matches, and every other item
    // uses animatedModifier. Only the list's axis is translated: in a vertical list an offset of
    // (5, 30) moves the dragged item down by 30 px and ignores the 5.
    val offsetModifier = if (isDragging) {
        // zIndex 1 lifts the dragged item over its neighbours, which stay at the default of 0.
        Modifier
            .zIndex(1f)
            .then(
                when (orientation) {
                    Orientation.Vertical -> Modifier.graphicsLayer {
                        translationY = lazyListState.draggingItemOffset.y
                    }
                    Orientation.Horizontal -> Modifier.graphicsLayer {
                        translationX = lazyListState.draggingItemOffset.x
                    }
                }
            )
    } else if (key == lazyListState.previousDraggingItemKey.value) {
        // Keeps the dropped item on top while it settles
        Modifier
            .zIndex(1f)
            .then(
                when (orientation) {
                    Orientation.Vertical -> Modifier.graphicsLayer {
                        translationY = lazyListState.previousDraggingItemOffset.value.y
                    }
                    Orientation.Horizontal -> Modifier.graphicsLayer {
                        translationX = lazyListState.previousDraggingItemOffset.value.x
                    }
                }
            )
    } else {
        animatedModifier
    }

    // The caller's modifier comes first and the offset modifier is chained after it.
    DraggableItem(lazyListState, key, modifier.then(offsetModifier), enabled, isDragging, item)
}

/**
 * Fades in the number of items when it isn't 0
 */
@Composable
fun showCountBadge(number: Int) {
    // The fixed 40 dp height reserves the same space whether or not the text is visible, so
    // content below doesn't jump when the count changes between 0 and a positive value.
    Column(
        Modifier
            .height(40.dp)
            .padding(bottom = 8.dp)
    ) {
        // Any count of 0 or below hides the text; entering fades in, and leaving uses
        // AnimatedVisibility's default exit.
        AnimatedVisibility(visible = number > 0, enter = fadeIn()) {
            Text(text = number.toString())
        }
    }
}

@Composable
fun showTrackerScreen(state: ConnectionState) {
    // Keyed on Unit, load runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        state.load()
    }

    // Each collectAsState turns a flow into Compose state, so every new emission recomposes the
    // parts that read it.
    val uiState by state.uiState.collectAsState()
    val workoutDetail by state.workoutDetail.collectAsState()
    val detailChildren by state.detailChildren.collectAsState()
    val lastDrills by state.lastDrills.collectAsState()
    val isCompleted by state.isCompleted.collectAsState()
    val isTurnOffDialogVisible by state.showTurnOffDialog.collectAsState()
    val summary by state.summary.collectAsState()
    val drillInfo by state.drillInfo.collectAsState()
    val trackerDialog by state.trackerDialog.collectAsState()
    val isSyncing by state.isSyncing.collectAsState()
    val showDrillEdit by state.showDrillEdit.collectAsState()
    val feedbackDialog by state.feedbackDialog.collectAsState()

    Column(Modifier.fillMaxSize()) {
        showTrackerSection(state)

        if (uiState is UiState.Success) {
            // Detail content appears only on success with a non-null workout detail; success with
            // a null detail shows nothing below the top bar.
            workoutDetail?.let { detail ->
                showDetailContent(
                    sessionHandler = detail,
                    detailChildren = detailChildren,
                    lastNumOfDrills = lastDrills,
                    skippedNum = summary,
                    drillInfo = drillInfo,
                    completedNum = isCompleted,
                    onSyncClick = isSyncing,
                    isSessionStarted = state.isSessionStarted,
                    showDrillEditView = showDrillEdit,
                    saveAfterCompletion = state.saveAfterCompletion,
                    onBack = { state.onDetailClick() },
                    onNext = { state.onNextClick() },
                    onCheckChange = { combo -> state.onComboCheckedChange(combo) },
                    onComplete = { state.onSummaryClick() },
                    onRemove = { state.onRemoveClick() },
                    onUndo = { state.onUndoClick() },
                    detail = { state.onEditClick() },
                    onRedo = { state.onNotesClick() },
                    trackerInfo = state.trackerInfo?.value,
                    onTrackerInfoClick = { state.onTrackerInfoClick() },
                )
            }
        }

        if (uiState is UiState.Loading) {
            Box(Modifier.fillMaxSize()) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }

        if (uiState is UiState.Error) {
            // uiState is a delegated property, so it cannot be smart cast and needs the explicit
            // cast even after the is check.
            val message = (uiState as UiState.Error).message
            ErrorDialog(message, { state.onErrorDismiss() })
        }
    }

    // Hidden composes nothing; the other two cases each show a dialog whose dismissal is reported
    // back to the state.
    when (feedbackDialog) {
        is FeedbackDialog.Rate -> RateAppDialog({ state.onRateDialogDismiss() })
        is FeedbackDialog.Support -> ContactSupportDialog({ state.onSupportDialogDismiss() })
        is FeedbackDialog.Hidden -> Unit
    }

    // The turn-off dialog is independent of the feedback and tracker dialogs and can be composed
    // alongside them.
    if (isTurnOffDialogVisible) {
        showTurnOffDialog(state)
    }

    // The else-if composes at most one tracker dialog at a time.
    if (trackerDialog is TrackerDialog.Disconnect) {
        DisconnectDialog({ state.onDisconnectConfirm() }, { state.onDisconnectDismiss() })
    } else if (trackerDialog is TrackerDialog.Update) {
        UpdateDialog({ state.onUpdateConfirm() }, { state.onUpdateDismiss() })
    }
}

/**
 * Check if the point, in root coordinates, lies within the bounds of this node
 */
fun DropTargetNode.containsPoint(point: Offset): Boolean {
    // A detached modifier node has no layout, so it contains no point.
    if (!node.isAttached) {
        return false
    }
    val coordinates = requireLayoutNode().outerCoordinator
    if (!coordinates.isAttached) {
        return false
    }
    // Converting the local origin with localToRoot gives the node's top-left corner in root
    // coordinates.
    val position = coordinates.localToRoot(Offset.Zero)
    val left = position.x
    val top = position.y
    val right = left + size.width
    val bottom = top + size.height
    // Both ends are inclusive. With a top-left of (10, 20) and a size of 100 x 50, x must lie in
    // 10..110 and y in 20..70, so the corner point (110, 70) counts as inside.
    return point.x in left..right && point.y in top..bottom
}

/**
 * Close quietly
 */
private fun DataSource?.closeQuietly() {
    // Only IOException is swallowed; any other exception from close still propagates, and a null
    // receiver does nothing.
    try {
        this?.close()
    } catch (e: IOException) {
        // ignore
    }
}

/**
 * Translates a Visibility into the equivalent DescriptorVisibility
 */
private fun ProtoBuf.Visibility?.toDescriptorVisibility(): DescriptorVisibility {
    // A null receiver and any value not listed fall through to PRIVATE.
    return when (this) {
        ProtoBuf.Visibility.INTERNAL -> DescriptorVisibilities.INTERNAL
        ProtoBuf.Visibility.PRIVATE -> DescriptorVisibilities.PRIVATE
        ProtoBuf.Visibility.PRIVATE_TO_THIS -> DescriptorVisibilities.PRIVATE_TO_THIS
        ProtoBuf.Visibility.PROTECTED -> DescriptorVisibilities.PROTECTED
        ProtoBuf.Visibility.PUBLIC -> DescriptorVisibilities.PUBLIC
        ProtoBuf.Visibility.LOCAL -> DescriptorVisibilities.LOCAL
        else -> DescriptorVisibilities.PRIVATE
    }
}

@Suppress("FunctionName")
fun AnalyticsClient(): AnalyticsClient {
    // Queue capacity, batch size, flush threshold and retry limit are all set to 100 before
    // options and plugins are added.
    val builder = ClientBuilder()
    builder.queueCapacity = 100
    builder.batchSize = 100
    builder.flushAt = 100
    builder.maxRetries = 100
    builder.enable(ClientOption.Retry)
    builder.enable(ClientOption.Batching)
    builder.enable(ClientOption.Compression)
    builder.install(DatePlugin)
    builder.install(CollectionPlugin)
    // The registry is built from the builder after the date and collection plugins are installed
    // and before the forwarding plugin, which receives Plugins.from(registry).
    val registry = PluginRegistry(builder)
    builder.install(ForwardingPlugin(Plugins.from(registry)))
    return AnalyticsClient(builder)
}

/**
 * Get error content if exists
 */
fun UiState?.optionalErrorMessage(): String? = (this as? UiState.Error)?.message

/**
 * Whether the backing field and the accessors of the property are all accessible
 */
private fun KPropertyImpl<*>.isPropertyAccessible(): Boolean {
    // KMutableProperty is checked first because it is a subtype of KProperty, and only a mutable
    // property has a setter to check. A missing field, getter or setter is null and passes. Only
    // an existing member that is not accessible returns false, so a property with no backing field
    // and an accessible getter yields true.
    if (this is KMutableProperty<*>) {
        if (javaField?.isAccessible == false) return false
        if (javaGetter?.isAccessible == false) return false
        if (javaSetter?.isAccessible == false) return false
    } else {
        if (javaField?.isAccessible == false) return false
        if (javaGetter?.isAccessible == false) return false
    }

    return true
}

/**
 * Order modalities
 */
fun visibilityRank(modality: ProtoBuf.Modality?): Int =
    when (modality) {
        // Null and unlisted values rank 1, the same as FINAL. Compared by rank, SEALED at 4 sits
        // above ABSTRACT, then OPEN, then FINAL.
        ProtoBuf.Modality.FINAL -> 1
        ProtoBuf.Modality.OPEN -> 2
        ProtoBuf.Modality.ABSTRACT -> 3
        ProtoBuf.Modality.SEALED -> 4
        else -> 1
    }

/**
 * Makes the backing field, the accessors or the method and constructor of the callable accessible
 */
private fun KCallable<*>.makeAccessible() {
    // Order matters here. KMutableProperty is tested before KProperty because it extends it, and
    // the Getter and Setter branches come before KFunction because property accessors are
    // functions too.
    if (this is KMutableProperty<*>) {
        javaField?.isAccessible = true
        javaGetter?.isAccessible = true
        javaSetter?.isAccessible = true
    } else if (this is KProperty<*>) {
        javaField?.isAccessible = true
        javaGetter?.isAccessible = true
    } else if (this is KProperty.Getter<*>) {
        // An accessor opens its property's backing field and its own Java method.
        property.javaField?.isAccessible = true
        javaMethod?.isAccessible = true
    } else if (this is KMutableProperty.Setter<*>) {
        property.javaField?.isAccessible = true
        javaMethod?.isAccessible = true
    } else if (this is KFunction<*>) {
        // For a constructor, javaMethod is null, so the Constructor behind the caller is opened
        // separately; the member behind the default-argument caller is opened too, when there is
        // one.
        this.javaMethod?.isAccessible = true

        (this.asKCallableImpl()?.defaultCaller?.member as? AccessibleObject)?.isAccessible = true
        (this.asKCallableImpl()?.caller?.member as? Constructor<*>)?.isAccessible = true
    } else {
        // A callable that matches none of these kinds fails here with
        // UnsupportedOperationException naming the callable and its class.
        throw UnsupportedOperationException("Unknown callable: ${this} (${this::class.java})")
    }
}

fun Instant.toLocalDateTime(timeZone: TimeZone): LocalDateTime {
    // java.time applies the zone's offset in force at this instant to build the local date-time; a
    // DateTimeException from that conversion is caught here rather than passed on as is.
    try {
        return java.time.LocalDateTime
            .ofInstant(this.toJavaInstant(), timeZone.toJavaZoneId()).toKotlinLocalDateTime()
    } catch (e: DateTimeException) {
        throw i0_2(e)
    }
}

/**
 * Return unwrapped Attr
 */
internal fun Attr.unwrap(): Attr {
    // Only an AttrWrapper is unwrapped, by one level; any other Attr comes back unchanged.
    if (this is AttrWrapper) {
        return wrapped as Attr
    } else return this
}

/**
 * Return unwrapped Node
 */
internal fun Node.unwrap(): Node = if (this is NodeWrapper) {
    (this as BaseNodeWrapper).wrapped
} else {
    this
}

fun requireAnalyticsService(settings: Settings, type: Plugin.UpdateType) {
    // No-op
}

/**
 * Return wrapped Attr
 */
internal fun Attr.wrap(): AttrWrapper {
    // An existing AttrWrapper is returned as is, so wrapping twice yields the same object.
    return if (this is AttrWrapper) this else AttrWrapper(this)
}

/**
 * Return wrapped Element
 */
internal fun Element.wrap(): ElementWrapper {
    // An existing ElementWrapper is returned unchanged; any other Element gets a new wrapper on
    // each call.
    return if (this is ElementWrapper) {
        this
    } else {
        ElementWrapper(this)
    }
}

/**
 * Return wrapped Node
 */
internal fun Node.wrap(): NodeWrapper {
    // An existing NodeWrapper is returned unchanged. In the DOM, CDATASection extends Text, so it
    // must be tested before Text or it would become a TextWrapper. Node types not listed, such as
    // entities or notations, fail through error with an IllegalStateException naming the type.
    return if (this is NodeWrapper) {
        this
    } else
        when (this) {
            is Attr -> AttrWrapper(this)
            is CDATASection -> CDATAWrapper(this)
            is Comment -> CommentWrapper(this)
            is Document -> DocumentWrapper(this)
            is DocumentFragment -> DocumentFragmentWrapper(this)
            is DocumentType -> DocumentTypeWrapper(this)
            is Element -> ElementWrapper(this)
            is ProcessingInstruction -> ProcessingInstructionWrapper(this)
            is Text -> TextWrapper(this)
            else -> error("Node type ${NodeTypes.nameOf(nodeType)} not supported")
        }
}
