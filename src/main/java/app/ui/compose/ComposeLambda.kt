/*
 * Packs many small two-argument callbacks into one class. Each instance carries a kind number and
 * one captured object, and invoke() casts that object and both arguments to the types the kind
 * expects, then runs that kind's body. Most kinds are composable wrappers: they take a Composer
 * and an Int, call one screen function with the captured state and return Unit. The rest are plain
 * helpers: a character search, a list-saver check, HTTP header copying, merging of snapshot
 * changes, a badge comparator and a coroutine-context fold. Passing the wrong argument type for
 * the chosen kind throws ClassCastException at the first cast.
 */
package app.ui.compose

import androidx.fragment.app.i0_2
import app.workout2.AchievementBadge
import app.animation.ComposableContent
import app.profile2.ProfileViewModel
import app.challenge.summary.ChallengeResultItem
import app.challenge2.ChallengeScreen
import app.drills.DrillInfoState
import app.entryscreen.EntryScreenState
import app.flowguard.SafeFlowCollector
import app.font.FontWeight
import app.fonts.AppFonts
import app.http.HeaderSets
import app.jobs.Job
import app.jobs.JobState
import app.jobs.Jobs
import app.jobs.ParentHandle
import app.layout.Arrangements
import app.layout.ColumnPolicies
import app.layout.RowPolicies
import app.leaderboard.LeaderBoardItem
import app.live.LiveComposables
import videoplayer.LiveWorkoutSync
import app.material.TextComposables
import app.modifier.Alignments
import app.modifier.ComposedModifier
import app.modifier.Modifier
import app.playback.state.MusicSource
import app.navcontent.NavContentComposables
import app.navhost.NavHostComposables
import app.node.ComposeNodeKeys
import app.permissions.NotificationPermissionViewModel
import app.screens.survey.OnboardingViewModel
import app.permissions.PermissionComposables
import app.playlist.MusicComposables
import app.compose3.ProfileComposables
import app.compose3.RankInfoUiState
import app.results.ResultComposables
import app.runtime.Composer
import app.runtime.ComposerUtils
import app.runtime.Diagnostics
import app.saveable.ListSaver
import app.scopes.ScopedJob
import app.screen.ScreenState
import app.screens.ChallengeComposables
import app.screens.DrillComposables
import app.selection.SelectableItemState
import app.workout.state.SelectableListState
import app.sessions.SessionComposables
import app.path.WorkoutSession
import app.settings.SettingsState
import app.shared.SummaryComposables
import app.snapshot.Snapshot
import app.snapshot.StateFlowHolder
import app.strings.StringUtils
import app.summary.SummaryState
import app.ui.util.StringResources
import app.session3.DeferredAction
import app.text.TextStyle
import app.theme5.ThemeColors
import app.tracker.TrackerState
import app.trackerui.TrackerComposables
import app.tutorial.AnimationTarget
import app.tutorial.TutorialComposables
import app.typography.Typography
import app.ui.helpers.HashHelper
import app.units.TextUnits
import app.workout.WorkoutDetailComposables
import app.workout.WorkoutDetailState
import com.cynenix.android.R
import com.cynenix.base.model.pro.ProWorkout
import com.cynenix.base.model.user.UserProfile
import java.net.HttpURLConnection
import java.text.NumberFormat
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import unnamed.OnboardingComposables

