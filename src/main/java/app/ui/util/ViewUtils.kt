/*
 * Collects view, tracing, text, font, HTTP and workout helpers, and the composable functions that
 * draw the achievements screen. The view helpers keep companion-level caches: one flag for
 * transition alpha and one reflected flags field, each set up on first use and reused by every
 * later call. The achievements screen flows from achievementsTab, which reads the view model's
 * loading state and then shows a status card, a progress spinner or filterBar, which builds the
 * tabs and grid. The workout mappers turn a Workout into list or card state, using
 * formatTrainerAndDate, formatDuration and buildTagList.
 */
package app.ui.util

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.View
import androidx.compose.ui.platform.LocalContext
import app.achievements.AchievementsViewModel
import app.achievements.ViewUtils_Back
import app.achievements.ViewUtils_Dispose
import app.achievements.ui.AchievementTabs
import app.achievements.ui.CategoryRow
import app.achievements.ui.TabItem
import app.achievements.ui.divider
import app.bot.CallbackWrapper
import app.callbacks.ScreenLambda
import app.combo2.ScreenHelpersKt as ComboScreenHelpers
import app.compose.lambda.ContentLambda
import app.compose.state.FontResource
import app.compose.state.LocalThemeConfig
import app.compose.state.resolveResourceItem
import workout.list.ScreenContentLambda
import app.graphics.SolidFill
import app.graphics.colorOf
import app.graphics.rectangleShape
import app.http.ClientResponse
import app.io.ByteCursor
import app.layout.Arrangements
import app.layout.boxMeasurePolicy
import app.layout.columnMeasurePolicy
import app.layout.spacer
import app.material.LocalAppColors
import app.material.progressIndicator
import app.material.styledText
import app.network3.ScreenUtils
import app.path.PathSegments
import app.reflect.types.ProjectionVariance
import app.reflect.types.TypeAttributesSet
import app.reflect.types.TypeFactory
import app.reflect.types.TypeProjectionEntry
import app.runtime.ComposableLambdaHolder
import app.runtime.ComposerConstants
import app.runtime.ComposerUtils
import app.runtime.SlotComposer
import app.session.ComboLevel
import app.session.Stance
import app.session.Workout
import app.text.TextLayoutSnapshot
import app.text.TextStyleSpec
import app.text.font.AssetFont
import app.text.font.TextWeight
import app.text.font.VariationItalic
import app.text.font.VariationSetting
import app.text.font.VariationSettings
import app.text.font.VariationWeight
import app.text.platform.invalidArgument
import app.theme.appFontFamily
import app.theme5.ThemeColors
import app.trace.TraceApi29Impl
import app.transition.ViewApi29Helper
import app.ui.Alignments
import app.ui.UiModifier
import app.ui.common.ConnectionStatusCard
import app.ui.components.topBar
import app.ui.draw.drawWithContent
import app.ui.foundation.background
import app.ui.layout.BoxScopeImpl
import app.ui.layout.fillMaxSize
import app.ui.layout.fillMaxWidth
import app.ui.layout.height
import app.ui.layout.padding
import app.ui.materializeModifier
import app.ui.node.ComposeNodeKeys
import app.ui.helpers.HashHelper
import app.combo2.ScreenHelpersKt
import app.vector.IconVector
import app.vector.IconVectorBuilder
import app.workout.state.Badge
import app.workout.state.ListItem
import app.workout.state.TrainerCardState
import app.workout2.AchievementType
import app.workout2.IdleState
import app.workout2.LoadDone
import app.workout2.UiModel
import app.workout2.UiState
import app.workout2.WorkoutType
import com.cynenix.android.R
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.charset
import io.ktor.util.reflect.typeInfo
import io.ktor.utils.io.ByteReadChannel
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.time.LocalDate
import kotlin.reflect.KClassifier
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.reflect.jvm.internal.KClassifierImpl
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlinx.io.Source
import shared.achievementGrid
import unnamed.PathCommandBuilder
import util.Conversions
import util.DateTimeUtil

/**
 * Subclasses supply only getLabel; the other members work on the views and values passed to them
 * and on the shared companion state.
 */
abstract class ViewUtils {
    abstract fun getLabel(): String

    /**
     * Reads the transition alpha while the compat path is allowed; the first NoSuchMethodError
     * turns that path off for every later get and set, and the plain View.alpha is returned from
     * then on.
     */
    fun getViewAlpha(view: View): Float {
        if (useCompatAlpha) {
            try {
                return ViewApi29Helper.getTransitionAlpha(view)
            } catch (throwable: NoSuchMethodError) {
                // Clearing the shared flag means later calls skip the try entirely, so the missing
                // method is looked up at most once per process.
                useCompatAlpha = false
                return view.alpha
            }
        } else {
            return view.alpha
        }
    }

    /**
     * Mirrors getViewAlpha: writes the transition alpha if possible, and otherwise falls back to
     * View.alpha, so a value set here is read back through the same path.
     */
    fun setViewAlpha(view: View, f: Float) {
        if (useCompatAlpha) {
            try {
                ViewApi29Helper.setTransitionAlpha(view, f)
                return
            } catch (e: NoSuchMethodError) {
                // The flag is cleared before the fallback write, so setViewAlpha and getViewAlpha
                // both switch to View.alpha together.
                useCompatAlpha = false
                view.alpha = f
                return
            }
        } else {
            view.alpha = f
        }
    }

