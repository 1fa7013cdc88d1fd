package app.ui.util

import android.content.res.Resources
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.achievements.AchievementsViewModel
import app.achievements.SwitchedAction
import app.achievements.ui.AchievementTabs
import app.achievements.ui.RowGrid
import app.achievements.ui.TabInfo as TabItem
import app.achievements.ui.SectionDivider as divider
import app.bot.CallbackWrapper
import app.combo2.ScreenHelpersKt
import app.combo2.ScreenHelpersKt as ComboScreenHelpers
import app.compose.lambda.ContentLambda
import app.network3.ScreenUtils
import app.session.ComboLevel
import app.session.Stance
import app.session.Workout
import app.theme5.ThemeColors
import app.ui.components.topBar
import app.ui.helpers.fontFamily
import app.util.AppHelpers
import app.workout.state.Badge
import app.workout.state.TrainerCardState
import app.workout2.AchievementType
import app.workout2.IdleState
import app.workout2.LoadDone
import app.workout2.NamedOpponent
import app.workout2.UiState
import app.workout2.WorkoutType
import app.workouts.WorkoutSummaryItem
import com.cynenix.android.R
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.bodyAsText
import io.ktor.utils.io.ByteReadChannel
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.time.LocalDate
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.full.createType
import okio.Buffer
import org.jetbrains.compose.resources.FontResource
import shared.achievementGrid
import util.DateTimeUtil

abstract class ViewUtils {
    abstract fun getLabel(): String

    fun getViewAlpha(view: View): Float {
        // useCompatAlpha lives in the companion, so the first NoSuchMethodError switches every
        // later call to the plain alpha property.
        if (useCompatAlpha) {
            try {
                return view.transitionAlpha
            } catch (throwable: NoSuchMethodError) {
                useCompatAlpha = false
                return view.alpha
            }
        } else {
            return view.alpha
        }
    }

    fun setViewAlpha(view: View, f: Float) {
        // This follows the same rule as getViewAlpha: after the helper is found missing once,
        // alpha is set directly.
        if (useCompatAlpha) {
            try {
                view.transitionAlpha = f
                return
            } catch (e: NoSuchMethodError) {
                useCompatAlpha = false
                view.alpha = f
                return
            }
        } else {
            view.alpha = f
        }
    }

    fun setViewFlags(view: View, i: Int) {
        // The field lookup runs only once. If the field is absent, viewFlagsField stays null and
        // later calls leave the view untouched.
        if (!viewFlagsFieldFetched) {
            try {
                val declaredField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField = declaredField
                declaredField.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            viewFlagsFieldFetched = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                // Replaces the visibility bits (0xc) of the view's flags with the given value.
                val oldFlags = field.getInt(view)
                field.setInt(view, i or (oldFlags and 0xc.inv()))
            } catch (illegalAccessException: IllegalAccessException) {
            }
        }
    }

