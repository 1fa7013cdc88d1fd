/*
 * Provides several small composable bodies that render from one integer, count, chosen by
 * caseIndex. Case 0 is a list header with the workout count. Case 1 is a participants plural
 * label. Case 2 is a hashtag label. Case 4 is a row with a completed icon and a completed-sessions
 * plural text. Cases 3 and 5 and the fallback draw the same pink tab indicator and use count as a
 * tab index rather than a quantity. Cases 0, 1 and 2 consult $changed to skip unchanged work;
 * cases 3 and 4 and the fallback always emit.
 */
package app.screen

import animation.VisibilityScope
import com.cynenix.android.R
import composition.CompositeKeys
import fonts.AppFonts
import graphics.Shapes
import app.util2.ScreenComposables
import icons.AppIcons
import layout.Arrangements
import app.dispatch.LayoutHelper
import layout.LayoutScope
import material.IconViews
import material.TabDefaults
import material.TabPosition
import material.TextViews
import nodes.NodeSetters
import rankinfo.HashTagLabel
import app.ui.util.StringResources
import runtime.Composer
import runtime.Updaters
import text.FontWeight
import textstyle.TextStyle
import app.theme5.ThemeColors
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import units.TextUnits
import visuals.ThemeMode

class WorkoutsComposables(
    val count: Int,
    val caseIndex: Int) : Function3<Any?, Any?, Any?, Unit> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
    when (caseIndex) {
      0 -> {
        val `$this$item` = p1 as androidx.compose.foundation.lazy.a_2
        val `$composer` = p2 as Composer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute((`$changed` and 1),
            (`$changed` and 0x11) != 16)) {
          val modifier = androidx.compose.foundation.layout.a_2.p(
              androidx.compose.foundation.layout.d_2.e(EmptyModifier.INSTANCE, 1.0F), 0.0F,
              12f, 0.0F, 0.0F, 13)
          // count is the only format argument for label_workouts_count.
          val text =
              StringResources.format(R.string.label_workouts_count, arrayOf<Any>(count), `$composer`)
          TextViews.text(text,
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
              (3120),
              0,
              131060)
        } else {
          `$composer`.skipToGroupEnd()
        }
        return Unit
      }
      1 -> {
        val `$this$BaseRankInfoViewLayout` = p1 as LayoutScope
        val `$composer` = p2 as Composer
        var `$changed` = p3 as Int
        // When bits 1 to 2 are zero, the caller did not report the scope's state, so it is
        // compared here. The code records 4 if the scope changed and 2 if it did not.
        if ((`$changed` and 6) == 0) {
          `$changed` = `$changed` or (if (`$composer`.changed(`$this$BaseRankInfoViewLayout`)) 4
          else 2)
        }
        // For example, 16 combined with 2 (an unchanged scope) gives 18, so the second argument is
        // false. Combined with 4 it gives 20, and 20 and 0x13 is 16, so the argument is true.
        if (`$composer`.shouldExecute((`$changed` and 1),
            (`$changed` and 0x13) != 18)) {
          // count picks the plural form and is also passed as the format argument.
          val text = ScreenComposables.pluralString(R.plurals.label_participants,
              count,
              arrayOf<Any>(count),
              `$composer`)
          val fontFamily = AppFonts.primary(`$composer`)
          val weight = FontWeight.strong
          val fontSize = TextUnits.sp(14)
          val lineHeight = TextUnits.sp(16)
          // The style sets the primary font, strong weight, 14sp size and 16sp line height.
          val style = TextStyle(0L, fontSize, weight, fontFamily, 0L, 0, lineHeight, 16646105)
          // The text is aligned within the layout scope using Alignments.boxAlignment.
          val modifier = `$this$BaseRankInfoViewLayout`.align(androidx.compose.foundation.layout.a_2.n(EmptyModifier.INSTANCE,
              40f,
              0.0F,
              2), Alignments.boxAlignment)
          TextViews.text(text,
              modifier,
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
              style,
              `$composer`,
              0,
              0,
              65532)
        } else {
          `$composer`.skipToGroupEnd()
        }
        return Unit
      }
      2 -> {
        val `$this$BaseRankInfoViewLayout` = p1 as LayoutScope
        val `$composer` = p2 as Composer
        var `$changed` = p3 as Int
        if ((`$changed` and 6) == 0) {
          `$changed` = `$changed` or (if (`$composer`.changed(`$this$BaseRankInfoViewLayout`)) 4
          else 2)
        }
        if (`$composer`.shouldExecute((`$changed` and 1),
            (`$changed` and 0x13) != 18)) {
          // Masking with 0xe forwards only bits 1 to 3, which hold the scope's recorded change
          // state, to HashTagLabel.
          HashTagLabel(`$this$BaseRankInfoViewLayout`,
              null,
              count,
              null,
              `$composer`,
              `$changed` and 0xe,
              5)
        } else {
          `$composer`.skipToGroupEnd()
        }
        return Unit
      }
      3 -> {
        val tabPositions = p1 as List<*>
        val `$composer` = p2 as Composer
        p3 as Int
        // count must be a valid index into tabPositions, or the list access throws
        // IndexOutOfBoundsException.
        TabDefaults.INSTANCE.indicator(TabDefaults.indicatorOffset(tabPositions[count] as TabPosition),
            4f,
            ThemeColors.pink,
            `$composer`,
            48,
            0)
        return Unit
      }
      4 -> {
        val `$this$AnimatedVisibility` = p1 as VisibilityScope
        val `$composer` = p2 as Composer
        p3 as Int
        val modifierRoot = EmptyModifier.INSTANCE
        // The row background is black in dark theme and the outline color otherwise, drawn with a
        // rectangle shape.
        val color = if (ThemeMode.isDark(`$composer`)) ThemeColors.black else ThemeColors.outline
        val modifier1 = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.d(modifierRoot, 1.0F),
            color,
            Shapes.rectangle)
        val verticalAlignment = Alignments.rowAlignment
        // The row's measure policy is built from the shared row arrangement and vertical
        // alignment.
        val row = LayoutHelper.rowPolicy(Arrangements.rowArrangement, verticalAlignment, `$composer`, 54)
        val rowHashCode = java.lang.Long.hashCode(`$composer`.compoundKeyHash)
        val rowCompCurrent = `$composer`.currentLocals()
        val rowEffect = ModifierMaterializer.materialize(`$composer`, modifier1)
        val factory = NodeSetters.nodeFactory
        // This opens a node group that endGroup(true) below closes. The node must be created or
        // reused before its measure policy, locals, key hash and modifier are set.
        `$composer`.startReusableNode()
        // A new row node is created while inserting; otherwise the existing one is reused
        if (`$composer`.inserting) {
          `$composer`.createNode(factory)
        }
        else {
          `$composer`.useNode()
        }
        Updaters.set(`$composer`, row, NodeSetters.setMeasurePolicy)
        Updaters.set(`$composer`, rowCompCurrent, NodeSetters.setLocals)
        val setKeyHash = NodeSetters.setKeyHash
        // The key hash is written when the node is new or when the remembered value differs from
        // the current hash.
        if (`$composer`.inserting || `$composer`.rememberedValue() != rowHashCode) {
          CompositeKeys.apply(rowHashCode, `$composer`, rowHashCode, setKeyHash)
        }
        Updaters.set(`$composer`, rowEffect, NodeSetters.setModifier)
        val text = ScreenComposables.pluralString(R.plurals.label_completed_session_count,
            count,
            arrayOf<Any>(count),
            `$composer`)
        // The icon and the text are emitted as children of the open row node, in that order.
        IconViews.icon(AppIcons.completed(),
            null,
            null,
            0L,
            `$composer`,
            48,
            12)
        val fontSize = TextUnits.sp(14)
        val fontFamily = AppFonts.primary(`$composer`)
        val modifier2 = androidx.compose.foundation.layout.a_2.n(modifierRoot,
            8f,
            0.0F,
            2)
        TextViews.text(text, modifier2, 0L, fontSize, null, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, null, `$composer`, (3120), 0, 130996)
        // This closes the node group opened by startReusableNode.
        `$composer`.endGroup(true)
        return Unit
      }
      5 -> {
        val tabPositions = p1 as List<*>
        val `$composer` = p2 as Composer
        p3 as Int
        TabDefaults.INSTANCE.indicator(TabDefaults.indicatorOffset(tabPositions[count] as TabPosition),
            4f,
            ThemeColors.pink,
            `$composer`,
            48,
            0)
        return Unit
      }
    }
    // Any caseIndex outside 0 to 5 draws the same indicator as cases 3 and 5.
    val tabPositions = p1 as List<*>
    val `$composer` = p2 as Composer
    p3 as Int
    TabDefaults.INSTANCE.indicator(TabDefaults.indicatorOffset(tabPositions[count] as TabPosition),
        4f,
        ThemeColors.pink,
        `$composer`,
        48,
        0)
  }
}
