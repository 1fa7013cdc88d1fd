/*
 * One function object serves many call sites: kind picks a branch, and value and context are the
 * two captured objects that branch casts to its own types. Most branches are composable restart
 * bodies that take a Composer and an Int, drop the Int and call one composable with a fixed odd
 * flag value. A few branches check the flags themselves, remember their callbacks in composer
 * slots, and skip when told nothing changed. Kind 13 fills a text context menu from a selection
 * manager, kind 22 applies feature-flag audio settings and kind 23 steps a float toward a target.
 * Every unlisted kind falls through to an item card.
 */
package app.path

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.o_2

import app.runtime.Composer
import app.runtime.ComposerConstants
import app.runtime.ComposerUtils

import com.cynenix.android.R
import com.cynenix.base.model.pro.ProWorkout
import com.sdk.growthbook.utils.GBError

import app.profile4.ComposeScreens
import app.util2.ScreenComposableHost

import app.workout.state.SelectableListState

import app.tutorial.AnimationTarget
import app.tutorial.TutorialViews

import app.dimens.DimensionSource

import app.contextmenu.ContextMenuState
import app.contextmenu.ContextMenuStyle
import app.contextmenu.TextClassificationMenuItem

import app.ui.util.IconPainter
import app.ui.util.StatusIcons

import workout.ui.WorkoutItemsKt

import workout.music.MusicSource
import workout.music.WorkoutMusicComposables

import app.events.EventDispatcher

import app.viewstate.ViewState

import app.dismiss.ClosableKt

import app.profile.ProfileSource

import app.graphics.Drawable2

import app.group.Group
import app.group.ui.GroupViews

import app.ui.util2.Modifier
import app.ui.util2.ModifierCompanion

import app.ui.compose.ComposableLambda

import app.ui.onboarding.OnboardingPages
import app.ui.onboarding.OnboardingScreensKt

import app.text.selection.SelectionLocals
import app.text.selection.SelectionManager

import app.coroutines.TaskScope

import app.menu.MenuBuilder

import app.text.TextRange
import app.text.TextRanges
import app.text.TextStyle

import app.editor.EditorLambda

import app.text.menu.TextMenuItems

import app.workout2.Gender2
import app.workout.state.ListItem

import app.onboarding.viewmodel.OnboardingViewModel

import app.ui.util.StringResources

import app.callbacks.ValueCallbackWrapper

import app.achievements.ui.AchievementComponents
import app.achievements.ui.UiComponentsKt

import app.theme.TextStyles

import app.material.ColorPalette
import app.material.MaterialLocals
import app.material.MaterialText

import app.text.style.TextAlignment

import app.units.TextUnits

import app.layout.Spacers

import app.workout2.WorkoutProgressSource
import app.progress.ui.ProgressViews

import app.model.badge.Badge

import app.achievements.AchievementsLambda
import app.achievements.AchievementsViewModel

import app.lambdas.BadgeActionLambda

import app.compose5.ExerciseSelectLambda
import app.compose5.ProgramActionLambda
import app.compose5.ProgramDetailViewModel
import app.compose5.ProgramLambda
import app.compose5.ProgramScreenKt
import app.compose5.WorkoutSelectLambda

import app.config2.ExerciseSync
import app.sync.WorkoutSync

import app.injection2.RefreshHandler
import app.injection2.RefreshRequest

import app.activity.ActivityViewModelBase

import app.config.ConfigRefresher

import app.flags.FeatureFlag
import app.flags.FeatureFlags

import app.audio.AudioSettings

import sound.SoundConfig
import sound.SoundVolumes

import app.animation.Spring

import kotlin.jvm.internal.Ref

import app.summary.FeedbackComposables
import app.summary.TabType
import app.summary.WorkoutSummaryViewModel

import app.sessiondetail.SessionDetailsPresenter
import app.sessiondetail.SessionScreens
import app.sessionstats.SessionValueLambda

import app.sessiondetail.SessionLambda

import app.theme5.ThemeColors

/**
 * kind selects the branch in invoke. value and context are cast there without further checks, so a
 * pair that does not match kind throws ClassCastException.
 */