    companion object {
        const val DEFAULT = 0

        var cachedConsoleTrackerDisconnectedIcon: ImageVector? = null
        var cachedIcon: ImageVector? = null
        var traceTagApp: Long = 0L
        var isTagEnabledMethod: Method? = null
        var useCompatAlpha: Boolean = true
        var viewFlagsField: Field? = null
        var viewFlagsFieldFetched = false

        @JvmStatic
        @Composable
        fun achievementsTab(state: AchievementsViewModel) {
            val colors = MaterialTheme.colors
            val backgroundColor: Long = if (colors.isLight) {
                ThemeColors.lightBackground
            } else {
                colors.background.value.toLong()
            }
            Column(Modifier.fillMaxSize().background(Color(backgroundColor.toULong()), RectangleShape)) {
                val stringResource = stringResource(R.string.label_achievements)
                // The back callback is recreated only when the state argument changed.
                val onBack = remember(state) { SwitchedAction(state, 1) } as () -> Unit
                topBar(stringResource, null, null, onBack, 0L, backgroundColor, false, null)
                divider()

                // The loading model picks one of three branches: an error (NamedOpponent, carrying the
                // message) shows the error card, IdleState shows a centered progress indicator, and
                // LoadDone shows the filter bar.
                val value = state.loadingState.collectAsState().value as UiState?
                if (value is NamedOpponent) {
                    val message = value.name
                    val retryAction = remember(state) { SwitchedAction(state, 2) } as () -> Unit
                    AppHelpers.ErrorDialog(message = message, onDismiss = retryAction)
                } else if (value is IdleState) {
                    Box(Modifier.fillMaxSize()) {
                        CircularProgressIndicator(Modifier.align(Alignment.Center))
                    }
                } else {
                    // Any model other than the three handled ones throws instead of composing.
                    if (value != LoadDone.INSTANCE) {
                        throw NoWhenBranchMatchedException()
                    }
                    filterBar(state)
                }
            }
        }

        @JvmStatic
        @Composable
        fun categoryTabs(
            type: AchievementType,
            list: List<*>,
            function1: Function1<*, *>,
        ) {
            Column(Modifier.fillMaxWidth().padding(24.dp)) {
                // Every AchievementType maps to a title string, so adding a constant requires a
                // new branch here.
                val i0 = when (type) {
                    AchievementType.WORKOUT -> R.string.label_workouts
                    AchievementType.PUNCH -> R.string.label_strikes
                    AchievementType.PATH -> R.string.label_paths
                    AchievementType.PROGRAMS -> R.string.label_programs
                    AchievementType.CHALLENGES -> R.string.label_challenges
                    AchievementType.STREAK -> R.string.label_weekstreaks
                    AchievementType.BEAT_YOUR_SCORE -> R.string.label_beat_your_score
                    AchievementType.ACHIEVEMENTS -> R.string.label_achievements
                    AchievementType.OUTPUT -> R.string.label_output
                    AchievementType.ACTIVEDAYSINWEEK -> R.string.label_active_days_in_week
                    AchievementType.SPECIALITY -> R.string.label_speciality
                    AchievementType.WINS -> R.string.label_wins
                    // A type the app does not know yet takes the screen's own title.
                    AchievementType.UNKNOWN -> R.string.label_achievements
                }
                val title = stringResource(i0)
                Text(title, style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily(), lineHeight = 24.sp))
                Spacer(Modifier.height(16.dp))
                RowGrid(3, list.size, 4.dp, rememberComposableLambda(1277417377, true, ContentLambda(14, list, function1)) as @Composable (Int) -> Unit)
            }
        }

        /** Foundation's Canvas: a spacer of the modifier's size that draws the block behind it. */
        @JvmStatic
        @Composable
        fun drawContentOverlay(modifier: Modifier, function1: Function1<*, *>) {
            Spacer(modifier.drawBehind(function1 as DrawScope.() -> Unit))
        }

        @JvmStatic
        @Composable
        fun filterBar(achievementsViewModel: AchievementsViewModel) {
            val value = achievementsViewModel.earned.collectAsState().value as Boolean
            // The All and Earned tabs each keep a remembered callback that is rebuilt only
            // when the view model argument changes.
            val allLabel = stringResource(R.string.label_all)
            val onAllSelected = remember(achievementsViewModel) { SwitchedAction(achievementsViewModel, 3) } as () -> Unit
            val allTab = TabItem(allLabel, onAllSelected)
            val earnedLabel = stringResource(R.string.label_earned)
            val onEarnedSelected = remember(achievementsViewModel) { SwitchedAction(achievementsViewModel, 4) } as () -> Unit
            val tabList = arrayListOf(allTab, TabItem(earnedLabel, onEarnedSelected))
            // The selected tab is index 1 when the earned flag is set and index 0 otherwise,
            // matching the order of tabList.
            val tabIndex = if (achievementsViewModel.earned.collectAsState().value as Boolean) 1 else 0
            val colors = MaterialTheme.colors
            val backgroundColor: Long = if (colors.isLight) {
                ThemeColors.lightBackground
            } else {
                colors.background.value.toLong()
            }
            val tabRowPadding = 16f
            AchievementTabs.drawTabRow(
                Modifier.padding(tabRowPadding.dp).background(Color(backgroundColor.toULong()), RectangleShape),
                tabIndex, tabList, 14.sp,
            )
            // When earned is set the grid reads the unlocked achievements; otherwise it reads all
            // achievements.
            val compositionLocalObj: Map<*, *> = if (value) {
                achievementsViewModel.unlockedState.collectAsState().value as Map<*, *>
            } else {
                achievementsViewModel.achievementsState.collectAsState().value as Map<*, *>
            }
            // The click callback captures the current map, so it is rebuilt whenever the map
            // instance or the view model changes.
            val onItemClick = remember(compositionLocalObj, achievementsViewModel) {
                CallbackWrapper(25, achievementsViewModel, compositionLocalObj)
            } as Function1<*, *>
            achievementGrid(null, null, null, null, null, null, false, null, onItemClick)
        }

