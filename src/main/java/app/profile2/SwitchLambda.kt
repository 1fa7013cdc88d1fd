/*
 * Packs many small callbacks into one two-argument function object, where a fixed integer selector
 * picks the body that runs on each invoke. Selectors 0 to 18 treat the first argument as a
 * Composer and the second as an Int of change flags. They emit UI pieces such as the profile
 * screen, icons, a course section column and an e-mail field, and skip the work when the flags
 * allow it. Selector 1 returns a swipe threshold and selector 14 an equality result. Every other
 * selector treats the arguments as a DependencyScope and DependencyParams and builds a service
 * from dependencies resolved out of the scope; each branch casts its arguments unchecked, so a
 * caller must pass the types that its selector expects.
 */
package app.profile2

import app.actions.ActionLambda
import app.analytics.AnalyticsClient
import app.async.AppScope
import app.settings.store.AudioSettingsPrefs
import app.bindings.RegisteredService
import app.callbacks.ThreeArgLambda
import app.colors.AppColors
import app.core2.AppComponents
import app.course.CardDetailsUnused
import app.fitness.ui.CourseSection
import app.course.sampleCourse
import app.coursemodel.Course
import app.di.DependencyScope
import app.diparams.DependencyParams
import app.federation.FederationSessionService
import app.fields.EmailField
import app.filters.TintFilter
import app.challenge.summary.GoalReached
import app.graphics.ImagePainter
import app.header.ProfileHeaderUnused
import app.header.headerTrailing
import app.icons.sideIcon
import app.icons.statusIcon
import app.images.PainterImage
import app.images.closeIcon
import app.keys.KeyHashUpdates
import app.layout.Arrangements
import app.layout.ColumnPolicy
import app.layout.Columns
import app.led.EdgeLightController
import app.console3.LedModeController
import app.material.ColorPalette
import app.material.IconView
import app.material.Palettes
import app.material.SwipeThreshold
import analytics.AnalyticsTracker
import app.modules.AudioSettingsRepository
import app.modules.EdgeAdapter
import app.modules.LookupServiceUnused
import app.profile2.ProfileViewModel
import app.modules.RadioPlayerUnused
import app.remote.SessionRepository
import app.modules.SessionRepositoryUnused
import app.modules.SoundPlayer
import app.remote.WorkoutRepository
import app.node.KeyHashSetter
import app.node.NodeFactory
import app.node.UiNodeHooks
import app.onboarding.NoOpWelcomeUnused
import app.painters.painterFor
import session.SessionPayloadStore
import app.profilemodel.DrillInfo
import app.playback.state.RadioPlayer
import app.resources.localizedString
import app.runtime.Composer
import app.runtime.ComposerConstants
import app.runtime.ComposerUtils
import app.runtime.EmptyMarker
import app.runtime.ProvidedValues
import achievements.ScreenDependencies
import app.remote2.RemoteSerializerProvider
import app.spacing.LayoutHelpers
import app.summary.ProfileActionsUnused
import app.summary.ProfileSummary
import app.swipe.SwipeAnchor
import app.ui.Alignments
import app.ui.BaseModifier
import app.ui.ModifierFactory
import app.ui.UiModifier
import app.welcome.ImageCarouselUnused
import app.welcome.LogoUnused
import app.welcome.WelcomeListener
import app.welcome.WelcomeScreenUnused
import app.adapters2.WorkoutService
import com.cynenix.android.R

/**
 * The selector is set once at construction, so an instance runs the same branch on every invoke; a
 * different callback needs a different instance.
 */
class `SwitchLambda`(@JvmField val `selector`: Int): Function2<Any?, Any?, Any?> {
  /**
   * The first argument is dropped, so SwitchLambda(7, 3) behaves exactly like SwitchLambda(3).
   */
  constructor(ignored: Int, selector: Int) : this(selector)