class DispatchLambda(
    val kind: Int,
    val value: Any?,
    val context: Any?,
) : Function2<Any?, Any?, Unit> {

    /**
     * constructorId becomes kind; ordinal is not stored.
     */
    constructor(value: Any?, context: Any?, ordinal: Int, constructorId: Int) : this(constructorId, value, context)

    override fun invoke(arg1: Any?, arg2: Any?) {
        // Sentinel compared by identity with rememberedValue to detect a slot that has never been
        // written.
        val empty = ComposerConstants.Empty
        when (kind) {
            0 -> {
                val item = value as SelectableListState
                val onSelect = context as (Any?) -> Unit
                val composer = arg1 as Composer
                // The cast only checks that arg2 is an Int; the value is dropped and the
                // composable gets updateChangedFlags(9) instead. Every constant passed this way in
                // this class is odd, so its lowest bit is set, the same bit the self-checking
                // branches read with changed and 1.
                arg2 as Int
                BadgeType.SelectableRow(item, onSelect, composer, ComposerUtils.updateChangedFlags(9))
            }

            1 -> {
                val title = value as String
                val checked = context as Boolean?
                val composer = arg1 as Composer
                arg2 as Int
                BadgeType.TitleRow(title, checked, composer, ComposerUtils.updateChangedFlags(1))
            }

            2 -> {
                val workouts = value as HeroWorkoutList
                val onSelect = context as (Any?) -> Unit
                val composer = arg1 as Composer
                arg2 as Int
                BadgeType.HeroSection(workouts, onSelect, composer, ComposerUtils.updateChangedFlags(1))
            }

            3 -> {
                val target = value as AnimationTarget
                val dimensions = context as DimensionSource
                val composer = arg1 as Composer
                arg2 as Int
                TutorialViews.TutorialStep(target, dimensions, composer, ComposerUtils.updateChangedFlags(1))
            }

            4 -> {
                val menuState = value as ContextMenuState
                val menuStyle = context as ContextMenuStyle
                val composer = arg1 as Composer
                arg2 as Int
                StatusIcons.ContextMenu(menuState, menuStyle, composer, ComposerUtils.updateChangedFlags(1))
            }

            5 -> {
                val painter = value as IconPainter
                val drawable = context as Drawable
                val composer = arg1 as Composer
                arg2 as Int
                // Here the fixed flags are 49 rather than 1 or 9; the higher bits are passed to
                // Icon as they stand.
                painter.Icon(drawable, composer, ComposerUtils.updateChangedFlags(49))
            }

            6 -> {
                val workout = value as ProWorkout
                val onClick = context as () -> Unit
                val composer = arg1 as Composer
                arg2 as Int
                WorkoutItemsKt.ProWorkoutItem(workout, onClick, composer, ComposerUtils.updateChangedFlags(9))
            }

            7 -> {
                val title = value as String
                val source = context as MusicSource
                val composer = arg1 as Composer
                arg2 as Int
                WorkoutMusicComposables.MusicRow(title, source, composer, ComposerUtils.updateChangedFlags(1))
            }

            8 -> {
                val dispatcher = value as EventDispatcher
                val viewState = context as ViewState
                val composer = arg1 as Composer
                arg2 as Int
                ClosableKt.DismissibleContent(dispatcher, viewState, composer, ComposerUtils.updateChangedFlags(9))
            }

            9 -> {
                val source = value as ProfileSource
                val owner = context as o_2
                val composer = arg1 as Composer
                arg2 as Int
                ComposeScreens.ProfileScreen(source, owner, composer, ComposerUtils.updateChangedFlags(1))
            }

            10 -> {
                val items = value as List<Any?>
                val owner = context as o_2
                val composer = arg1 as Composer
                arg2 as Int
                ComposeScreens.ProfileListScreen(items, owner, composer, ComposerUtils.updateChangedFlags(1))
            }

            11 -> {
                val drawable = value as Drawable2
                val group = context as Group
                val composer = arg1 as Composer
                arg2 as Int
                GroupViews.GroupSection(drawable, group, composer, ComposerUtils.updateChangedFlags(1))
            }

            12 -> {
                val modifier = value as Modifier
                val content = context as ComposableLambda
                val composer = arg1 as Composer
                arg2 as Int
                OnboardingScreensKt.OnboardingLayout(modifier, content, composer, ComposerUtils.updateChangedFlags(49))
            }

            13 -> {
                // Kind 13 is a menu builder, not a composable: arg1 is the MenuBuilder being
                // filled and arg2 the Android Context.
                val manager = value as SelectionManager
                val scope = context as TaskScope
                val builder = arg1 as MenuBuilder
                val androidContext = arg2 as Context
                // enabled is read once and passed to addTextActions on both paths.
                val enabled: Boolean = manager.enabledState.value
                val annotated = manager.currentText()
                var classification: TextClassification? = null
                val text: String? = if (annotated != null) {
                    annotated.text
                } else {
                    null
                }
                val range = manager.selectionRange
                val transformedRange: TextRange? = if (range != null) {
                    // The selection is packed into one Long, with start in the high 32 bits and
                    // end in the low 32 bits, e.g. (3 shl 32) or 7 means 3..7. Both ends are
                    // mapped from original to transformed offsets and repacked.
                    val packed = range.packedValue
                    val mapping = manager.offsetMapping
                    val transformed = TextRanges.pack(
                        mapping.originalToTransformed((packed shr 32).toInt()),
                        mapping.originalToTransformed((packed and 0xffffffffL).toInt()),
                    )
                    TextRange(transformed)
                } else {
                    null
                }
                val helper = manager.classifier
                // defaultItems is invoked exactly once on every path, so the default entries
                // appear once; only their position relative to classification items varies.
                val defaultItems = EditorLambda(manager, scope, androidContext, 19)
                val textClassifierLocal = SelectionLocals.textClassifier
                // Classification is consulted only on API 28 or later, and only when text, a
                // mapped range and a classifier helper are all present; otherwise the else branch
                // below runs.
                if (Build.VERSION.SDK_INT >= 28 && text != null && transformedRange != null && helper != null) {
                    val packedRange = transformedRange.packedValue
                    val owner = helper.owner
                    val lock = helper.lock
                    // Reuse the cached classification only when it matches the current selection
                    if (lock.tryAcquire(null)) {
                        val cached = helper.cachedResult.value
                        // A cached result is used only when both its range and its text equal the
                        // current ones; any mismatch is treated as having no classification.
                        classification = if (cached != null && TextRange.equalsRange(packedRange, cached.range) && text == cached.text) {
                            cached.classification
                        } else {
                            null
                        }
                        // The lock is released right after the read, so it is not held while menu
                        // items are built.
                        lock.release(null)
                    }
                    if (classification == null) {
                        defaultItems.invoke(builder)
                    } else {
                        // With actions present, action 0 goes before the defaults and actions
                        // 1..size-1 after them, e.g. three actions give action 0, defaults, action
                        // 1, action 2. With no actions, a single item with index -1 is added only
                        // when there is an icon or label and also an intent or click listener.
                        if (!classification.actions.isEmpty()) {
                            val item = TextClassificationMenuItem(owner, classification, 0)
                            builder.items.add(item)
                        } else if ((classification.icon != null ||
                                    !TextUtils.isEmpty(classification.label)) && (classification.intent
                                    != null || classification.onClickListener != null)) {
                            val item = TextClassificationMenuItem(owner, classification, -1)
                            builder.items.add(item)
                        }
                        defaultItems.invoke(builder)
                        val actions: List<RemoteAction> = classification.actions
                        val size = actions.size
                        var index = 0
                        // The loop starts at zero but adds items only from index 1, because action
                        // 0 was already placed ahead of the defaults.
                        while (index < size) {
                            val action = actions[index]
                            if (index > 0) {
                                val item = TextClassificationMenuItem(owner, classification, index)
                                builder.items.add(item)
                            }
                            index++
                        }
                    }
                    // Text actions receive the transformed range, not the original selection
                    // offsets.
                    TextMenuItems.addTextActions(builder, androidContext, enabled, text, transformedRange.packedValue)
                } else {
                    defaultItems.invoke(builder)
                    // On this path text actions are still added only when both text and a mapped
                    // range exist.
                    if (text != null && transformedRange != null) {
                        TextMenuItems.addTextActions(builder, androidContext, enabled, text, transformedRange.packedValue)
                    }
                }
            }

            14 -> {
                val gender = value as Gender2
                val viewModel = context as OnboardingViewModel
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // The second argument is false only when the low two bits are exactly 2, e.g.
                // changed = 2, so that is the only low-bit pattern that can reach skipToGroupEnd.
                // The low bit alone is the first argument.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifierCompanion = ModifierCompanion.INSTANCE
                    val selectorModifier = a_2.p(modifierCompanion, 0.0f, 24f, 0.0f, 0.0f, 13)
                    val hint = StringResources.stringResource(R.string.hint_gender, composer)
                    // genders and labels are parallel lists: the label at each index names the
                    // gender at the same index, in the fixed order unknown, male, female.
                    val genders = listOf(Gender2.UNKNOWN, Gender2.MALE, Gender2.FEMALE)
                    val labels = listOf(
                        StringResources.stringResource(ScreenComposableHost.genderLabel(Gender2.UNKNOWN), composer),
                        StringResources.stringResource(ScreenComposableHost.genderLabel(Gender2.MALE), composer),
                        StringResources.stringResource(ScreenComposableHost.genderLabel(Gender2.FEMALE), composer),
                    )
                    // The selection callback wraps the view model and is rebuilt only when a
                    // different view-model instance arrives or the slot is empty.
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onGenderSelected = composer.rememberedValue()
                    if (viewModelChanged || onGenderSelected === empty) {
                        onGenderSelected = ValueCallbackWrapper(19, viewModel)
                        composer.updateRememberedValue(onGenderSelected)
                    }
                    UiComponentsKt.DropdownSelector(
                        selectorModifier, hint, gender, genders, labels, 0,
                        onGenderSelected as (Any?) -> Unit, false, 0L, composer, 199686, 384,
                    )
                    var message = ""
                    // The prompt is loaded only while the gender is UNKNOWN. Each branch opens a
                    // replace group with its own key, and the shared end(false) closes it.
                    if (gender == Gender2.UNKNOWN) {
                        composer.startReplaceGroup(-1060617007)
                        message = StringResources.stringResource(R.string.label_please_select_gender, composer)
                    } else {
                        composer.startReplaceGroup(1480670981)
                    }
                    composer.end(false)
                    val horizontalPadding = 16f
                    val messageModifier = a_2.p(d_2.e(modifierCompanion, 1.0f), horizontalPadding, 0.0f, 0.0f, horizontalPadding, 6)
                    val messageStyle = TextStyle.copyWith(
                        TextStyles.smallStyle(composer),
                        (composer.consume(MaterialLocals.colors) as ColorPalette).errorColor(),
                        0L, null, null, null, 0L, null, 0L, null, 16777214,
                    )
                    // This Text is emitted in both cases, with message as its content and the
                    // error colour from the current palette.
                    MaterialText.Text(
                        message, messageModifier, 0L, 0L, null, null, 0L, TextAlignment(5), 0L, 2, false, 1, 0, null,
                        messageStyle, composer, 48, 3120, 54780,
                    )
                    val note = StringResources.stringResource(R.string.note_profile_gender, composer)
                    val noteModifier = d_2.e(modifierCompanion, 1.0f)
                    val noteStyle = TextStyle.copyWith(
                        TextStyles.noteStyle(composer), 0L, 0L, null, null, null, 0L, null, TextUnits.sp(18), null,
                        16646143,
                    )
                    MaterialText.Text(
                        note, noteModifier, 0L, 0L, null, null, 0L, TextAlignment(5), 0L, 0, false, 0, 0, null,
                        noteStyle, composer, 48, 0, 65020,
                    )
                    Spacers.Spacer(composer, d_2.g(modifierCompanion, 40f))
                } else {
                    composer.skipToGroupEnd()
                }
            }

            15 -> {
                val source = value as WorkoutProgressSource
                val onSelect = context as (Any?) -> Unit
                val composer = arg1 as Composer
                arg2 as Int
                ProgressViews.ProgressSection(source, onSelect, composer, ComposerUtils.updateChangedFlags(1))
            }

            16 -> {
                val badge = value as Badge
                val viewModel = context as AchievementsViewModel
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // `or` does not short-circuit, so both changedInstance checks run on every
                    // pass and the composer sees the same sequence of checks. The action is
                    // rebuilt when either the view model or the badge instance changes.
                    val inputsChanged = composer.changedInstance(viewModel) or composer.changedInstance(badge)
                    var onAction = composer.rememberedValue()
                    if (inputsChanged || onAction === empty) {
                        onAction = BadgeActionLambda(20, viewModel, badge)
                        composer.updateRememberedValue(onAction)
                    }
                    val onActionFn = onAction as () -> Unit
                    // The dismiss callback depends only on the view model, so a new badge alone
                    // does not rebuild it.
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onDismiss = composer.rememberedValue()
                    if (viewModelChanged || onDismiss === empty) {
                        onDismiss = AchievementsLambda(viewModel, 0)
                        composer.updateRememberedValue(onDismiss)
                    }
                    AchievementComponents.BadgeDetails(badge, onActionFn, onDismiss as () -> Unit, composer, 8)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            17 -> {
                val viewModel = value as ProgramDetailViewModel
                val programId = context as String
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same pattern as kind 16: the action depends on the view-model instance and
                    // on programId by equality, while the back callback depends only on the view
                    // model.
                    val inputsChanged = composer.changedInstance(viewModel) or composer.changed(programId)
                    var onAction = composer.rememberedValue()
                    if (inputsChanged || onAction === empty) {
                        onAction = ProgramActionLambda(viewModel, programId, 1)
                        composer.updateRememberedValue(onAction)
                    }
                    val onActionFn = onAction as () -> Unit
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onBack = composer.rememberedValue()
                    if (viewModelChanged || onBack === empty) {
                        onBack = ProgramLambda(viewModel, 2)
                        composer.updateRememberedValue(onBack)
                    }
                    ProgramScreenKt.ProgramScreen(viewModel, onActionFn, onBack as () -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            18 -> {
                val sync = value as ExerciseSync
                val onSelect = context as (Any?) -> Unit
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // options are recomputed each time the body runs, using the Context read from
                    // the composition local; only the selection callback is remembered.
                    val options = ProgramScreenKt.exerciseOptions(
                        sync,
                        composer.consume(AndroidCompositionLocals_androidKt.b) as Context,
                    )
                    // The callback captures both onSelect and sync, so a change to either rebuilds
                    // it.
                    val inputsChanged = composer.changed(onSelect) or composer.changedInstance(sync)
                    var onOptionSelected = composer.rememberedValue()
                    if (inputsChanged || onOptionSelected === empty) {
                        onOptionSelected = ExerciseSelectLambda(onSelect, sync, 1)
                        composer.updateRememberedValue(onOptionSelected)
                    }
                    UiComponentsKt.OptionList(options, false, onOptionSelected as (Any?) -> Unit, composer, 8, 2)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            19 -> {
                val sync = value as WorkoutSync
                val onSelect = context as (Any?) -> Unit
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Mirrors kind 18, but with workout options and WorkoutSelectLambda.
                    val options = ProgramScreenKt.workoutOptions(
                        sync,
                        composer.consume(AndroidCompositionLocals_androidKt.b) as Context,
                    )
                    val inputsChanged = composer.changed(onSelect) or composer.changedInstance(sync)
                    var onOptionSelected = composer.rememberedValue()
                    if (inputsChanged || onOptionSelected === empty) {
                        onOptionSelected = WorkoutSelectLambda(onSelect, sync, 1)
                        composer.updateRememberedValue(onOptionSelected)
                    }
                    UiComponentsKt.OptionList(options, false, onOptionSelected as (Any?) -> Unit, composer, 8, 2)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            20 -> {
                val handler = value as RefreshHandler
                val request = context as RefreshRequest
                val composer = arg1 as Composer
                arg2 as Int
                handler.Content(request, composer, ComposerUtils.updateChangedFlags(1))
            }

            21 -> {
                val viewModel = value as ActivityViewModelBase
                val onClick = context as () -> Unit
                val composer = arg1 as Composer
                arg2 as Int
                OnboardingPages.OnboardingPage(viewModel, onClick, composer, ComposerUtils.updateChangedFlags(1))
            }

            22 -> {
                val refresher = value as ConfigRefresher
                val flags = context as FeatureFlags
                // Kind 22 is a two-argument callback, not a composable: arg1 says whether the
                // config is ready, and the error in arg2 is not read.
                val ready = arg1 as Boolean
                val error = arg2 as GBError?
                if (ready) {
                    // The multiplier is 10 when the flag is enabled and 1 otherwise. It is set
                    // before decoding, so it applies even if the decode fails.
                    AudioSettings.outputMultiplier = if (flags.isEnabled(FeatureFlag.OutputMultiplier)) 10 else 1
                    val configText = flags.stringValue(FeatureFlag.SoundVolumeConfig) ?: ""
                    try {
                        // Any exception from decoding is logged, and SoundVolumes.settings keeps
                        // its previous value.
                        SoundVolumes.settings = SoundVolumes.json.value.decode(SoundConfig.serializer(), configText)
                    } catch (e: Exception) {
                        SoundVolumes.logger.logError(e)
                    }
                }
            }

            23 -> {
                val ref = value as Ref.FloatRef
                val spring = context as Spring
                val target = arg1 as Float
                arg2 as Float
                // One step passes the distance to the target through spring.adjust and adds it
                // back, e.g. current 10 and target 30 give adjust(20) + 10. The second float is
                // ignored.
                val current = ref.element
                ref.element = spring.adjust(target - current) + current
            }

            24 -> {
                val tab = value as TabType
                val dimensions = context as DimensionSource
                val composer = arg1 as Composer
                arg2 as Int
                FeedbackComposables.TabContent(tab, dimensions, composer, ComposerUtils.updateChangedFlags(1))
            }

            25 -> {
                val viewModel = value as WorkoutSummaryViewModel
                val dimensions = context as DimensionSource
                val composer = arg1 as Composer
                arg2 as Int
                FeedbackComposables.FeedbackContent(viewModel, dimensions, composer, ComposerUtils.updateChangedFlags(1))
            }

            26 -> {
                val presenter = value as SessionDetailsPresenter
                val sessionId = context as String
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // details is read each time the body runs; only the four callbacks are
                    // remembered.
                    val details = presenter.currentDetails()
                    // The four callbacks each take their own remembered slot in this order, and
                    // each is rebuilt when a different presenter instance arrives. Reordering them
                    // would make each check read another callback's slot.
                    val refreshChanged = composer.changedInstance(presenter)
                    var onRefresh = composer.rememberedValue()
                    if (refreshChanged || onRefresh === empty) {
                        onRefresh = SessionLambda(presenter, 13)
                        composer.updateRememberedValue(onRefresh)
                    }
                    val onRefreshFn = onRefresh as () -> Unit
                    val firstChanged = composer.changedInstance(presenter)
                    var onFirstValue = composer.rememberedValue()
                    if (firstChanged || onFirstValue === empty) {
                        onFirstValue = SessionValueLambda(presenter, 1)
                        composer.updateRememberedValue(onFirstValue)
                    }
                    val onFirstValueFn = onFirstValue as (Any?) -> Unit
                    val secondChanged = composer.changedInstance(presenter)
                    var onSecondValue = composer.rememberedValue()
                    if (secondChanged || onSecondValue === empty) {
                        onSecondValue = SessionValueLambda(presenter, 2)
                        composer.updateRememberedValue(onSecondValue)
                    }
                    val onSecondValueFn = onSecondValue as (Any?) -> Unit
                    val closeChanged = composer.changedInstance(presenter)
                    var onClose = composer.rememberedValue()
                    if (closeChanged || onClose === empty) {
                        onClose = SessionLambda(presenter, 14)
                        composer.updateRememberedValue(onClose)
                    }
                    // The flags and composer come first in this call, unlike the other composable
                    // calls in this class.
                    SessionScreens.SessionDetailsScreen(
                        0, composer, sessionId, onRefreshFn, onClose as () -> Unit,
                        onFirstValueFn, onSecondValueFn, details,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            27 -> {
                val modifier = value as Modifier
                val badge = context as Badge
                val composer = arg1 as Composer
                arg2 as Int
                UiComponentsKt.BadgeHeader(modifier, badge, composer, ComposerUtils.updateChangedFlags(65))
            }

            28 -> {
                val modifier = value as Modifier
                val colors = context as ThemeColors
                val composer = arg1 as Composer
                arg2 as Int
                UiComponentsKt.ThemedCard(modifier, colors, composer, ComposerUtils.updateChangedFlags(391))
            }

            else -> {
                // Any kind not listed above, including negative ones, lands here and must carry a
                // ListItem and a DimensionSource.
                val item = value as ListItem
                val dimensions = context as DimensionSource
                val composer = arg1 as Composer
                arg2 as Int
                UiComponentsKt.ItemCard(item, dimensions, composer, ComposerUtils.updateChangedFlags(1))
            }
        }
    }
}