        /** Compose resources' font of a font resource at the given weight. */
        @JvmStatic
        @Composable
        fun fontFromResource(
            fontResource: FontResource,
            fontWeight: FontWeight = FontWeight.Normal,
        ): Font {
            // Accepted weights are 1 to 1000 inclusive, so 0 and 1001 are both rejected.
            val weight = fontWeight.weight
            if (1 > weight || weight >= 1001) {
                throw IllegalArgumentException("'wght' value must be in [1, 1000]. Actual: $weight")
            }
            return org.jetbrains.compose.resources.Font(fontResource, fontWeight)
        }

        @JvmStatic
        fun beginTraceSection(s: String) {
            // Trace section names are cut to their first 127 characters, so a 200-character name
            // is recorded as its first 127.
            Trace.beginSection(if (s.length > 127) s.substring(0, 127) else s)
        }

        @JvmStatic
        suspend fun receiveByteChannel(response: HttpResponse): ByteReadChannel {
            return response.bodyAsChannel()
        }

        @JvmStatic
        suspend fun receiveText(response: HttpResponse, charset: Charset): String {
            // A charset declared in the Content-Type header takes precedence. The charset argument
            // is used only when the header is missing or declares none.
            return response.bodyAsText(charset)
        }

        @JvmStatic
        fun formatTrainerAndDate(
            workout: Workout,
            resources: Resources,
            trainerName: String
        ): String {
            val string: String?
            val releaseDate = workout.releaseDate
            // A missing release date is treated as an empty date.
            string = if (releaseDate != null) DateTimeUtil.formatMediumDate(releaseDate) else null
            val date: String = string ?: ""

            return when {
                // With no trainer name the date is returned alone, which may be empty. With a name
                // but no date only the trainer string is used, and with both the long combined
                // string is used.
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

        @JvmStatic
        fun buildTags(
            level: ComboLevel?,
            workoutType: WorkoutType?,
            stance: Stance?
        ): List<Badge> {
            val levelBadge = level?.let { ScreenHelpersKt.toBadge(it) }
            val typeBadge =
                workoutType?.takeIf { ScreenUtils.hasBadge(it) }?.let { ScreenUtils.toBadge(it) }
            val stanceBadge =
                stance?.takeIf { ComboScreenHelpers.hasBadge(it) }?.let { ComboScreenHelpers.toBadge(it) }
            // Badges keep the order level, type, stance. A missing input, or a type or stance
            // without a badge, is dropped, and at most three are returned.
            return arrayListOf(levelBadge, typeBadge, stanceBadge).filterNotNull().take(3)
        }

        @JvmStatic
        fun formatDuration(
            resources: Resources,
            isVideoOnly: Boolean,
            label: String,
            minutes: Int
        ): String {
            // Values of 60 or more become whole hours with the remainder dropped. 90 gives 1 and
            // 150 gives 2, while 59 stays 59.
            val durationValue = if (minutes >= 60) minutes / 60 else minutes
            return when {
                // Video-only workouts show the label alone, with no duration.
                isVideoOnly -> label
                else -> {
                    val format =
                        resources.getString(R.string.value_workout_duration, durationValue.toString())
                    format + " " + label
                }
            }
        }

        @JvmStatic
        fun createKType(
            classifier: KClassifier,
            listArguments: List<KTypeProjection>,
            z: Boolean,
            annotationsList: List<Annotation>
        ): KType = classifier.createType(listArguments, z, annotationsList)

        @JvmStatic
        fun getLabelIcon(): ImageVector {
            // The icon is built on the first call and stored in the companion, so later calls
            // return the same instance.
            val cached = cachedConsoleTrackerDisconnectedIcon
            if (cached != null) {
                return cached
            }
            val icVector = ImageVector.Builder("IcConsoleTrackerDisconnected", 48.0f.dp, 56.0f.dp, 48.0f, 56.0f)
            val fill = SolidColor(Color(4281479732L))
            val entryList = PathBuilder()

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
            entryList.lineTo(39.0f, 10.646f)
            entryList.lineTo(35.357f, 14.289f)
            entryList.close()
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

            icVector.addPath(entryList.nodes, PathFillType.EvenOdd, "", fill, 0.3f, null, 0.3f, 0.0f, StrokeCap.Butt, StrokeJoin.Miter, 4.0f)
            val icon = icVector.build()
            cachedConsoleTrackerDisconnectedIcon = icon
            return icon
        }

        // Uses the bidi run direction unless the offset sits on a line of its own.
        @JvmStatic
        fun resolveTextDirection(k0: TextLayoutResult, i1: Int) = run {
            val a1 = k0.layoutInput
            val b1 = k0.multiParagraph
            // Empty text and offsets that sit alone on their line both fall through to the
            // paragraph direction.
            if (a1.text.text.length != 0) {
                val d1 = b1.getLineForOffset(i1)
                if ((i1 != 0 &&
                            d1 == b1.getLineForOffset(i1 - 1)) ||
                    (i1 != a1.text.text.length &&
                            d1 == b1.getLineForOffset(i1 + 1))
                ) {
                    return@run k0.getBidiRunDirection(i1)
                }
            }
            k0.getParagraphDirection(i1)
        }

        @JvmStatic
        fun isTraceEnabled(): Boolean {
            val sdkInt = Build.VERSION.SDK_INT
            // From API 29 the platform call is used directly and reflection is skipped.
            if (sdkInt >= 29) {
                return Trace.isEnabled()
            }
            try {
                // Looks up Trace.isTagEnabled reflectively once and caches it.
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
                }
                return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (exception: Exception) {
                // Exceptions thrown inside isTagEnabled are unwrapped and rethrown. Any other
                // lookup or access failure is logged and reported as disabled.
                if (exception is InvocationTargetException) {
                    val targetException = exception.cause
                    if (targetException is RuntimeException) {
                        throw targetException
                    }
                    throw RuntimeException(targetException)
                }
                Log.v("Trace", "Unable to call isTagEnabled via reflection", exception)
                return false
            }
        }

        @JvmStatic
        fun toSummaryItem(workout: Workout, resources: Resources): WorkoutSummaryItem {
            val workoutId = workout.identifier
            val title = workout.title
            val formatTrainerAndDate = formatTrainerAndDate(workout, resources, workout.trainerName)
            val time = ScreenUtils.formatDuration(resources, false, true, workout.rounds, workout.duration)
            val level = workout.level
            val workoutType = workout.type
            val tags = buildTags(level, workoutType, workout.stance)

            // Only the list item's display type falls back to BOXING; the tags are still built
            // from the possibly null type.
            val type = workoutType ?: WorkoutType.BOXING

            return WorkoutSummaryItem(workoutId, time, title, formatTrainerAndDate, tags, type)
        }

        @JvmStatic
        fun toDetailedItem(workout: Workout, res: Resources): TrainerCardState {
            val identifier = workout.identifier
            val rounds = workout.rounds
            val duration = workout.duration
            val time =
                ScreenUtils.formatDuration(res, true, false, rounds, duration)
            val videoOnly = workout.isVideoOnly
            val durationTitle = formatDuration(res, videoOnly, workout.title, duration)
            var trainerName = workout.trainerName
            val releaseDate = workout.releaseDate
            val formattedDate =
                if (releaseDate != null) DateTimeUtil.formatDateOrToday(releaseDate, true, res) else null
            val date = formattedDate ?: ""

            // An empty trainer name is replaced by the date. When both are present they are joined
            // with the bullet separator.
            if (trainerName.length == 0) {
                trainerName = date
            } else if (date.length != 0) {
                trainerName = res.getString(
                    R.string.label_two_strings_bullet_separated,
                    trainerName, date
                )
            }

            val description = workout.description
            val tags = buildTags(workout.level, workout.type, workout.stance)
            val isCompleted = workout.isCompleted
            // A null bookmark flag counts as not bookmarked.
            val isBookmarked = workout.isBookmarked == true
            val noTrackersRequired = !workout.requireTrackers

            // The minutes label exists only for video-only workouts, and its plural follows the
            // duration value.
            val timeLabel = if (videoOnly) {
                duration.toString() + " " + res.getQuantityString(
                    R.plurals.label_minutes_short,
                    duration
                )
            } else {
                null
            }

            // A workout counts as recent only when released strictly after the date 30 days before
            // today. A missing release date is never recent.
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
                workout.type,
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
        @JvmStatic
        fun applyXorKey(cursor: Buffer.UnsafeCursor, key: ByteArray) {
            val length = key.size
            var byteIndex = 0
            do {
                val data = cursor.data
                var start = cursor.start
                val end = cursor.end
                if (data != null) {
                    while (start < end) {
                        val index = byteIndex % length
                        data[start] = (data[start].toInt() xor key[index].toInt()).toByte()
                        start++
                        byteIndex = index + 1
                    }
                }
                val offset = cursor.offset
                // Reaching the end of the underlying buffer stops the loop with an exception
                // instead of seeking past it.
                if (offset == cursor.buffer!!.size) {
                    throw IllegalStateException("no more bytes")
                }
                val t2 = cursor.offset
            } while (cursor.seek(if (t2 == -1L) 0L else t2 + (cursor.end - cursor.start)) != -1)
        }
    }
}