/**
 * Two-argument function whose body is chosen by [kind]; [payload] is the captured value.
 */
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val payload: Any?
) : Function2<Any?, Any?, Any?> {
 /**
  * Takes the same two values in a different order and drops the middle Int, so ComposeLambda(x, 0,
  * 3) builds the same object as ComposeLambda(3, x).
  */
 constructor(payload: Any?, ignored: Int, kind: Int) : this(kind, payload)

 /**
  * Dispatches on kind. result starts as null and index as zero, and only kinds 6, 7 and 27 touch
  * them. Any kind outside 0 to 28, negatives included, falls through to the last branch.
  */
 override fun invoke(p1: Any?, p2: Any?): Any? {
  val modifier = Modifier.Companion
  var result: Any? = null
  var index = 0
  val unit = Unit
  val captured = payload
  when (kind) {
   0->{
    val navigator: DialogNavigator = captured as DialogNavigator
    val composer: Composer = p1 as Composer
    (p2 as Int).javaClass
    NavHostComposables.DialogHost(
     navigator,
     composer,
     ComposerUtils.updateChangedFlags(1)
    )
    return unit
   }
   1->{
    val profile: UserProfile = captured as UserProfile
    val composer: Composer = p1 as Composer
    (p2 as Int).javaClass
    ProfileComposables.ProfileHeader(
     profile,
     composer,
     ComposerUtils.updateChangedFlags(9)
    )
    return unit
   }
   2->{
    val item: LeaderBoardItem = captured as LeaderBoardItem
    val composer: Composer = p1 as Composer
    val intValue = p2 as Int
    // The composable body runs only when shouldExecute accepts two inputs: the low bit of the
    // flags, and whether the two low bits differ from 2. Otherwise the composer skips to the end
    // of this group. Kinds 3 and 24 use the same gate.
    if (composer.shouldExecute(
     (intValue and 1),
     (intValue and 3) != 2
    )
    ) {
     // Formats item.output in the default locale with at most one fraction digit, so 3.14 shows as
     // 3.1 and 12.0 as 12. A new NumberFormat is built on every run of this body.
     val instance = NumberFormat.getInstance()
     instance.maximumFractionDigits = 1
     val s = instance.format(item.output)
     val fontFamily = AppFonts.fontFamily(composer)
     val weight = FontWeight.bold
     val fontSize = TextUnits.sp(14)
     val lineHeight = TextUnits.sp(16)
     val style = TextStyle(
      0L,
      fontSize,
      weight,
      fontFamily,
      0L,
      0,
      lineHeight,
      16646105
     )
     val color = ThemeColors.labelColor
     TextComposables.text(
      s,
      androidx.compose.foundation.layout.a_2.j(
       modifier,
       0.0f,
       -1,
       1
      ),
      color,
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
      style,
      composer,
      48,
      0,
      65528
     )
    } else {
     composer.skipToGroupEnd()
    }
    return unit
   }
   3->{
    val rankInfo: RankInfoUiState = captured as RankInfoUiState
    val composer: Composer = p1 as Composer
    val intValue = p2 as Int
    if (composer.shouldExecute(
     (intValue and 1),
     (intValue and 3) != 2
    )
    ) {
     // Passes rankInfo.user with a fixed flag of 8 and does not call updateChangedFlags.
     ProfileComposables.ProfileHeader(
      rankInfo.user,
      composer,
      8
     )
    } else {
     composer.skipToGroupEnd()
    }
    return unit
   }
   4->{
    val detail: WorkoutDetailState = captured as WorkoutDetailState
    val composer: Composer = p1 as Composer
    (p2 as Int).javaClass
    WorkoutDetailComposables.WorkoutDetail(
     detail,
     composer,
     ComposerUtils.updateChangedFlags(1)
    )
    return unit
   }
   5->{
    val drillInfo: DrillInfoState = captured as DrillInfoState
    val composer: Composer = p1 as Composer
    (p2 as Int).javaClass
    DrillComposables.DrillInfo(
     drillInfo,
     composer,
     ComposerUtils.updateChangedFlags(1)
    )
    return unit
   }
   6->{
    val cs = captured as CharArray
    val sequence = p1 as CharSequence
    val intValue = p2 as Int
    // Searches case-sensitively for any of the captured characters, starting at index p2. A hit
    // yields Pair(position, 1), since each match is one character long; no hit returns null.
    // Example: chars ['a', 'b'] searched in "xxb" from 0 give Pair(2, 1).
    val found = sequence.indexOfAny(
     cs,
     intValue,
     false
    )
    if (found >= 0) {
     result = Pair(found, 1)
    }
    return result
   }
   7->{
    val save = captured as Function2<Any?, Any?, Any?>
    val saver: ListSaver = p1 as ListSaver
    // The captured save function turns the value p2 into a list. When the saver has a registry,
    // every non-null element must pass its canBeSaved check. The first element that fails throws
    // with its index; a rejected second element, for example, gives a message beginning "item at
    // index 1 can't be saved:".
    val list = save.invoke(
     saver,
     p2
    ) as List<*>
    val size = list.size
    while (index < size) {
     val element = list[index]
     if (element != null) {
      val registry = saver.registry
      if (registry != null && !registry.canBeSaved(
       element
      )
      ) {
       val s = "item at index " + index + " can't be saved: " + element
       throw IllegalArgumentException(
        s
       )
      }
     }
     index++
    }
    // A non-empty list comes back as a new ArrayList copy, and an empty list returns null.
    return if (!list.isEmpty()) ArrayList(
     list
    ) else result
   }
   8->{
    val challengeResult: ChallengeResultItem = captured as ChallengeResultItem
    val composer: Composer = p1 as Composer
    (p2 as Int).javaClass
    ResultComposables.ChallengeResult(
     challengeResult,
     composer,
     ComposerUtils.updateChangedFlags(1)
    )
    return unit
   }
   9->{
    val source: MusicSource = captured as MusicSource
    val composer: Composer = p1 as Composer
    (p2 as Int).javaClass
    MusicComposables.MusicSourceItem(
     source,
     composer,
     ComposerUtils.updateChangedFlags(7)
    )
    return unit
   }
   10->{
    val settings: SettingsState = captured as SettingsState
    val composer: Composer = p1 as Composer
    (p2 as Int).javaClass
    PermissionComposables.SettingsContent(
     settings,
     composer,
     ComposerUtils.updateChangedFlags(1)
    )
    return unit
   }
   11->{
    // addHeader receives name and value pairs. A kind 21 instance has that shape and forwards each
    // pair to HttpURLConnection.addRequestProperty.
    val addHeader: ComposeLambda = captured as ComposeLambda
    val key: String = p1 as String
    val values: List<*> = p2 as List<*>
    // Content-Length and Content-Type are dropped here. The names are matched case-sensitively, so
    // "content-type" would still be forwarded.
    if (!"Content-Length".equals(
     key
    ) && !"Content-Type".equals(
     key
    )
    ) {
     // Headers in perValueHeaders are sent once per value, and each value must be a String or the
     // cast throws. Other headers are joined into one value, with "; " between values for Cookie
     // and "," otherwise. For example, a header outside that set with values ["a", "b"] becomes
     // "a,b".
     if (HeaderSets.perValueHeaders.contains(
      key
     )
    ) {
      for (value in values) {
       addHeader.invoke(
        key,
        value as String
       )
      }
     } else addHeader.invoke(
      key,
      values.joinToString(
       if ("Cookie".equals(
         key
        )
      ) "; " else ","
      )
     )
    }
    return unit
   }
   12->{
    // Merges a newly applied set of changed objects into observer.pendingChanges using a
    // compare-and-set loop instead of a lock.
    val observer: StateFlowHolder = captured as StateFlowHolder
    val set = p1 as Set<*>
    p2 as Snapshot
    val pending = observer.pendingChanges
    while (true) {
     val old = pending.get()
     val collection: Collection<Any?>
     // A null slot means nothing is pending, so the set is stored alone. A single pending Set
     // becomes a two-element list, and a pending List gets the new set appended. Example: with {A}
     // pending, adding B gives [{A}, B], and adding C after that gives [{A}, B, C].
     if (old == null) collection = set
     else if (old is Set<*>) collection = listOf(
      old,
      set
     )
     else {
      // Any other kind of pending value is reported and then thrown as an exception.
      if (old !is List<*>) {
       Diagnostics.reportError(
        "Unexpected notification"
       )
       throw i0_2(0)
      }
      collection = old + listOf(
       set
      )
     }
     // After a successful swap, drainChanges() decides whether a kind 14 DeferredAction is handed
     // to the observer's executor. A failed swap is retried as long as the slot still holds old.
     // Once another thread has replaced it, the outer loop rereads the slot and rebuilds the
     // merged value.
     do {
      if (pending.compareAndSet(
       old,
       collection
      )
     ) {
       if (observer.drainChanges()) observer.executor.invoke(
        DeferredAction(
         14,
         observer
        )
       )
       return unit
      }
     } while (pending.get() === old)
    }
   }
   13->{
    val screen: ChallengeScreen = captured as ChallengeScreen
    val composer: Composer = p1 as Composer
    (p2 as Int).javaClass
    ChallengeComposables.Challenge(
     screen,
     composer,
     ComposerUtils.updateChangedFlags(1)
    )
    return unit
   }
   14->{
    val listState: SelectableListState = captured as SelectableListState
    val composer: Composer = p1 as Composer
    (p2 as Int).javaClass
    SessionComposables.SelectableList(
     listState,
     composer,
     ComposerUtils.updateChangedFlags(9)
    )
    return unit
   }
   15->{
    val itemState: SelectableItemState = captured as SelectableItemState
    val composer: Composer = p1 as Composer
    (p2 as Int).javaClass
    SessionComposables.SelectableItem(
     itemState,
     composer,
     ComposerUtils.updateChangedFlags(9)
    )
    return unit
   }
   16->{
    val session: WorkoutSession = captured as WorkoutSession
    val composer: Composer = p1 as Composer
    (p2 as Int).javaClass
    SessionComposables.Session(
     session,
     composer,
     ComposerUtils.updateChangedFlags(1)
    )
    return unit
   }
   17->{
    val viewModel: NotificationPermissionViewModel = captured as NotificationPermissionViewModel
    val composer: Composer = p1 as Composer
    (p2 as Int).javaClass
    PermissionComposables.NotificationPermission(
     viewModel,
     composer,
     ComposerUtils.updateChangedFlags(1)
    )
    return unit
   }
   18->{
    val summary: SummaryState = captured as SummaryState
    val composer: Composer = p1 as Composer
    (p2 as Int).javaClass
    SummaryComposables.Summary(
     summary,
     composer,
     ComposerUtils.updateChangedFlags(1)
    )
    return unit
   }
   19->{
    val target: AnimationTarget = captured as AnimationTarget
    val composer: Composer = p1 as Composer
    (p2 as Int).javaClass
    TutorialComposables.AnimatedTarget(
     target,
     composer,
     ComposerUtils.updateChangedFlags(1)
    )
    return unit
   }
   20->{
    val sync: LiveWorkoutSync = captured as LiveWorkoutSync
    val composer: Composer = p1 as Composer
    (p2 as Int).javaClass
    LiveComposables.LiveSync(
     sync,
     composer,
     ComposerUtils.updateChangedFlags(9)
    )
    return unit
   }
   21->{
    val connection: HttpURLConnection = captured as HttpURLConnection
    val key: String = p1 as String
    val value: String = p2 as String
    // addRequestProperty adds this value next to any existing values for the same key and does not
    // replace them.
    connection.addRequestProperty(
     key,
     value
    )
    return unit
   }
   22->{
    val screenState: ScreenState = captured as ScreenState
    val composer: Composer = p1 as Composer
    (p2 as Int).javaClass
    NavHostComposables.ScreenHost(
     screenState,
     composer,
     ComposerUtils.updateChangedFlags(1)
    )
    return unit
   }
   23->{
    val entryScreen: EntryScreenState = captured as EntryScreenState
    val composer: Composer = p1 as Composer
    (p2 as Int).javaClass
    NavContentComposables.EntryScreen(
     entryScreen,
     composer,
     ComposerUtils.updateChangedFlags(1)
    )
    return unit
   }
   24->{
    val workout: ProWorkout = captured as ProWorkout
    val composer: Composer = p1 as Composer
    val intValue = p2 as Int
    if (composer.shouldExecute(
     (intValue and 1),
     (intValue and 3) != 2
    )
    ) {
     // Builds a column node and then a row inside it. Each node is set up in the same order: start
     // a reusable node, create it when inserting or reuse it otherwise, then set the measure
     // policy, locals, key hash and modifier.
     val columnModifier = androidx.compose.foundation.layout.a_2.l(
      androidx.compose.foundation.layout.d_2.e(
       modifier,
       1.0f
      ),
      16
     )
     val columnPolicy = ColumnPolicies.columnMeasurePolicy(
      Arrangements.top,
      Alignments.start,
      composer,
      0
     )
     // Folds the compound key hash from Long to Int. The key-hash setter runs only when inserting
     // or when the remembered value differs from this hash.
     val hashCode = java.lang.Long.hashCode(
      composer.compoundKeyHash
     )
     val locals = composer.currentLocals()
     val materialized = ComposedModifier.materialize(
      composer,
      columnModifier
     )
     val factory = ComposeNodeKeys.nodeFactory
     composer.startReusableNode()
     if (composer.inserting) composer.createNode(
      factory
     )
     else composer.useNode()
     val setMeasurePolicy = ComposeNodeKeys.measurePolicySetter
     ComposerUtils.setNodeValue(
      composer,
      columnPolicy,
      setMeasurePolicy
     )
     val setLocals = ComposeNodeKeys.localsSetter
     ComposerUtils.setNodeValue(
      composer,
      locals,
      setLocals
     )
     val setKeyHash = ComposeNodeKeys.keyHashSetter
     if (composer.inserting || !(composer.rememberedValue() == hashCode)) HashHelper.updateCompositeKeyHash(
      hashCode,
      composer,
      hashCode,
      setKeyHash
     )
     val setModifier = ComposeNodeKeys.modifierSetter
     ComposerUtils.setNodeValue(
      composer,
      materialized,
      setModifier
     )
     // The label text is a string resource formatted with workout.label as its only argument.
     val label: String = StringResources.stringResource(
      R.string.pro_workout_label,
      arrayOf<Any?>(
       workout.label
      ),
      composer
     )
     TextComposables.text(
      label,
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
      Typography.titleStyle(
       composer
      ),
      composer,
      0,
      0,
      65534
     )
     // The row reuses the column's node factory and setters, and its only child is the title line.
     val rowModifier = androidx.compose.foundation.layout.d_2.e(
      modifier,
      1.0f
     )
     val rowPolicy = RowPolicies.rowMeasurePolicy(
      Arrangements.spaceBetween,
      Alignments.centerVertically,
      composer,
      54
     )
     val hashCode1 = java.lang.Long.hashCode(
      composer.compoundKeyHash
     )
     val rowLocals = composer.currentLocals()
     val rowMaterialized = ComposedModifier.materialize(
      composer,
      rowModifier
     )
     composer.startReusableNode()
     if (composer.inserting) composer.createNode(
      factory
     )
     else composer.useNode()
     ComposerUtils.setNodeValue(
      composer,
      rowPolicy,
      setMeasurePolicy
     )
     ComposerUtils.setNodeValue(
      composer,
      rowLocals,
      setLocals
     )
     if (composer.inserting || !(composer.rememberedValue() == hashCode1)) HashHelper.updateCompositeKeyHash(
      hashCode1,
      composer,
      hashCode1,
      setKeyHash
     )
     ComposerUtils.setNodeValue(
      composer,
      rowMaterialized,
      setModifier
     )
     // Joins the title and coach; for example, title "Core" and coach "C" give "Core with C".
     val title: String = StringUtils.concat(
      workout.title,
      " with ",
      workout.coach
     )
     TextComposables.text(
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
      Typography.subtitleStyle(
       composer
      ),
      composer,
      0,
      0,
      65534
     )
     // Closes the row, so the description that follows sits in the column below the row.
     composer.end(
      true
     )
     TextComposables.text(
      workout.description,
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
      null,
      composer,
      0,
      0,
      131070
     )
     // Closes the column node opened at the start of this branch.
     composer.end(
      true
     )
    } else {
     composer.skipToGroupEnd()
    }
    return unit
   }
   25->{
    val viewModel: OnboardingViewModel = captured as OnboardingViewModel
    val composer: Composer = p1 as Composer
    (p2 as Int).javaClass
    OnboardingComposables.Onboarding(
     viewModel,
     composer,
     ComposerUtils.updateChangedFlags(1)
    )
    return unit
   }
   26->{
    val viewModel: ProfileViewModel = captured as ProfileViewModel
    val badge1: AchievementBadge = p1 as AchievementBadge
    val badge2: AchievementBadge = p2 as AchievementBadge
    // Orders badges by where their type sits in viewModel.badgeOrder and returns the difference as
    // the comparator result. Example: with order [A, B, C], badge1 of type C and badge2 of type A
    // give 2 - 0 = 2, so badge1 sorts after badge2. A type missing from the list gets -1 and sorts
    // before every listed type.
    return viewModel.badgeOrder.indexOf(
     badge1.type
    ) - viewModel.badgeOrder.indexOf(
     badge2.type
    )
   }
   27->{
    // Acts as one fold step over a coroutine context: p1 is the running count and p2 is the next
    // element.
    val collector = captured as SafeFlowCollector
    var intValue = p1 as Int
    val element = p2 as CoroutineContext.Element
    val key = element.key
    // Each element is compared with the element under the same key in collector.collectContext.
    // For keys other than the Job key, a different instance sets the count to Int.MIN_VALUE, and
    // an identical instance adds one. Later increments leave a MIN_VALUE count far below zero, so
    // it can no longer equal a real count of matches.
    val collectElement = collector.collectContext.get(
     key
    )
    if (key === Jobs.key) {
     // Climbs from the emitting job through ScopedJob parents by following their parent handles.
     // The walk stops at the collecting job or at the first job that is not a ScopedJob; running
     // out of parents leaves result null.
     val collectJob = collectElement as Job?
     var current: Job? = element as Job
     while (current != null) {
      if (current === collectJob || current !is ScopedJob) {
       result = current
       break
      }
      val handle = JobState.parentHandle.get(current) as ParentHandle?
      if (handle != null) current = handle.parent
      else current = null
     }
     // The emission is accepted only if the walk stopped at the collecting job itself; if both are
     // null, it passes too. The count grows only when a collecting job exists.
     if (result !== collectJob) {
      throw IllegalStateException(
       "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + result + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
      )
     }
     if (collectJob != null) intValue++
    } else if (element !== collectElement) intValue = Int.MIN_VALUE
    else intValue++
    return intValue
   }
   28->{
    val tracker: TrackerState = captured as TrackerState
    val composer: Composer = p1 as Composer
    (p2 as Int).javaClass
    TrackerComposables.Tracker(
     tracker,
     composer,
     ComposerUtils.updateChangedFlags(57)
    )
    return unit
   }
   else->{
    // Fallback for every other kind. The captured ComposableContent receives the flag value first
    // and the composer second, the reverse of the other wrappers.
    val content: ComposableContent = captured as ComposableContent
    val composer: Composer = p1 as Composer
    (p2 as Int).javaClass
    content.Content(
     ComposerUtils.updateChangedFlags(1),
     composer
    )
    return unit
   }
  }
 }
}