  /**
   * The result type depends on the branch: Unit for the UI bodies, a SwipeThreshold, a Boolean, or
   * a newly built service object. A caller must know which selector it holds before it uses the
   * Any? result.
   */
  public override fun invoke(p1: Any?, p2: Any?): Any? {
    val kind: Int = selector
    when (kind) {
      0 -> {
        val composer: Composer = p1 as Composer
        val changed: Int = p2 as Int
        // The body runs only when shouldExecute agrees. It receives the low bit of changed, plus a
        // flag that is true unless the two low bits equal 2: changed = 2 gives false, while
        // changed = 3 or 0 gives true. When it declines, the group is skipped and the content
        // emitted earlier stays in place.
        if (!(composer.shouldExecute(changed and 1, (changed and 3) != 2)))
        {
          composer.skipToGroupEnd()
        } else {
          val info: DrillInfo = DrillInfoCompanion.sample
          // A remembered slot is filled only while it holds the empty marker, so the ActionLambda
          // is built on first composition and the same instance is reused later. The code relies
          // on the three reads in a row landing on three separate stored values, so the reads and
          // updates must keep this order.
          var first: Any? = composer.rememberedValue()
          val empty: EmptyMarker = ComposerConstants.empty
          if (first === empty)
          {
            first = ActionLambda(0)
            composer.updateRememberedValue(first)
          }
          val firstAction: Function0<Unit> = first as Function0<Unit>
          var second: Any? = composer.rememberedValue()
          if (second === empty)
          {
            second = ActionLambda(0)
            composer.updateRememberedValue(second)
          }
          val secondAction: Function0<Unit> = second as Function0<Unit>
          var third: Any? = composer.rememberedValue()
          if (third === empty)
          {
            third = ActionLambda(0)
            composer.updateRememberedValue(third)
          }
          // The three remembered actions are passed in the order they were remembered, after null,
          // the sample DrillInfo and true.
          ProfileScreen(null, info, true, firstAction, secondAction, third as Function0<Unit>, composer, 224688, 1)
        }
        return Unit
      }
      1 -> {
        val from: SwipeAnchor = p1 as SwipeAnchor
        val to: SwipeAnchor = p2 as SwipeAnchor
        // The anchors are cast, so a wrong type throws, but their values are never read. Every
        // pair of anchors yields the same 0.1 threshold.
        return SwipeThreshold(0.1f)
      }
      2 -> {
        val composer: Composer = p1 as Composer
        p2 as Int
        // p2 is only cast to check that it is an Int, and its flags are not forwarded;
        // ComposerUtils.changedFlags(1) supplies fresh flags. Selectors 3, 5, 8, 16, 17 and 18
        // follow the same pattern.
        ProfileSummary(ComposerUtils.changedFlags(1), composer)
        return Unit
      }
      3 -> {
        val composer: Composer = p1 as Composer
        p2 as Int
        GoalReached(ComposerUtils.changedFlags(1), composer)
        return Unit
      }
      4 -> {
        val composer: Composer = p1 as Composer
        val changed: Int = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2))
        // The test here is not negated, so the skip sits in the else branch, but the logic matches
        // the other UI branches. The status icon is tinted with AppColors.accent.
        IconView(statusIcon(), null, null, AppColors.accent, composer, 48, 4)
        else
        composer.skipToGroupEnd()
        return Unit
      }
      5 -> {
        val composer: Composer = p1 as Composer
        p2 as Int
        ProfileActionsUnused(ComposerUtils.changedFlags(1), composer)
        return Unit
      }
      6 -> {
        val composer: Composer = p1 as Composer
        val changed: Int = p2 as Int
        if (!(composer.shouldExecute(changed and 1, (changed and 3) != 2)))
        {
          composer.skipToGroupEnd()
        } else {
          // The layout calls apply innermost first: d_2.g wraps BaseModifier.instance, d_2.s wraps
          // that, and a_2.p wraps the result.
          val modifier: UiModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.s(androidx.compose.foundation.layout.d_2.g(BaseModifier.instance,
            42f), 28f), 2f, 0.0f, 0.0f, 0.0f, 14)
          IconView(sideIcon(), null, modifier, 0L, composer, 432, 8)
        }
        return Unit
      }
      7 -> {
        val composer: Composer = p1 as Composer
        val changed: Int = p2 as Int
        if (!(composer.shouldExecute(changed and 1, (changed and 3) != 2)))
        {
          composer.skipToGroupEnd()
        } else {
          val base: BaseModifier = BaseModifier.instance
          // Here d_2.s wraps the base modifier and a_2.l wraps the result; base is kept in a
          // variable because the spacer below reuses it.
          val modifier: UiModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d_2.s(base,
            380f), 8f)
          // Emits a column layout node and fills it with the course section
          val measurePolicy: ColumnPolicy = Columns.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
          // The key hash, current locals and materialized modifier are captured before the node
          // starts, so that the update steps below can write them onto it.
          val keyHash: Int = composer.compoundKeyHash.hashCode()
          val locals: ProvidedValues = composer.currentLocals()
          val materialized: UiModifier = ModifierFactory.materialize(composer, modifier)
          val factory: NodeFactory = UiNodeHooks.factory
          // A node is created only while inserting; otherwise the existing node is reused. Either
          // way, the update calls that follow must run so that the node carries the current
          // policy, locals and modifier.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          ComposerUtils.update(composer, measurePolicy, UiNodeHooks.setMeasurePolicy)
          ComposerUtils.update(composer, locals, UiNodeHooks.setLocals)
          val setKeyHash: KeyHashSetter = UiNodeHooks.setKeyHash
          // The key hash is written only on insert or when the stored value differs, so an
          // unchanged hash causes no node write.
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            KeyHashUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
          }
          ComposerUtils.update(composer, materialized, UiNodeHooks.setModifier)
          val course: Course = sampleCourse
          var content: Any? = composer.rememberedValue()
          val empty: EmptyMarker = ComposerConstants.empty
          if (content === empty)
          {
            // The content lambda is remembered the same way as the actions, so CourseSection gets
            // the same content and click instances on every recomposition.
            content = ThreeArgLambda(15)
            composer.updateRememberedValue(content)
          }
          val contentAction: Function3<Any?, Any?, Any?, Unit> = content as Function3<Any?, Any?, Any?, Unit>
          var click: Any? = composer.rememberedValue()
          if (click === empty)
          {
            click = ActionLambda(0)
            composer.updateRememberedValue(click)
          }
          CourseSection(course, contentAction, click as Function0<Unit>, composer, 432)
          LayoutHelpers.endWithSpacer(base, 4, composer, true)
        }
        return Unit
      }
      8 -> {
        val composer: Composer = p1 as Composer
        p2 as Int
        CardDetailsUnused(ComposerUtils.changedFlags(1), composer)
        return Unit
      }
      9 -> {
        val composer: Composer = p1 as Composer
        val changed: Int = p2 as Int
        if (!(composer.shouldExecute(changed and 1, (changed and 3) != 2)))
        {
          composer.skipToGroupEnd()
        } else {
          // The close icon's content description comes from a string resource that is looked up
          // through the composer.
          IconView(closeIcon(), localizedString(R.string.action_description_close, composer), null, 0L, composer, 0, 12)
        }
        return Unit
      }
      10 -> {
        val composer: Composer = p1 as Composer
        val changed: Int = p2 as Int
        if (!(composer.shouldExecute(changed and 1, (changed and 3) != 2)))
        {
          // When shouldExecute agrees, this branch emits nothing, so it produces no content either
          // way.
          composer.skipToGroupEnd()
        }
        return Unit
      }
      11 -> {
        val composer: Composer = p1 as Composer
        val changed: Int = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2))
        {
          val subtitle: Int? = R.string.subtitle_profile_weight
          // The two remembered actions fill the header's two callback parameters in remembering
          // order, followed by headerTrailing.
          var first: Any? = composer.rememberedValue()
          val empty: EmptyMarker = ComposerConstants.empty
          if (first === empty)
          {
            first = ActionLambda(0)
            composer.updateRememberedValue(first)
          }
          val firstAction: Function0<Unit> = first as Function0<Unit>
          var second: Any? = composer.rememberedValue()
          if (second === empty)
          {
            second = ActionLambda(0)
            composer.updateRememberedValue(second)
          }
          ProfileHeaderUnused(R.string.title_profile_weight, subtitle, true, false, firstAction, second as Function0<Unit>, headerTrailing, composer,
            1794486, 8)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      12 -> {
        val composer: Composer = p1 as Composer
        val changed: Int = p2 as Int
        if (!(composer.shouldExecute(changed and 1, (changed and 3) != 2)))
        {
          composer.skipToGroupEnd()
        } else {
          val painter: ImagePainter = painterFor(R.drawable.ic_arrow_right, composer, 0)
          // The palette is read from Palettes.local through composer.consume, so the arrow's tint
          // follows whatever palette the enclosing scope provides. Its content color is then
          // wrapped in a TintFilter.
          val color: Long = (composer.consume(Palettes.local) as ColorPalette).contentColor()
          val filter: TintFilter = TintFilter(color, 5)
          PainterImage(painter, null, androidx.compose.foundation.layout.d_2.l(BaseModifier.instance, 16f), null, null, 0.0f, filter,
            composer, 432, 56)
        }
        return Unit
      }
      13 -> {
        val composer: Composer = p1 as Composer
        val changed: Int = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2))
        {
          // a_2.l is applied to the base modifier first, and d_2.e wraps it with 1.0f.
          val modifier: UiModifier = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.a_2.l(BaseModifier.instance,
            32f), 1.0f)
          // Emits a column layout node holding the e-mail field
          val measurePolicy: ColumnPolicy = Columns.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
          val keyHash: Int = composer.compoundKeyHash.hashCode()
          val locals: ProvidedValues = composer.currentLocals()
          val materialized: UiModifier = ModifierFactory.materialize(composer, modifier)
          val factory: NodeFactory = UiNodeHooks.factory
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          ComposerUtils.update(composer, measurePolicy, UiNodeHooks.setMeasurePolicy)
          ComposerUtils.update(composer, locals, UiNodeHooks.setLocals)
          val setKeyHash: KeyHashSetter = UiNodeHooks.setKeyHash
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            KeyHashUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
          }
          ComposerUtils.update(composer, materialized, UiNodeHooks.setModifier)
          var action: Any? = composer.rememberedValue()
          if (action === ComposerConstants.empty)
          {
            action = ActionLambda(0)
            composer.updateRememberedValue(action)
          }
          // composer.end(true) pairs with the startReusableNode above, so the e-mail field is
          // emitted inside the column node; it must stay after the field.
          EmailField(null, "user@email.com", R.string.hint_email_address, action as Function0<Unit>, composer, 3120, 1)
          composer.end(true)
        }
        else
        composer.skipToGroupEnd()
        return Unit
      }
      14 -> {
        // This is structural equality through ==, so two nulls give true and null against a
        // non-null gives false. The Boolean is returned boxed as Any?.
        return (p1 == p2)
      }
      15 -> {
        val composer: Composer = p1 as Composer
        val changed: Int = p2 as Int
        if (!(composer.shouldExecute(changed and 1, (changed and 3) != 2)))
        {
          composer.skipToGroupEnd()
        } else {
          // A new WelcomeListener is built each time this body runs; it is not remembered.
          WelcomeScreenUnused(WelcomeListener(), composer, 0)
        }
        return Unit
      }
      16 -> {
        val composer: Composer = p1 as Composer
        p2 as Int
        ImageCarouselUnused(ComposerUtils.changedFlags(1), composer)
        return Unit
      }
      17 -> {
        val composer: Composer = p1 as Composer
        p2 as Int
        LogoUnused(ComposerUtils.changedFlags(1), composer)
        return Unit
      }
      18 -> {
        val composer: Composer = p1 as Composer
        p2 as Int
        NoOpWelcomeUnused(ComposerUtils.changedFlags(1), composer)
        return Unit
      }
      19 -> {
        val scope: DependencyScope = p1 as DependencyScope
        val params: DependencyParams = p2 as DependencyParams
        scope.resolve(RegisteredService::class)
        // The resolved instance never has the type this definition expects
        throw ClassCastException()
      }
      20 -> {
        val scope: DependencyScope = p1 as DependencyScope
        val params: DependencyParams = p2 as DependencyParams
        // The four dependencies are resolved in argument order, and each result is cast. A scope
        // that returns the wrong type throws ClassCastException before ScreenDependencies is
        // built; params is not read here or in any later factory.
        return ScreenDependencies(scope.resolve(AppScope::class) as AppScope, scope.resolve(ProfileViewModel::class) as ProfileViewModel, scope.resolve(WorkoutRepository::class) as WorkoutRepository, scope.resolve(SessionRepository::class) as SessionRepository)
      }
      21 -> {
        val scope: DependencyScope = p1 as DependencyScope
        val params: DependencyParams = p2 as DependencyParams
        return LookupServiceUnused(scope.resolve(AppComponents::class) as AppComponents)
      }
      22 -> {
        val scope: DependencyScope = p1 as DependencyScope
        val params: DependencyParams = p2 as DependencyParams
        return SessionRepositoryUnused(scope.resolve(LedModeController::class) as LedModeController)
      }
      23 -> {
        val scope: DependencyScope = p1 as DependencyScope
        val params: DependencyParams = p2 as DependencyParams
        // This factory and the ones after it each resolve one dependency and wrap it, so every
        // invoke builds a new object. Any reuse of that object depends on the scope that calls the
        // factory.
        return WorkoutRepository(scope.resolve(WorkoutService::class) as WorkoutService)
      }
      24 -> {
        val scope: DependencyScope = p1 as DependencyScope
        val params: DependencyParams = p2 as DependencyParams
        return SessionRepository(scope.resolve(FederationSessionService::class) as FederationSessionService, scope.resolve(SessionPayloadStore::class) as SessionPayloadStore)
      }
      25 -> {
        val scope: DependencyScope = p1 as DependencyScope
        val params: DependencyParams = p2 as DependencyParams
        return RadioPlayerUnused(scope.resolve(RadioPlayer::class) as RadioPlayer)
      }
      26 -> {
        val scope: DependencyScope = p1 as DependencyScope
        val params: DependencyParams = p2 as DependencyParams
        return SoundPlayer(scope.resolve(RemoteSerializerProvider::class) as RemoteSerializerProvider)
      }
      27 -> {
        val scope: DependencyScope = p1 as DependencyScope
        val params: DependencyParams = p2 as DependencyParams
        return EdgeAdapter(scope.resolve(EdgeLightController::class) as EdgeLightController)
      }
      28 -> {
        val scope: DependencyScope = p1 as DependencyScope
        val params: DependencyParams = p2 as DependencyParams
        return AnalyticsTracker(scope.resolve(AnalyticsClient::class) as AnalyticsClient)
      }
      else -> {
        val scope: DependencyScope = p1 as DependencyScope
        val params: DependencyParams = p2 as DependencyParams
        // Any selector not matched above lands here, including values above 28 and negative ones,
        // and builds an AudioSettingsRepository.
        return AudioSettingsRepository(scope.resolve(AudioSettingsPrefs::class) as AudioSettingsPrefs)
      }
    }
  }
}