    /**
     * Writes into the view's private flags field through reflection; the field lookup runs only on
     * the first call, and a failed lookup leaves the method as a silent no-op.
     */
    fun setViewFlags(view: View, i: Int) {
        if (!viewFlagsFieldFetched) {
            try {
                val declaredField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField = declaredField
                declaredField.isAccessible = true
            } catch (e: NoSuchFieldException) {
                // A missing field is only logged; viewFlagsField stays null and the later null
                // check skips the write.
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            // Set even when the lookup failed, so a missing field is not searched for again on
            // every call.
            viewFlagsFieldFetched = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                // Replaces the visibility bits (0xc) of the view's flags with the given value.
                val oldFlags = field.getInt(view)
                // Worked example: oldFlags 0x1D with i 0x8 gives 0x1D and not 0xC = 0x11, then or
                // 0x8 = 0x19. Bits of i outside 0xc are not masked and are ORed in as well. An
                // IllegalAccessException leaves the flags as they were.
                field.setInt(view, i or (oldFlags and 0xc.inv()))
            } catch (illegalAccessException: IllegalAccessException) {
            }
        }
    }

    /**
     * Holds the process-wide caches shared by all the helpers; none of these fields is
     * synchronized.
     */
    companion object {
        const val DEFAULT = 0

        /**
         * Filled by getLabelIcon on its first call and returned as-is afterwards.
         */
        var cachedConsoleTrackerDisconnectedIcon: IconVector? = null
        var cachedIcon: IconVector? = null
        /**
         * Holds the reflected trace tag value for isTraceEnabled below API 29; it is only
         * meaningful once isTagEnabledMethod has been set.
         */
        var traceTagApp: Long = 0L
        var isTagEnabledMethod: Method? = null
        /**
         * Starts true and only ever goes to false, after a NoSuchMethodError in either alpha
         * helper.
         */
        var useCompatAlpha: Boolean = true
        var viewFlagsField: Field? = null
        /**
         * Marks that the reflective lookup of the flags field has been tried, whether or not it
         * succeeded.
         */
        var viewFlagsFieldFetched = false

        /**
         * Draws the achievements screen as a full-size column: top bar, divider, then a body
         * chosen by the loading state. The changed flags from the caller are combined with the
         * view model's own change bit, and the body is skipped when nothing changed.
         */
        fun achievementsTab(state: AchievementsViewModel, composer: SlotComposer, changed: Int) {
            composer.startRestartGroup(1280867633)
            // Adds 4 when the view model differs from the last composition and 2 when it is the
            // same; for example changed 0 with a new view model gives dirty 4.
            val dirty = changed or (if (composer.changed(state)) 4 else 2)

            // When the low two bits equal 2 (view model known unchanged and no forced run), the
            // composer may skip the body and jump to the group end.
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val backgroundColor: Long
                // Light themes use the fixed light background; dark themes take the background
                // from the theme colors. Each branch opens and closes its own replaceable group so
                // the slot layout stays stable whichever branch runs.
                if (composer.consume(LocalAppColors).isLight()) {
                    composer.startReplaceableGroup(-1741813418)
                    composer.end(false)
                    backgroundColor = ThemeColors.lightBackground
                } else {
                    composer.startReplaceableGroup(-1741812389)
                    backgroundColor = composer.consume(LocalAppColors).background()
                    composer.end(false)
                }

                val modifier = UiModifier
                val columnModifier = background(fillMaxSize(modifier, 1.0f), backgroundColor, rectangleShape)
                val measurePolicy = columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val currentCompositeKeyHash = composer.compositeKeyHash.hashCode()
                val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                val materialized = materializeModifier(composer, columnModifier)
                val nodeFactory = ComposeNodeKeys.nodeFactory
                // Starts the column's layout node: a new node is created on first insertion, and
                // the existing one is reused on recomposition.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }

                val setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy
                ComposerUtils.updateNode(composer, measurePolicy, setMeasurePolicy)
                val setCompositionLocals = ComposeNodeKeys.setResolvedCompositionLocals
                ComposerUtils.updateNode(composer, currentCompositionLocalScope, setCompositionLocals)

                val setCompositeKeyHash = ComposeNodeKeys.setCompositeKeyHash
                // The key hash is written only when inserting or when the stored slot differs,
                // which avoids a redundant node update on every recomposition.
                if (composer.inserting || composer.nextSlot() != currentCompositeKeyHash) {
                    HashHelper.updateComposedHash(
                        currentCompositeKeyHash,
                        composer,
                        currentCompositeKeyHash,
                        setCompositeKeyHash
                    )
                }

                val setModifier = ComposeNodeKeys.setModifier
                ComposerUtils.updateNode(composer, materialized, setModifier)

                val stringResource = StringResources.stringResource(R.string.label_achievements, composer)
                // Masks the view model's change bits: 4 means it changed, so remembered lambdas
                // capturing it must be rebuilt.
                val stateChanged = dirty and 14
                var remembered = composer.nextSlot()
                // Rebuilds the back callback only when the view model changed or the slot is still
                // empty; otherwise the stored lambda is reused, so topBar sees the same instance.
                if (stateChanged == 4 || remembered === ComposerConstants.Empty) {
                    remembered = ViewUtils_Back(state, 1)
                    composer.updateRememberedValue(remembered)
                }

                topBar(
                    stringResource,
                    null,
                    null,
                    remembered as () -> Unit,
                    0L,
                    backgroundColor,
                    false,
                    null,
                    composer,
                    0,
                    214
                )
                divider(
                    null,
                    0.0f,
                    null,
                    composer,
                    0,
                    7
                )

                // Picks the body from the collected loading state. LoadDone shows a connection
                // card with its message and a retry callback, IdleState shows a centered progress
                // spinner, and the UiState object shows filterBar. Any other value, null included,
                // reaches invalidBranch and throws.
                val value = ComposerUtils.collectAsState(state.loadingState, composer, 0).value as UiModel?
                if (value is LoadDone) {
                    composer.startReplaceableGroup(-1487086735)
                    val message = value.message
                    var retryAction = composer.nextSlot()
                    // The retry lambda is remembered in the same way as the back lambda, keyed on
                    // the view model's change bit.
                    if (stateChanged == 4 || retryAction === ComposerConstants.Empty) {
                        retryAction = ViewUtils_Back(state, 2)
                        composer.updateRememberedValue(retryAction)
                    }

                    ConnectionStatusCard(null, null, message, null, 0L, 0L, 0, retryAction as () -> Unit, composer, 0, 123)
                    composer.end(false)
                } else if (value is IdleState) {
                    // Lays out a full-size box with the same node steps as the column, so the
                    // spinner can be centered within it.
                    composer.startReplaceableGroup(-1486912794)
                    val boxModifier = fillMaxSize(modifier, 1.0f)
                    val boxPolicy = boxMeasurePolicy(Alignments.topStart, false)
                    val hash2 = composer.compositeKeyHash.hashCode()
                    val currentComposition = composer.currentCompositionLocalScope()
                    val baseModifier = materializeModifier(composer, boxModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.updateNode(composer, boxPolicy, setMeasurePolicy)
                    ComposerUtils.updateNode(composer, currentComposition, setCompositionLocals)
                    if (composer.inserting || composer.nextSlot() != hash2) {
                        HashHelper.updateComposedHash(hash2, composer, hash2, setCompositeKeyHash)
                    }
                    ComposerUtils.updateNode(composer, baseModifier, setModifier)
                    progressIndicator(
                        BoxScopeImpl.align(modifier, Alignments.center),
                        0L,
                        0.0f,
                        0L,
                        0,
                        composer,
                        0,
                        30
                    )
                    // The first end closes the box node opened by startNode; the second end closes
                    // the IdleState replaceable group.
                    composer.end(true)
                    composer.end(false)
                } else {
                    if (value != UiState) {
                        throw HashHelper.invalidBranch(921858236, composer, false)
                    }
                    composer.startReplaceableGroup(-1486707667)
                    // Passes along only the view model's change bits, so filterBar's own skip
                    // check sees whether the view model changed.
                    filterBar(state, composer, stateChanged)
                    composer.end(false)
                }
                // Closes the column node; it must pair with the startNode above before the restart
                // group ends.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            // A non-null scope means this function can be recomposed on its own; the installed
            // block captures the same view model and changed flags for that restart.
            val composableUpdateScope = composer.endRestartGroup()
            if (composableUpdateScope != null) {
                composableUpdateScope.block =
                    ViewUtils_Dispose(state, changed, 0)
            }
        }

        /**
         * Draws one achievement category: a padded full-width column with a title picked from the
         * type, a 16-unit spacer, then a CategoryRow over the list items, rendered through
         * function1.
         */
        fun categoryTabs(
            type: AchievementType,
            list: List<*>,
            function1: Function1<*, *>,
            composer: SlotComposer,
            i: Int
        ) {
            composer.startRestartGroup(-1716359853)
            // Packs one change bit per argument: type ordinal at 4/2, list at 32/16 and function1
            // at 256/128. Each higher value means changed since the last composition.
            val i1 =
                i or (if (composer.changed(type.ordinal)) 4 else 2) or
                        (if (composer.changedInstance(list)) 32 else 16) or
                        (if (composer.changedInstance(function1)) 256 else 128)
            // Mask 147 is 128+16+2+1; the value 146 means all three arguments are unchanged and
            // bit 0 is clear, so the body may be skipped. Any changed argument, for example a new
            // list giving 32, breaks the match and forces the body to run.
            if (composer.shouldExecute(i1 and 1, (i1 and 147) != 146)) {
                val modifier = UiModifier
                val columnModifier = padding(fillMaxWidth(modifier, 1.0f), 24f)
                val measurePolicy = columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val currentCompositeKeyHash = composer.compositeKeyHash.hashCode()
                val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                val materialized = materializeModifier(composer, columnModifier)
                val nodeFactory = ComposeNodeKeys.nodeFactory
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposerUtils.updateNode(composer, measurePolicy, ComposeNodeKeys.setMeasurePolicy)
                ComposerUtils.updateNode(composer, currentCompositionLocalScope, ComposeNodeKeys.setResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeNodeKeys.setCompositeKeyHash
                if (composer.inserting || composer.nextSlot() != currentCompositeKeyHash) {
                    HashHelper.updateComposedHash(
                        currentCompositeKeyHash,
                        composer,
                        currentCompositeKeyHash,
                        setCompositeKeyHash
                    )
                }
                ComposerUtils.updateNode(composer, materialized, ComposeNodeKeys.setModifier)

                // Maps every AchievementType to its label resource; the when has no else, so a new
                // enum constant must be added here for the code to compile.
                val i0 = when (type) {
                    AchievementType.WORKOUTS -> R.string.label_workouts
                    AchievementType.STRIKES -> R.string.label_strikes
                    AchievementType.PATHS -> R.string.label_paths
                    AchievementType.PROGRAMS -> R.string.label_programs
                    AchievementType.CHALLENGES -> R.string.label_challenges
                    AchievementType.WEEK_STREAKS -> R.string.label_weekstreaks
                    AchievementType.BEAT_YOUR_SCORE -> R.string.label_beat_your_score
                    AchievementType.ACHIEVEMENTS -> R.string.label_achievements
                    AchievementType.OUTPUT -> R.string.label_output
                    AchievementType.ACTIVE_DAYS_IN_WEEK -> R.string.label_active_days_in_week
                    AchievementType.SPECIALITY -> R.string.label_speciality
                    AchievementType.WINS -> R.string.label_wins
                }

                val title = StringResources.stringResource(i0, composer)
                val fontFamily = appFontFamily(composer)
                val fontWeight = TextWeight.medium
                val fontSize = Conversions.sp(16)
                val lineHeight = Conversions.sp(24)
                styledText(
                    title,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    TextStyleSpec(
                        0L, fontSize, fontWeight, fontFamily, 0L, 0, lineHeight, 16646105
                    ),
                    composer,
                    0,
                    0,
                    65534
                )

                spacer(composer, height(modifier, 16f))

                // The row's item content wraps the list and function1 in a composable lambda that
                // is created through the composer, so it can be tracked between recompositions.
                CategoryRow(
                    3,
                    list.size,
                    4,
                    ComposableLambdaHolder.create(1277417377, ContentLambda(14, list, function1), composer),
                    composer,
                    3462,
                    0
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            // Registers a restart block with the same type, list, callback and flags, so the
            // category can be recomposed on its own.
            val scopeUpdateScope = composer.endRestartGroup()
            if (scopeUpdateScope != null) {
                scopeUpdateScope.block =
                    ScreenLambda(type, list, function1, i)
            }
        }

        /**
         * Draws a spacer whose drawing is delegated to function1 through drawWithContent.
         */
        fun drawContentOverlay(modifier: UiModifier, function1: Function1<*, *>, composer: SlotComposer, i: Int) {
            composer.startRestartGroup(-932836462)
            // A change bit is computed only for arguments whose caller bits are still zero; when
            // the caller already supplied bits for modifier (mask 6) or function1 (mask 0x30),
            // those are kept unchanged.
            var i1 = if ((i and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or i else i
            if ((i and 0x30) == 0) {
                i1 = i1 or (if (composer.changedInstance(function1)) 32 else 16)
            }
            // Mask 19 is 16+2+1; the value 18 means both arguments are unchanged and no forced
            // run, so the spacer can be skipped.
            if (composer.shouldExecute(i1 and 1, (i1 and 19) != 18)) {
                spacer(composer, drawWithContent(modifier, function1))
            } else {
                composer.skipToGroupEnd()
            }
            val composableUpdateScopeEndRestartGroup = composer.endRestartGroup()
            if (composableUpdateScopeEndRestartGroup != null) {
                // The restart block captures the modifier, the callback and the original flags.
                composableUpdateScopeEndRestartGroup.block =
                    ScreenContentLambda(modifier, function1, i, 1)
            }
        }

        /**
         * Draws the All/Earned tab row and the achievement grid below it, with the selected tab
         * and the grid's click handler both taken from the view model's state flows.
         */
        fun filterBar(achievementsViewModel: AchievementsViewModel, composer: SlotComposer, i: Int) {
            composer.startRestartGroup(-420480263)
            val compositionLocalObject: Int = (if (composer.changed(achievementsViewModel)) 4 else 2) or i
            if (composer.shouldExecute(compositionLocalObject and 1, (compositionLocalObject and 3) != 2)) {
                val value = ComposerUtils.collectAsState(
                    achievementsViewModel.earned,
                    composer,
                    0
                ).value as Boolean
                val allLabel = StringResources.stringResource(R.string.label_all, composer)
                val stateChanged = compositionLocalObject and 14
                var onAllSelected = composer.nextSlot()
                // The All and Earned tab callbacks are remembered separately, and each is rebuilt
                // only when the view model changed or its slot is empty.
                if (stateChanged == 4 || onAllSelected === ComposerConstants.Empty) {
                    onAllSelected = ViewUtils_Back(achievementsViewModel, 3)
                    composer.updateRememberedValue(onAllSelected)
                }
                val allTab = TabItem(allLabel, onAllSelected as () -> Unit)

                val earnedLabel = StringResources.stringResource(R.string.label_earned, composer)
                var onEarnedSelected = composer.nextSlot()
                if (stateChanged == 4 || onEarnedSelected === ComposerConstants.Empty) {
                    onEarnedSelected = ViewUtils_Back(achievementsViewModel, 4)
                    composer.updateRememberedValue(onEarnedSelected)
                }

                val tabList = arrayListOf(
                    allTab,
                    TabItem(
                        earnedLabel,
                        onEarnedSelected as () -> Unit
                    )
                )

                // The selected tab is 1 (Earned) when the earned flow holds true, and 0 (All)
                // otherwise, so it matches the order in tabList.
                val tabIndex = if (
                    ComposerUtils.collectAsState(
                        achievementsViewModel.earned,
                        composer,
                        0
                    ).value as Boolean
                ) 1 else 0

                val backgroundColor: Long
                if (composer.consume(LocalAppColors).isLight()) {
                    composer.startReplaceableGroup(-354586274)
                    composer.end(false)
                    backgroundColor = ThemeColors.lightBackground
                } else {
                    composer.startReplaceableGroup(-354585245)
                    backgroundColor = composer.consume(LocalAppColors).background()
                    composer.end(false)
                }

                val tabRowPadding = 16f
                AchievementTabs.tabRow(
                    background(
                        padding(UiModifier, tabRowPadding),
                        backgroundColor,
                        rectangleShape
                    ),
                    tabIndex, tabList, Conversions.sp(14), composer, 3072, 0
                )
                val compositionLocalObj: Map<*, *>
                // The map handed to the click callback depends on the earned flag: true collects
                // categories and false collects selectedAchievement, each in its own replaceable
                // group.
                if (value) {
                    composer.startReplaceableGroup(-354574850)
                    compositionLocalObj =
                        ComposerUtils.collectAsState(
                            achievementsViewModel.categories,
                            composer,
                            0
                        ).value as Map<*, *>
                    composer.end(false)
                } else {
                    composer.startReplaceableGroup(-354572962)
                    compositionLocalObj =
                        ComposerUtils.collectAsState(
                            achievementsViewModel.selectedAchievement,
                            composer,
                            0
                        ).value as Map<*, *>
                    composer.end(false)
                }
                // The click handler is rebuilt when either the map instance or the view model
                // changed; a new map from the flow therefore gives the grid a new callback.
                val invalid = composer.changedInstance(compositionLocalObj) or (stateChanged == 4)
                var onItemClick = composer.nextSlot()
                if (invalid || onItemClick === ComposerConstants.Empty) {
                    onItemClick = CallbackWrapper(25, achievementsViewModel, compositionLocalObj)
                    composer.updateRememberedValue(onItemClick)
                }
                achievementGrid(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    onItemClick as Function1<*, *>,
                    composer,
                    0,
                    511
                )
            } else {
                composer.skipToGroupEnd()
            }
            // Installs a restart block using the view model and the caller's original flags.
            val composerUpdateScope = composer.endRestartGroup()
            if (composerUpdateScope != null) {
                composerUpdateScope.block = ViewUtils_Dispose(achievementsViewModel, i, 1)
            }
        }

        /**
         * Builds an asset font for a resource, using the given weight and italic 0f as variation
         * settings; the file path is resolved against the current theme environment and
         * remembered.
         */
        fun fontFromResource(
            fontResource: FontResource,
            fontWeight: TextWeight?,
            composer: SlotComposer,
            changed: Int,
            changed1: Int
        ): AssetFont {
            var fontWeight: TextWeight? = fontWeight
            composer.startReplaceableGroup(-863324381)
            // Bit 2 of changed1 marks the weight argument as defaulted, and in that case normal
            // weight replaces whatever was passed.
            if ((changed1 and 2) != 0) {
                fontWeight = TextWeight.normal
            }
            val array = arrayOf<VariationSetting>()
            val weight = fontWeight!!.weight
            // Accepts weights 1 to 1000 inclusive; 0 or 1001 reach invalidArgument with the actual
            // value in the message.
            if (1 > weight || weight >= 1001) {
                invalidArgument("'wght' value must be in [1, 1000]. Actual: $weight")
            }
            val italic = 0f
            // The italic value is fixed at 0f, which lies inside the checked range 0..1.
            if (!(0.0f <= italic) || !(italic <= 1.0f)) {
                invalidArgument("'ital' must be in 0.0f..1.0f. Actual: $italic")
            }
            val variationSettings =
                VariationSettings(VariationWeight(weight), VariationItalic(italic), *array)
            // The theme environment is read before the path is resolved, because the resolved path
            // depends on it.
            val themeConfig = composer.consume(LocalThemeConfig).rememberEnvironment(composer)
            composer.startReplaceableGroup(1403544721)
            val invalid =
                (composer.changed(themeConfig)) or (composer.changed(fontResource))
            var filesUrl = composer.nextSlot()
            // The path is resolved again only when the environment or the font resource changed,
            // or on first composition; otherwise the stored string is reused.
            if (invalid || filesUrl === ComposerConstants.Empty) {
                filesUrl = resolveResourceItem(fontResource, themeConfig).path
                composer.updateRememberedValue(filesUrl)
            }
            val str = filesUrl as String
            // Closes the inner group that holds the remembered path; the outer group opened at the
            // start is closed just before returning.
            composer.end(false)
            // The assets come from the composition's current context, so the font is loaded from
            // that context's asset manager.
            val assets = (composer.consume(LocalContext) as Context).assets
            val font = AssetFont(assets, str, fontWeight, variationSettings)
            composer.end(false)
            return font
        }

        fun beginTraceSection(s: String) {
            // Android rejects section names longer than 127 characters, so longer names are cut; a
            // 200-character name becomes its first 127 characters.
            Trace.beginSection(if (s.length > 127) s.substring(0, 127) else s)
        }

        /**
         * Reads the response body as a streaming byte channel through the client's typed receive.
         */
        suspend fun receiveByteChannel(response: ClientResponse): ByteReadChannel {
            return response.call.receive(typeInfo<ByteReadChannel>()) as ByteReadChannel
        }

        suspend fun receiveText(response: ClientResponse, charset: Charset): String {
            // Prefers the charset from the Content-Type header; with no header, or a header
            // without a charset parameter, the given charset is used. For example, text/plain;
            // charset=UTF-16 decodes as UTF-16 whatever charset was passed.
            val contentType = response.headers.get(HttpHeaders.ContentType)
            val responseType =
                if (contentType == null) {
                    null
                } else {
                    ContentType.parse(contentType)
                }

            // A fresh decoder is created for each call, so decoding state is never shared between
            // responses.
            val decoder = (responseType?.charset() ?: charset).newDecoder()
            val receive = response.call.receive(typeInfo<Source>()) as Source
            return Conversions.decode(decoder, receive)
        }

        /**
         * Builds the trainer and release-date line, and drops whichever part is empty.
         */
        fun formatTrainerAndDate(
            workout: Workout,
            resources: Resources,
            trainerName: String
        ): String {
            val string: String?
            val releaseDate = workout.releaseDate
            string = if (releaseDate != null) DateTimeUtil.formatLongDate(releaseDate) else null
            val date: String = string ?: ""

            // Empty trainer returns the date alone, which is empty when there is no release date.
            // Empty date gives the trainer-only string. Both present gives the combined long form.
            return when {
                trainerName.length == 0 -> date
                date.length == 0 -> resources.getString(
                    R.string.label_workout_trainer,
                    trainerName
                )

                else -> resources.getString(
                    R.string.label_workout_trainer_plus_date_long,
                    trainerName,
                    date
                )
            }
        }

        /**
         * Builds up to three badges in the order level, workout type, stance; a null input, or a
         * type or stance without a badge, drops that entry.
         */
        fun buildTagList(
            level: ComboLevel?,
            workoutType: WorkoutType?,
            stance: Stance?
        ): List<Badge> {
            val levelBadge = level?.let { ScreenHelpersKt.toBadge(it) }
            val typeBadge =
                workoutType?.takeIf { ScreenUtils.hasBadge(it) }?.let { ScreenUtils.toBadge(it) }
            val stanceBadge =
                stance?.takeIf { ComboScreenHelpers.hasBadge(it) }?.let { ComboScreenHelpers.toBadge(it) }
            // After null filtering the list holds at most three items; a workout with only a level
            // gives a single badge.
            return arrayListOf(levelBadge, typeBadge, stanceBadge).filterNotNull().take(3)
        }

        /**
         * Builds the duration title; video-only workouts return the label alone, and the other
         * workouts get a formatted value, a space, then the label.
         */
        fun formatDuration(
            resources: Resources,
            isVideoOnly: Boolean,
            label: String,
            minutes: Int
        ): String {
            // Values of 60 or more become whole hours by integer division: 90 gives 1 and 150
            // gives 2, while 45 stays 45.
            val durationValue = if (minutes >= 60) minutes / 60 else minutes
            return when {
                isVideoOnly -> label
                else -> {
                    val format =
                        resources.getString(R.string.value_workout_duration, durationValue.toString())
                    format + " " + label
                }
            }
        }

        /**
         * Builds a reflection KType from a classifier, its type argument projections, a
         * nullability flag and annotations. It works only for classifiers backed by a descriptor,
         * and every other classifier ends in KotlinReflectionInternalError.
         */
        fun createKType(
            classifier: KClassifier,
            listArguments: List<KTypeProjection>,
            z: Boolean,
            annotationsList: List<Annotation>
        ): KTypeImpl {
            val classifierImpl: KClassifierImpl? = (classifier as? KClassifierImpl)
            if (classifierImpl != null) {
                val descriptor = classifierImpl.descriptor
                if (descriptor != null) {
                    val typeConstructor = descriptor.typeConstructor
                    val parameters = typeConstructor.parameters
                    // The argument count must equal the class's type parameter count; a
                    // two-parameter class given one projection throws IllegalArgumentException
                    // naming both counts.
                    if (parameters.size != listArguments.size) {
                        throw IllegalArgumentException("Class declares ${parameters.size} type parameters, but ${listArguments.size} were provided.")
                    }

                    // Both branches use the empty attribute set; annotations are not carried into the type.
                    val annotations =
                        if (annotationsList.isEmpty()) {
                            TypeAttributesSet.Empty
                        } else {
                            TypeAttributesSet.Empty
                        }
                    val typeParameters = typeConstructor.parameters
                    // Converts each projection by position, so argument i is paired with type
                    // parameter i of the constructor.
                    val arrayList = listArguments.mapIndexed { i, projection ->
                        val type = (projection.type as KTypeImpl?)?.type
                        when (projection.variance) {
                            // A null variance is Kotlin's star projection, which carries no type,
                            // so the entry is built from the matching type parameter instead.
                            null -> TypeProjectionEntry(typeParameters[i])
                            // Projections with a variance always carry a type in KTypeProjection,
                            // which is why the non-null assertion is used for these cases.
                            KVariance.INVARIANT -> TypeProjectionEntry(type!!, ProjectionVariance.INVARIANT)
                            KVariance.IN -> TypeProjectionEntry(type!!, ProjectionVariance.IN_VARIANCE)
                            KVariance.OUT -> TypeProjectionEntry(type!!, ProjectionVariance.OUT_VARIANCE)
                        }
                    }

                    // The nullability flag z is passed straight into the built simple type.
                    return KTypeImpl(TypeFactory.simpleType(arrayList, annotations, typeConstructor, z))
                }
            }
            // Reached both for classifiers that are not KClassifierImpl and for ones without a
            // descriptor.
            throw KotlinReflectionInternalError("Cannot create type for an unsupported classifier: $classifier (${classifier.javaClass})")
        }

        /**
         * Builds the disconnected console tracker vector icon once and caches it in the companion,
         * so every later call returns the same instance.
         */
        fun getLabelIcon(): IconVector {
            val cached = cachedConsoleTrackerDisconnectedIcon
            if (cached != null) {
                return cached
            }
            // The icon is built from two subpaths that share one solid fill and are added to the
            // builder as a single path.
            val icVector = IconVectorBuilder("IcConsoleTrackerDisconnected", 48.0f, 56.0f, 48.0f, 56.0f, 0L, 0, false, 96)
            val fill = SolidFill(colorOf(4281479732L))
            val entryList = PathCommandBuilder()

            entryList.moveTo(25.414f, 10.0f)
            entryList.horizontalLineTo(23.414f)
            entryList.curveTo(18.444f, 10.0f, 14.414f, 14.029f, 14.414f, 19.0f)
            entryList.verticalLineTo(35.232f)
            entryList.lineTo(33.834f, 15.813f)
            entryList.curveTo(32.547f, 12.415f, 29.263f, 10.0f, 25.414f, 10.0f)
            entryList.close()
            entryList.moveTo(35.357f, 14.289f)
            entryList.curveTo(33.592f, 10.571f, 29.804f, 8.0f, 25.414f, 8.0f)
            entryList.horizontalLineTo(23.414f)
            entryList.curveTo(17.339f, 8.0f, 12.414f, 12.925f, 12.414f, 19.0f)
            entryList.verticalLineTo(37.0f)
            entryList.curveTo(12.414f, 37.077f, 12.415f, 37.153f, 12.417f, 37.23f)
            entryList.lineTo(8.0f, 41.646f)
            entryList.lineTo(9.414f, 43.061f)
            entryList.lineTo(40.414f, 12.061f)
            PathSegments.addSegment(entryList, 39.0f, 10.646f, 35.357f, 14.289f)
            entryList.moveTo(13.991f, 42.678f)
            entryList.lineTo(15.458f, 41.211f)
            entryList.curveTo(16.969f, 44.06f, 19.965f, 46.0f, 23.414f, 46.0f)
            entryList.horizontalLineTo(25.414f)
            entryList.curveTo(30.385f, 46.0f, 34.414f, 41.971f, 34.414f, 37.0f)
            entryList.verticalLineTo(22.255f)
            entryList.lineTo(36.414f, 20.255f)
            entryList.verticalLineTo(37.0f)
            entryList.curveTo(36.414f, 43.075f, 31.489f, 48.0f, 25.414f, 48.0f)
            entryList.horizontalLineTo(23.414f)
            entryList.curveTo(19.417f, 48.0f, 15.917f, 45.868f, 13.991f, 42.678f)
            entryList.close()

            // The path node list is handed to the builder before build, so all path commands must
            // be issued before this call.
            IconVectorBuilder.addPath(icVector, entryList.nodes, 1, fill, 0.3f, null, 0.3f, 0.0f, 0, 0, 4.0f)
            val icon = icVector.build()
            // Stored after building; two threads calling at the same time may each build an icon,
            // and whichever write comes last is the one kept.
            cachedConsoleTrackerDisconnectedIcon = icon
            return icon
        }

        // Uses the bidi run direction unless the offset sits on a line of its own.
        fun resolveTextDirection(k0: TextLayoutSnapshot, i1: Int) = run {
            // The layout input supplies the text length, and the multi-paragraph supplies the line
            // lookups.
            val a1 = k0.layoutInput
            val b1 = k0.multiParagraph
            // Empty text always falls through to the paragraph direction.
            if (a1.text.text.length != 0) {
                val d1 = b1.lineForOffset(i1)
                // The bidi run direction is used when a neighbouring offset is on the same line,
                // either the one before (when i1 is not 0) or the one after (when i1 is not the
                // text end). For offset 0 on a line that holds more characters, the following
                // offset matches and the run direction is used.
                if ((i1 != 0 &&
                            d1 == b1.lineForOffset(i1 - 1)) ||
                    (i1 != a1.text.text.length &&
                            d1 == b1.lineForOffset(i1 + 1))
                ) {
                    return@run k0.bidiRunDirection(i1)
                }
            }
            // Reached for empty text, or when neither neighbour shares the offset's line.
            k0.paragraphDirection(i1)
        }

        /**
         * Reports whether app tracing is on: API 29 and later ask the platform directly, and older
         * versions call the hidden Trace.isTagEnabled through reflection.
         */
        fun isTraceEnabled(): Boolean {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 29) {
                return TraceApi29Impl.isEnabled()
            }
            try {
                // Looks up Trace.isTagEnabled reflectively once and caches it.
                if (isTagEnabledMethod == null) {
                    // Both the tag value and the method are cached, but the check is on the method
                    // alone; if getField succeeds and getMethod fails, the lookup is repeated on
                    // the next call.
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
                }
                // Called as a static method, hence the null receiver, with the cached app tag.
                return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (exception: Exception) {
                // Errors thrown inside isTagEnabled are rethrown: a RuntimeException cause is
                // thrown as it is, and any other cause is wrapped in a RuntimeException.
                if (exception is InvocationTargetException) {
                    val targetException = exception.cause
                    if (targetException is RuntimeException) {
                        throw targetException
                    }
                    throw RuntimeException(targetException)
                }
                // Lookup and access failures are only logged, and tracing is reported as off.
                Log.v("Trace", "Unable to call isTagEnabled via reflection", exception)
                return false
            }
        }

        /**
         * Maps a workout to a compact list item with its title, trainer and date line, time text
         * and badges.
         */
        fun toSummaryItem(workout: Workout, resources: Resources): ListItem {
            val workoutId = workout.identifier
            val title = workout.title
            val formatTrainerAndDate = formatTrainerAndDate(workout, resources, workout.trainerName)
            val time = ScreenUtils.formatTimeOrRounds(resources, false, true, workout.rounds, workout.duration)
            val level = workout.level
            val workoutType = workout.workoutType
            val tags = buildTagList(level, workoutType, workout.stance)

            // A missing workout type falls back to BOXING for the item type, but the badges were
            // built from the null type, so no type badge is present.
            val type = workoutType ?: WorkoutType.BOXING

            return ListItem(workoutId, time, title, formatTrainerAndDate, tags, type)
        }

        /**
         * Maps a workout to the detailed trainer card, computing time text, duration title,
         * trainer line, badges, flags, the video-only minutes label and a recency flag.
         */
        fun toDetailedItem(workout: Workout, res: Resources): TrainerCardState {
            val identifier = workout.identifier
            val rounds = workout.rounds
            val duration = workout.duration
            val time =
                ScreenUtils.formatTimeOrRounds(res, true, false, rounds, duration)
            val videoOnly = workout.isVideoOnly
            val durationTitle = formatDuration(res, videoOnly, workout.title, duration)
            var trainerName = workout.trainerName
            val releaseDate = workout.releaseDate
            val formattedDate =
                if (releaseDate != null) DateTimeUtil.formatDate(releaseDate, true, res) else null
            val date = formattedDate ?: ""

            // An empty trainer name is replaced by the date, which is itself empty when there is
            // no release date; with both present, they are joined through the bullet-separated
            // string resource.
            if (trainerName.length == 0) {
                trainerName = date
            } else if (date.length != 0) {
                trainerName = res.getString(
                    R.string.label_two_strings_bullet_separated,
                    trainerName, date
                )
            }

            val description = workout.description
            val tags = buildTagList(workout.level, workout.workoutType, workout.stance)
            val isCompleted = workout.isCompleted
            val isBookmarked = workout.isBookmarked == true
            val noTrackersRequired = !workout.requireTrackers

            // Only video-only workouts get a label, for example duration 25 gives "25 " followed
            // by the plural short form for 25; all other workouts get null.
            val timeLabel = if (videoOnly) {
                duration.toString() + " " + res.getQuantityString(
                    R.plurals.label_minutes_short,
                    duration
                )
            } else {
                null
            }

            // Recent means released strictly after the date 30 days before today; a missing
            // release date counts as not recent.
            val isRecent = releaseDate?.isAfter(LocalDate.now().minusDays(30L)) ?: false

            return TrainerCardState(
                identifier,
                time,
                durationTitle,
                trainerName,
                description,
                tags,
                isCompleted,
                isBookmarked,
                noTrackersRequired,
                workout.workoutType,
                isRecent,
                timeLabel,
                workout.subtitle,
                workout.trainerName,
                workout.duration,
                rounds ?: 0,
                workout.isVideoOnly
            )
        }

        // XORs every byte reachable through the cursor with the key, repeating the key as needed.
        fun applyXorKey(cursor: ByteCursor, key: ByteArray) {
            // The key index runs across segment boundaries, so with a 3-byte key the bytes are
            // XORed with key positions 0, 1, 2, 0, 1 and so on, even when a segment ends partway
            // through the key.
            val length = key.size
            var byteIndex = 0
            do {
                val data = cursor.data
                var start = cursor.start
                val end = cursor.end
                if (data != null) {
                    while (start < end) {
                        // byteIndex is reduced modulo the key length before it is used and then
                        // advanced, so it stays within the key size.
                        val index = byteIndex % length
                        data[start] = (data[start].toInt() xor key[index].toInt()).toByte()
                        start++
                        byteIndex = index + 1
                    }
                }
                val offset = cursor.offset
                // If the cursor's offset already equals the backing buffer's size, an
                // IllegalStateException is thrown before the next seek.
                if (offset == cursor.buffer!!.size) {
                    throw IllegalStateException("no more bytes")
                }
                // The next seek goes to the byte just after the current segment, or to 0 when the
                // offset is -1; a seek that returns -1 ends the loop.
                val t2 = cursor.offset
            } while (cursor.seek(if (t2 == -1L) 0L else t2 + (cursor.end - cursor.start)) != -1)
        }
    }
}
