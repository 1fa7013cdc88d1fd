/*
 * Bundles six lambda bodies behind one Function4, choosing the body by caseIndex and casting owner
 * to a different type in each. Case 0 renders one page of a horizontal pager of workout
 * categories. Cases 1 to 4 render an animated label, look up a context value, read a character
 * code at a resolved index, and resolve a typeface. The fallback draws a placeholder image when an
 * image load fails. The pager page builds its CategoryPage on first use and stores it in
 * viewModel.pages. It then branches on the paging refresh state: a loading column, an info dialog
 * with retry, or the WorkoutList.
 */
package app.screen

import android.graphics.Typeface
import animation.ContentScope
import com.cynenix.android.R
import common.ValueLookup
import composition.CompositeKeys
import core.Dimens
import dialog.showInfoDialog
import drawables.Drawables
import evaluation.EvalContext
import evaluation.NoResult
import evaluation.PropertyResolver
import fontcache.TypefaceCache
import fonts.AppFonts
import imageres.DrawableResource
import imageres.Painters
import imagespec.ImageSpec
import labelmodels.AnimatedLabel
import labels.LabelStyle
import layout.Arrangements
import layout.ColumnMeasure
import layout.LayoutScope
import material.TextViews
import nodes.NodeSetters
import pager.PagerScope
import paging.PagingCollector
import pagingload.ErrorState
import pagingload.LoadingState
import parserstate.ParseState
import parsing.ContextKey
import parsing.ContextValue
import parsing.Property
import progress.ProgressDots
import app.ui.util.StringResources
import results.Results
import runtime.Composer
import app.runtime.ComposerConstants
import runtime.Updaters
import scaling.ContentScales
import state.LinkedValue
import text.FontResolverImpl
import text.FontSource
import text.FontStyleValue
import text.FontSynthesisValue
import text.FontWeight
import text.ImmutableTypefaceResult
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import units.TextUnits
import visuals.Images
import app.workout2.WorkoutFilter
import app.workout2.WorkoutsFilterRequest

@Suppress("UNCHECKED_CAST")
class WorkoutsScreenLambda(
    val caseIndex: Int,
    val owner: Any?) : Function4<Any?, Any?, Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    when (caseIndex) {
      0 -> {
        val viewModel = owner as WorkoutSelectViewModel
        val `$this$HorizontalPager` = p1 as PagerScope
        val page = p2 as Int
        val pageIndex: Int = page
        val `$composer` = p3 as Composer
        var `$changed` = p4 as Int
        // When bits 4 to 5 are unset, the page index is compared here, and the code records 32 if
        // it changed or 16 if it did not.
        if ((`$changed` and 0x30) == 0) {
          `$changed` = `$changed` or (if (`$composer`.changedInt(pageIndex)) 32
          else 16)
        }
        // For example, 16 for an unchanged page plus 128 gives 144, so the second argument is
        // false; a changed page sets 32 instead, which makes it true.
        if (`$composer`.shouldExecute((`$changed` and 1),
            (`$changed` and 0x91) != 144)) {
          val pages = viewModel.pages
          // The flag is reset before clearing, so a filter change set by WorkoutListLambda empties
          // the pages once rather than on every page composition.
          if (viewModel.filtersChanged) {
            viewModel.filtersChanged = false
            viewModel.clearPages()
          }
          // After a clear, every page reads null here and is rebuilt.
          var state = pages[page] as CategoryPage?
          // Each pager page builds its category once, from the current filter
          if ((state == null)) {
            // The rebuilt filter selects all of the view model's disciplines and keeps
            // completedOnly, hasEquipment and reviewSession from the previous filter.
            val resumeData = viewModel.filter
            val selectedIds = viewModel.disciplines.toSet()
            val completedOnly = resumeData.completedOnly
            val hasEquipment = resumeData.hasEquipment
            val reviewSession = resumeData.reviewSession
            viewModel.filter = WorkoutFilter(selectedIds,
                completedOnly,
                hasEquipment,
                reviewSession)
            // Only selectedIds and reviewSession are passed to the request; the other positions
            // are null.
            val setStarPage = WorkoutsFilterRequest(null, null, selectedIds, null, null, null, null, null, null,
                reviewSession, null, null, null, null, 522223)
            val createdState = CategoryPage(androidx.lifecycle.r0_2.g(viewModel),
                viewModel.repository,
                viewModel.preferences,
                setStarPage)
            // Storing the page means later recompositions reuse the same CategoryPage and its
            // workouts flow instead of creating new ones.
            pages[page] = createdState
            state = createdState
          }
          // The refresh load state of the collected items decides which of the three branches
          // below renders.
          val pagingItems = PagingCollector.collect(state.workouts, `$composer`)
          val loadState = pagingItems.loadStates().refresh
          if (loadState is LoadingState) {
            // Each branch opens a group with its own key, so switching between loading, error and
            // content keeps their slots apart.
            `$composer`.startGroup(1081264243)
            val alignment = ColumnMeasure.columnPolicy(Arrangements.columnArrangement, Alignments.columnAlignment, `$composer`, 0)
            val pxCoordinate = java.lang.Long.hashCode(`$composer`.compoundKeyHash)
            val pyCoordinate = `$composer`.currentLocals()
            val pointInRect = EmptyModifier.INSTANCE
            val semantics = ModifierMaterializer.materialize(`$composer`, pointInRect)
            val factory = NodeSetters.nodeFactory
            `$composer`.startReusableNode()
            if (`$composer`.inserting) {
              `$composer`.createNode(factory)
            }
            else {
              `$composer`.useNode()
            }
            Updaters.set(`$composer`, alignment, NodeSetters.setMeasurePolicy)
            Updaters.set(`$composer`, pyCoordinate, NodeSetters.setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            if (`$composer`.inserting || `$composer`.rememberedValue() != pxCoordinate) {
              CompositeKeys.apply(pxCoordinate, `$composer`, pxCoordinate, setKeyHash)
            }
            Updaters.set(`$composer`, semantics, NodeSetters.setModifier)
            val horizontalPadding = 16f
            val modifier = androidx.compose.foundation.layout.a_2.p(pointInRect, horizontalPadding, 12f, horizontalPadding, 0.0F, 8)
            TextViews.text(StringResources.string(R.string.label_loading, `$composer`),
                modifier,
                0L,
                TextUnits.sp(15),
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
                `$composer`,
                (3072),
                0,
                131060)
            // The loading column shows the label followed by progress dots sized by
            // placeholderCount.
            ProgressDots(0, `$composer`, viewModel.placeholderCount)
            // endGroup(true) closes the column node opened by startReusableNode, and
            // endGroup(false) closes the group opened at the start of the loading branch; the
            // order must stay as written.
            `$composer`.endGroup(true)
            `$composer`.endGroup(false)
          }
          else {
            if (loadState is ErrorState) {
              `$composer`.startGroup(1081681503)
              val error = `$composer`.changedInstance(pagingItems)
              var errorX = `$composer`.rememberedValue()
              // The retry callback is rebuilt only when pagingItems is a different instance or the
              // slot is still empty; it uses RetryLambda index 0.
              if (error || errorX === ComposerConstants.EMPTY) {
                errorX = RetryLambda(pagingItems, 0)
                `$composer`.updateRememberedValue(errorX)
              }
              showInfoDialog(null, errorX as () -> Unit, `$composer`, 0, 1)
              `$composer`.endGroup(false)
            }
            else {
              `$composer`.startGroup(1081766598)
              val summary = state.summary
              // A page with no summary passes a total of 0 to WorkoutList.
              WorkoutList(pagingItems, viewModel, if ((summary != null)) summary.total else 0, `$composer`, 8)
              `$composer`.endGroup(false)
            }
          }
        }
        else {
          `$composer`.skipToGroupEnd()
        }
        return Unit}
      1 -> {
        val labelStyle = owner as LabelStyle
        val `$this$AnimatedContent` = p1 as ContentScope
        val label = p2 as AnimatedLabel
        val `$composer` = p3 as Composer
        p4 as Int
        val text = label.text
        val fontFamily = AppFonts.secondary(`$composer`)
        // The color comes from the label, and the font size is resolved from labelStyle in the
        // current composition.
        val fontSize = labelStyle.fontSize(`$composer`)
        TextViews.text(text,
            null,
            label.color,
            fontSize,
            null,
            fontFamily,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            `$composer`,
            0,
            0,
            130994)
        return Unit
      }
      2 -> {
        val lookup: ValueLookup = owner as kotlin.jvm.internal.v_2
        val `$this$withContext` = p1 as ContextKey
        val context = p3 as EvalContext
        val state = p4 as ParseState
        // Results.of is returned only when the key has a context value and that value yields
        // non-null for the parse state; every other path returns NoResult.INSTANCE.
        val contextValue = lookup.get(`$this$withContext`) as ContextValue?
        if (contextValue != null) {
          val value = contextValue.valueFor(state)
          if (value != null) {
            return Results.of(value)
          }
        }
        return NoResult.INSTANCE
      }
      3 -> {
        val resolver = owner as PropertyResolver
        val text = p1 as String
        val property = p2 as Property
        val context = p3 as EvalContext
        val state = p4 as ParseState
        // The resolved index must fall inside text, or indexing throws
        // StringIndexOutOfBoundsException. For example, "abc" with index 1 returns 98, the code of
        // 'b'.
        val index = resolver.resolve(property, context, state)
        return text[(index as Number).toInt()].code
      }
      4 -> {
        val cache = owner as TypefaceCache
        val fontFamily = p1 as FontSource
        val fontWeight = p2 as FontWeight
        val fontStyle = p3 as FontStyleValue
        val fontSynthesis = p4 as FontSynthesisValue
        val resolver = cache.fontResolver
        val style = fontStyle.value
        val synthesis = fontSynthesis.value
        val typefaceResult = (resolver as FontResolverImpl).resolve(fontFamily, fontWeight, style, synthesis)
        val typeface: Typeface
        // An immutable result supplies its typeface directly. Any other result is pushed as the
        // new head of cache.resolvedTypefaces, and the typeface is read back from that node.
        if (typefaceResult !is ImmutableTypefaceResult) {
          val node = LinkedValue(typefaceResult, cache.resolvedTypefaces)
          cache.resolvedTypefaces = node
          typeface = node.value as Typeface
        }
        else {
          typeface = typefaceResult.typeface as Typeface
        }
        return typeface
      }
    }
    // Any caseIndex outside 0 to 4 lands here. The load error is received but not used, and the
    // placeholder drawable is drawn instead.
    val imageSpec = owner as ImageSpec
    val `$this$KamelImage` = p1 as LayoutScope
    val error = p2 as Throwable
    val `$composer` = p3 as Composer
    p4 as Int
    val painter = Painters.painter(Drawables.placeholder.value as DrawableResource, `$composer`, 0)
    val size = imageSpec.size()
    Dimens.toPx(size, `$composer`)
    // Both the size and the padding are taken from imageSpec.
    val modifier = androidx.compose.foundation.layout.d_2.o(EmptyModifier.INSTANCE, size)
    val padding = imageSpec.padding()
    Dimens.toPx(padding, `$composer`)
    Images.image(painter,
        null,
        androidx.compose.foundation.layout.a_2.l(modifier, padding),
        null,
        ContentScales.standard,
        0.0F,
        null,
        `$composer`,
        24624,
        104)
    return Unit
  }
}
