/*
 * Dispatches one two-argument invoke on an integer kind fixed at construction, so a single class
 * stands in for many separate lambdas. Most kinds treat the first argument as c1.t_2 and the
 * second as an Int flag. They either emit UI (icons, cards, text blocks, nested layout groups) or
 * call c.W() when the flag test fails. Callback objects for those UI calls are read back through
 * c.Q(), and are built and handed to c.n0 only when that read returns the shared empty marker.
 * Kinds 27 and 28 are ordering predicates that return a Boolean, kind 11 and the fallback forward
 * to other code, and kinds 20 and 21 only cast their arguments.
 */
package app.compose4

import actions.ActionHandler
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import attributes.Attributes
import app.remote2.RemoteSerializerProvider
import cards.CardComposables
import com.cynenix.android.R
import com.sdk.growthbook.model.GBExperiment
import com.sdk.growthbook.model.GBExperimentResult
import common.AppearanceScreens
import app.ui.onboarding.DateUtils
import app.util2.AppUtils
import details.DetailScreens
import dialogs.DialogComposables
import app.compose.state.SwitchLambda
import app.common.Utils
import history.HistoryScreens
import app.filter2.ItemListController
import overview.OverviewScreens
import app.theme5.ThemeColors
import app.profile4.ComposeScreens
import app.combo2.ScreenHelpersKt
import app.ui.helpers.HashHelper
import shared.SharedIcons
import shared.SharedScreens
import theme.AppIcons
import app.combo2.LiveSettingsComponents
import toggles.ToggleComposables
import u0.c2_2
import u0.e8_2
import u0.g3_2
import u0.k1_2
import u0.m1_2
import u0.y4_2
import variations.Variation
import app.config2.n1_2
import w1.r0_2
import androidx.compose.ui.graphics.Color
import z2.c0_2

/**
 * Composable and callback lambdas sharing one class; [kind] selects the body run by [invoke].
 */
class ComposeLambda(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    // The first argument is ignored; only the kind is kept.
    @Suppress("UNUSED_PARAMETER")
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * Every branch starts by casting p1 and p2 to the types it expects, so a mismatched argument
     * throws ClassCastException before any other work. The result is Unit for the UI kinds and for
     * 20 and 21, a Boolean for 27 and 28, the value of h() for 11, and whatever u20.l_2.y returns
     * for any other kind.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // These three values are read on every call, even by kinds that never touch them; empty is
        // only ever compared by identity (===), never with equals.
        val unit = Unit
        val empty = c1.n_2.a
        val emptyMod = o1.n_2.a
        return when (kind) {
            // Kinds 0, 6, 8, 9, 10, 19 and 26 share one shape: p2 only has to be an Int, and p1 is
            // passed with c1.b_2.D(n) to a Content function. Kinds 0 and 6 pass 7, the rest pass
            // 1.
            0 -> {
                val stats = p1 as c1.t_2
                p2 as Int

                SharedScreens.Content(c1.b_2.D(7), stats)

                unit
            }

            1 -> {
                val c = p1 as c1.t_2
                val it = p2 as Int

                // The flag is split into two inputs for c.T: its lowest bit, and whether its two
                // lowest bits differ from binary 10. For it = 2 that gives T(0, false), for 0 it
                // gives T(0, true), and for 1 or 3 it gives T(1, true). When c.T returns false
                // nothing is drawn and c.W() is called instead; the other icon, card and layout
                // kinds repeat this same test.
                if (c.T(it and 1, (it and 3) != 2)) {
                    // The modifier is built inside out: d_2.g with 42f is applied to the empty
                    // modifier first, then d_2.s with 28f, then a_2.p with 2f as its first value
                    // and 14 as its last argument.
                    val modifier = a_2.p(d_2.s(d_2.g(emptyMod, 42f), 28f), 2f, 0.0f, 0.0f, 0.0f, 14)
                    g3_2.b(AppIcons.headerIcon(), null, modifier, 0L, c, 432, 8)
                } else {
                    c.W()
                }

                unit
            }

            2 -> {
                val c = p1 as c1.t_2
                val it = p2 as Int

                if (c.T(it and 1, (it and 3) != 2)) {
                    // The sample item and the fixed width of 342f go straight to ItemCard together
                    // with the three callbacks below.
                    val value = CardComposables.sampleItem
                    val width = 342f
                    // Each callback follows the same pattern: c.Q() is read, and a fresh instance
                    // is built and passed to c.n0 only if the read returns the very object held in
                    // empty; otherwise the returned object is used as is. The reads always happen
                    // in the order rem2, jm, mj.
                    var rem2 = c.Q()
                    if (rem2 === empty) {
                        rem2 = RemoteSerializerProvider(0)
                        c.n0(rem2)
                    }
                    var jm = c.Q()
                    if (jm === empty) {
                        // jm and mj are both SwitchLambda but with kinds 20 and 21, so they are
                        // distinct callbacks with different bodies.
                        jm = SwitchLambda(20)
                        c.n0(jm)
                    }
                    var mj = c.Q()
                    if (mj === empty) {
                        mj = SwitchLambda(21)
                        c.n0(mj)
                    }
                    // The casts to Function0 and Function1 assume that whatever c.Q() returned has
                    // those shapes; a value of another type fails here rather than at the read.
                    CardComposables.ItemCard(value, width, rem2 as Function0<Unit>, jm as Function1<Any?, Unit>, mj as Function1<Any?, Unit>, c, 28080, 0)
                } else {
                    c.W()
                }

                unit
            }

            3 -> {
                val c = p1 as c1.t_2
                val it = p2 as Int

                if (c.T(it and 1, (it and 3) != 2)) {
                    // A 70f size from d_2.o and the shared ThemeColors.iconTint set this badge
                    // apart from the header icon of kind 1, which passes 0L as its colour.
                    val modifier = d_2.o(emptyMod, 70f)
                    g3_2.b(SharedIcons.badgeIcon(), null, modifier, ThemeColors.iconTint, c, 432, 0)
                } else {
                    c.W()
                }

                unit
            }

            4 -> {
                val c = p1 as c1.t_2
                val it = p2 as Int

                if (c.T(it and 1, (it and 3) != 2)) {
                    // Kinds 4, 5, 16 and 25 all draw the same close icon and differ only in
                    // description and tint. Kind 4 passes a null description with the theme tint,
                    // 5 and 16 pass the close string resource with 0L, and 25 passes the literal
                    // text Close with the theme tint.
                    g3_2.b(LiveSettingsComponents.closeIcon(), null, null, ThemeColors.iconTint, c, 48, 4)
                } else {
                    c.W()
                }

                unit
            }

            5 -> {
                val c = p1 as c1.t_2
                val it = p2 as Int

                if (c.T(it and 1, (it and 3) != 2)) {
                    g3_2.b(
                        LiveSettingsComponents.closeIcon(),
                        s5.n_2.r(R.string.action_description_close, c),
                        null, 0L, c, 0, 12
                    )
                } else {
                    c.W()
                }

                unit
            }

            6 -> {
                val stats = p1 as c1.t_2
                p2 as Int

                DetailScreens.Content(c1.b_2.D(7), stats)

                unit
            }

            7 -> {
                val c = p1 as c1.t_2
                val it = p2 as Int
                if (c.T(it and 1, (it and 3) != 2)) {
                    // The vector is built only while the static so.a_2.d is null, and the result
                    // is stored back there. Later kind 7 calls, from any ComposeLambda instance,
                    // therefore reuse that same object instead of rebuilding the path.
                    var icon = so.a_2.d
                    if (icon == null) {
                        // The builder receives the name Rounded.MoreHoriz and four 24.0f sizes
                        // before any path data is added.
                        val builder = c2.e_2("Rounded.MoreHoriz", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = c2.h0_2.a
                        val fill = r0_2(Color.b)
                        // Three subpaths follow. Each uses the identical sequence of w and F calls
                        // and ends with path.u(), and they differ only in their start points: x =
                        // 6, 18 and 12, all at y = 10. Each block is written out separately, so
                        // changing one shape means editing its own block.
                        val path = vz.a_2.c(6.0f, 10.0f)
                        path.w(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.F(0.9f, 2.0f, 2.0f, 2.0f)
                        path.F(2.0f, -0.9f, 2.0f, -2.0f)
                        path.F(-0.9f, -2.0f, -2.0f, -2.0f)
                        path.u()
                        path.D(18.0f, 10.0f)
                        path.w(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.F(0.9f, 2.0f, 2.0f, 2.0f)
                        path.F(2.0f, -0.9f, 2.0f, -2.0f)
                        path.F(-0.9f, -2.0f, -2.0f, -2.0f)
                        path.u()
                        path.D(12.0f, 10.0f)
                        path.w(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.F(0.9f, 2.0f, 2.0f, 2.0f)
                        path.F(2.0f, -0.9f, 2.0f, -2.0f)
                        path.F(-0.9f, -2.0f, -2.0f, -2.0f)
                        path.u()
                        // The finished path is added to the builder with the fill from Color.b and
                        // several 1.0f values; builder.e() then yields the icon that gets cached.
                        c2.e_2.d(builder, path.r, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f)
                        icon = builder.e()
                        so.a_2.d = icon
                    }
                    g3_2.b(icon, null, null, 0L, c, 48, 12)
                } else {
                    c.W()
                }

                unit
            }

            8 -> {
                val stats = p1 as c1.t_2
                p2 as Int

                HistoryScreens.Content(c1.b_2.D(1), stats)

                unit
            }

            9 -> {
                val stats = p1 as c1.t_2
                p2 as Int

                AppearanceScreens.Content(c1.b_2.D(1), stats)

                unit
            }

            10 -> {
                val stats = p1 as c1.t_2
                p2 as Int

                ComposeScreens.Content(c1.b_2.D(1), stats)

                unit
            }

            11 -> {
                p1 as l1.b_2
                // Only field a of the second argument is used. p1 is cast but not kept, so a wrong
                // type still throws, and this branch returns whatever h() returns instead of Unit.
                val it = (p2 as n1_2).a
                it.h()
            }

            12 -> {
                val c = p1 as c1.t_2
                val it = p2 as Int
                if (c.T(it and 1, (it and 3) != 2)) {
                    // Kind 12 opens two nested groups with the same sequence. Each takes a measure
                    // value from b0.u_2.a, the hash of c.T, c.l(), and a modifier resolved by
                    // o1.a_2.c. Then comes c.g0(), a choice on c.S between c.k(top5) and c.q0(),
                    // and three c1.b_2.A calls that each pair one of those values with an o2.j
                    // field.
                    val px16 = 16f
                    val modifier = a_2.n(emptyMod, px16, 0.0f, 2)
                    val arrangement = b0.i_2.c
                    val top4 = b0.u_2.a(arrangement, o1.c_2.C, c, 0)
                    val hashCode = c.T.hashCode()
                    val top22 = c.l()
                    val top3 = o1.a_2.c(c, modifier)
                    val top5 = o2.j.b
                    c.g0()
                    if (c.S) {
                        c.k(top5)
                    } else {
                        c.q0()
                    }
                    val top7 = o2.j.g
                    c1.b_2.A(c, top4, top7)
                    val top8 = o2.j.f
                    c1.b_2.A(c, top22, top8)
                    val top9 = o2.j.i
                    // applyHash runs only when c.S is true or the value read from c.Q() differs
                    // from hashCode; with c.S false and c.Q() equal to it, the step is skipped.
                    if (c.S || c.Q() != hashCode) {
                        HashHelper.applyHash(hashCode, c, hashCode, top9)
                    }
                    val top6 = o2.j.d
                    c1.b_2.A(c, top3, top6)
                    // The inner group uses o1.c_2.D with 48 where the outer one used o1.c_2.C with
                    // 0. Its modifier is the plain empty one, without the 16f from a_2.n.
                    val top1 = b0.u_2.a(arrangement, o1.c_2.D, c, 48)
                    val hashCode1 = c.T.hashCode()
                    val top2 = c.l()
                    val top = o1.a_2.c(c, emptyMod)
                    c.g0()
                    if (c.S) {
                        c.k(top5)
                    } else {
                        c.q0()
                    }
                    c1.b_2.A(c, top1, top7)
                    c1.b_2.A(c, top2, top8)
                    if (c.S || c.Q() != hashCode1) {
                        HashHelper.applyHash(hashCode1, c, hashCode1, top9)
                    }
                    c1.b_2.A(c, top, top6)
                    // Fixed gaps come from b0.c_2.b with d_2.g heights: 16f before the title, and
                    // 8f around the divider and between entries.
                    b0.c_2.b(c, d_2.g(emptyMod, px16))
                    e8_2.b("Skill Level", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, LiveSettingsComponents.titleStyle(c), c, 6, 0, 65534)
                    val px8 = 8f
                    b0.c_2.b(c, d_2.g(emptyMod, px8))
                    // The divider's modifier is d_2.e with 1.0f wrapped in a_2.n with 32f. Its
                    // colour is chosen by DateUtils.useAlternateColors, the same test that picks
                    // each description colour below.
                    c2_2.d(a_2.n(d_2.e(emptyMod, 1.0f), 32f, 0.0f, 2), if (DateUtils.useAlternateColors(c)) ThemeColors.dividerAlternate else ThemeColors.divider, 0.0f, 0.0f, c, 6, 12)
                    b0.c_2.b(c, d_2.g(emptyMod, px8))
                    // Unlike kind 14, c.q(true) is called here right after the divider, so the
                    // Beginner, Open and Intermediate entries are emitted after that call rather
                    // than before it.
                    c.q(true)
                    // Each entry is a subtitle-styled heading followed by a body-styled
                    // description whose colour is passed explicitly; the body style is fetched
                    // into a local used only by that one description.
                    e8_2.b("Beginner", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, LiveSettingsComponents.subtitleStyle(c), c, 6, 0, 65534)
                    val beginnerStyle = LiveSettingsComponents.bodyStyle(c)
                    e8_2.b("Our most entry-level workouts for people with no prior boxing or kickboxing experience. They focus on coaching to help you develop the basics.", null, if (DateUtils.useAlternateColors(c)) ThemeColors.secondaryTextAlternate else ThemeColors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, beginnerStyle, c, 6, 0, 65530)
                    b0.c_2.b(c, d_2.g(emptyMod, px8))
                    e8_2.b("Open", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, LiveSettingsComponents.subtitleStyle(c), c, 6, 0, 65534)
                    val openStyle = LiveSettingsComponents.bodyStyle(c)
                    e8_2.b("Designed for people at any level & focused on light to medium combo complexity. After completing the Prospect Path, you will be ready for Open workouts.", null, if (DateUtils.useAlternateColors(c)) ThemeColors.secondaryTextAlternate else ThemeColors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, openStyle, c, 6, 0, 65530)
                    b0.c_2.b(c, d_2.g(emptyMod, px8))
                    e8_2.b("Intermediate", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, LiveSettingsComponents.subtitleStyle(c), c, 6, 0, 65534)
                    val intermediateStyle = LiveSettingsComponents.bodyStyle(c)
                    e8_2.b("Designed for people with prior boxing or kickboxing experience or those who have completed both our Prospect & Contender Paths. Expect more complex combos, defensive moves & footwork.", null, if (DateUtils.useAlternateColors(c)) ThemeColors.secondaryTextAlternate else ThemeColors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, intermediateStyle, c, 6, 0, 65530)
                    // After the last entry, Utils.closeWithSpacer receives the empty modifier, 24f
                    // and true.
                    Utils.closeWithSpacer(emptyMod, 24f, c, true)
                } else {
                    c.W()
                }

                unit
            }

            13 -> {
                val c = p1 as c1.t_2
                val it = p2 as Int
                if (c.T(it and 1, (it and 3) != 2)) {
                    // Kinds 13 and 15 differ only in the content passed to c2_2.l: cardContent
                    // here, panelContent in kind 15. Both read a k1_2 from c.j(m1_2.a), use its
                    // a() as the colour, and pass h0.f_2.a(8f) as the second argument.
                    val color = (c.j(m1_2.a) as k1_2).a()
                    c2_2.l(null, h0.f_2.a(8f), color, 0L, 0.0f, ScreenHelpersKt.cardContent, c, 1572864, 57)
                } else {
                    c.W()
                }

                unit
            }

            14 -> {
                val c = p1 as c1.t_2
                val it = p2 as Int
                if (c.T(it and 1, (it and 3) != 2)) {
                    // The outer group is opened exactly as in kind 12, with the same 16f modifier
                    // from a_2.n and the same o2.j fields.
                    val px16 = 16f
                    val modifier = a_2.n(emptyMod, px16, 0.0f, 2)
                    val arrangement = b0.i_2.c
                    val top4 = b0.u_2.a(arrangement, o1.c_2.C, c, 0)
                    val hashCode = c.T.hashCode()
                    val top22 = c.l()
                    val top3 = o1.a_2.c(c, modifier)
                    val top5 = o2.j.b
                    c.g0()
                    if (c.S) {
                        c.k(top5)
                    } else {
                        c.q0()
                    }
                    val top7 = o2.j.g
                    c1.b_2.A(c, top4, top7)
                    val top8 = o2.j.f
                    c1.b_2.A(c, top22, top8)
                    val top9 = o2.j.i
                    if (c.S || c.Q() != hashCode) {
                        HashHelper.applyHash(hashCode, c, hashCode, top9)
                    }
                    val top6 = o2.j.d
                    c1.b_2.A(c, top3, top6)
                    val columnAlignment = o1.c_2.D
                    // Only the inner group of kind 14 gets a scroll modifier.
                    // ComposeScreens.scrollState(c) is fetched on each call and passed with true
                    // to scrollModifier.
                    val columnModifier = ComposeScreens.scrollModifier(emptyMod, ComposeScreens.scrollState(c), true)
                    val columnMeasurePolicy = b0.u_2.a(arrangement, columnAlignment, c, 48)
                    val columnHash = c.T.hashCode()
                    val columnDensity = c.l()
                    val columnModifierFinal = o1.a_2.c(c, columnModifier)
                    c.g0()
                    if (c.S) {
                        c.k(top5)
                    } else {
                        c.q0()
                    }
                    c1.b_2.A(c, columnMeasurePolicy, top7)
                    c1.b_2.A(c, columnDensity, top8)
                    if (c.S || c.Q() != columnHash) {
                        HashHelper.applyHash(columnHash, c, columnHash, top9)
                    }
                    c1.b_2.A(c, columnModifierFinal, top6)
                    b0.c_2.b(c, d_2.g(emptyMod, px16))
                    e8_2.b("Fitness Level", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, LiveSettingsComponents.titleStyle(c), c, 6, 0, 65534)
                    val px8 = 8f
                    b0.c_2.b(c, d_2.g(emptyMod, px8))
                    c2_2.d(a_2.n(d_2.e(emptyMod, 1.0f), 32f, 0.0f, 2), if (DateUtils.useAlternateColors(c)) ThemeColors.dividerAlternate else ThemeColors.divider, 0.0f, 0.0f, c, 6, 12)
                    b0.c_2.b(c, d_2.g(emptyMod, px8))

                    // Five level entries follow, in order 1 to 5. Each is built like the entries
                    // of kind 12: a heading, a body style, and a coloured description, with an 8f
                    // gap between consecutive entries.
                    e8_2.b("Level 1", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, LiveSettingsComponents.subtitleStyle(c), c, 6, 0, 65534)
                    val level1Style = LiveSettingsComponents.bodyStyle(c)
                    e8_2.b("For people beginning or returning to a fitness routine. Expect a very light pace to help build your fitness base.", null, if (DateUtils.useAlternateColors(c)) ThemeColors.secondaryTextAlternate else ThemeColors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, level1Style, c, 6, 0, 65530)

                    b0.c_2.b(c, d_2.g(emptyMod, px8))

                    e8_2.b("Level 2", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, LiveSettingsComponents.subtitleStyle(c), c, 6, 0, 65534)
                    val level2Style = LiveSettingsComponents.bodyStyle(c)
                    e8_2.b("For people following a lightly challenging routine & looking to improve their fitness level. Expect a light-to-moderate pace.", null, if (DateUtils.useAlternateColors(c)) ThemeColors.secondaryTextAlternate else ThemeColors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, level2Style, c, 6, 0, 65530)

                    b0.c_2.b(c, d_2.g(emptyMod, px8))

                    e8_2.b("Level 3", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, LiveSettingsComponents.subtitleStyle(c), c, 6, 0, 65534)
                    val level3Style = LiveSettingsComponents.bodyStyle(c)
                    e8_2.b("For people with a consistent routine who are at an average to above-average fitness level. Expect a moderate-to-challenging pace.", null, if (DateUtils.useAlternateColors(c)) ThemeColors.secondaryTextAlternate else ThemeColors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, level3Style, c, 6, 0, 65530)

                    b0.c_2.b(c, d_2.g(emptyMod, px8))

                    e8_2.b("Level 4", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, LiveSettingsComponents.subtitleStyle(c), c, 6, 0, 65534)
                    val level4Style = LiveSettingsComponents.bodyStyle(c)
                    e8_2.b("For people consistently following a challenging fitness routine. Expect higher volumes of work at moderate-to-high intensity.", null, if (DateUtils.useAlternateColors(c)) ThemeColors.secondaryTextAlternate else ThemeColors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, level4Style, c, 6, 0, 65530)

                    b0.c_2.b(c, d_2.g(emptyMod, px8))

                    e8_2.b("Level 5", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, LiveSettingsComponents.subtitleStyle(c), c, 6, 0, 65534)
                    val level5Style = LiveSettingsComponents.bodyStyle(c)
                    e8_2.b("For people at an elite fitness level who work at their max intensity. Expect to be pushed to your limit. ", null, if (DateUtils.useAlternateColors(c)) ThemeColors.secondaryTextAlternate else ThemeColors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, level5Style, c, 6, 0, 65530)
                    // Closes the scrolling column after the levels, so they scroll with the title.
                    c.q(true)

                    // This ends with the same closeWithSpacer call as kind 12, after the c.q(true)
                    // above.
                    Utils.closeWithSpacer(emptyMod, 24f, c, true)
                } else {
                    c.W()
                }

                unit
            }

            15 -> {
                val c = p1 as c1.t_2
                val it = p2 as Int
                if (c.T(it and 1, (it and 3) != 2)) {
                    val color = (c.j(m1_2.a) as k1_2).a()
                    c2_2.l(null, h0.f_2.a(8f), color, 0L, 0.0f, ScreenHelpersKt.panelContent, c, 1572864, 57)
                } else {
                    c.W()
                }

                unit
            }

            16 -> {
                val c = p1 as c1.t_2
                val it = p2 as Int
                if (c.T(it and 1, (it and 3) != 2)) {
                    // Identical to kind 5: the same icon, the same string resource, and the same
                    // trailing arguments.
                    g3_2.b(
                        LiveSettingsComponents.closeIcon(),
                        s5.n_2.r(R.string.action_description_close, c),
                        null, 0L, c, 0, 12
                    )
                } else {
                    c.W()
                }

                unit
            }

            17 -> {
                val c = p1 as c1.t_2
                val it = p2 as Int
                if (c.T(it and 1, (it and 3) != 2)) {
                    // A 22f size from d_2.o, the theme tint and 2f are passed to y4_2.b, with 390
                    // and 24 as the final arguments.
                    y4_2.b(d_2.o(emptyMod, 22f), ThemeColors.iconTint, 2f, 0L, 0, c, 390, 24)
                } else {
                    c.W()
                }

                unit
            }

            18 -> {
                val c = p1 as c1.t_2
                val it = p2 as Int
                if (c.T(it and 1, (it and 3) != 2)) {
                    // A new ActionHandler(3) is created on every call, while only the callback
                    // goes through the c.Q() and c.n0 check. The handler is therefore a fresh
                    // object each time, even when c.Q() yields an existing callback.
                    val workout = ActionHandler(3)
                    var ss = c.Q()
                    if (ss === empty) {
                        ss = RemoteSerializerProvider(0)
                        c.n0(ss)
                    }
                    DialogComposables.ActionPanel(workout, ss as Function0<Unit>, c, 48)
                } else {
                    c.W()
                }

                unit
            }

            19 -> {
                val stats = p1 as c1.t_2
                p2 as Int

                DialogComposables.Content(c1.b_2.D(1), stats)

                unit
            }

            20 -> {
                // Kinds 20 and 21 only cast their arguments, so a call with other types throws
                // ClassCastException; otherwise they return Unit and do nothing more.
                val experiment = p1 as GBExperiment
                val result = p2 as GBExperimentResult
                unit
            }

            21 -> {
                val experimentVariation = p1 as Variation
                val attributes = p2 as Attributes
                unit
            }

            22 -> {
                val c = p1 as c1.t_2
                val it = p2 as Int
                if (c.T(it and 1, (it and 3) != 2)) {
                    // Unlike the other icon kinds, this calls g3_2.a, with a drawable loaded by
                    // y8.i_2.q from R.drawable.ic_filter.
                    g3_2.a(
                        y8.i_2.q(R.drawable.ic_filter, c, 6),
                        null,
                        null,
                        ThemeColors.iconTint,
                        c,
                        48,
                        4
                    )
                } else {
                    c.W()
                }

                unit
            }

            23 -> {
                val c = p1 as c1.t_2
                val it = p2 as Int
                if (c.T(it and 1, (it and 3) != 2)) {
                    // The callback is built only when c.Q() yields empty, then passed to OptionRow
                    // along with the value 3.
                    var pp = c.Q()
                    if (pp === empty) {
                        pp = RemoteSerializerProvider(0)
                        c.n0(pp)
                    }
                    ToggleComposables.OptionRow(
                        3,
                        pp as Function0<Unit>,
                        c,
                        54
                    )
                } else {
                    c.W()
                }

                unit
            }

            24 -> {
                val c = p1 as c1.t_2
                val it = p2 as Int
                if (c.T(it and 1, (it and 3) != 2)) {

                    // The row modifier applies a_2.l with 32f first and d_2.e with 1.0f on top.
                    // The group is opened with the same sequence as in kind 12, but its measure
                    // value comes from b0.c1_2.a with b0.i_2.a and o1.c_2.z.
                    val rowMod = d_2.e(a_2.l(emptyMod, 32f), 1.0f)

                    val top4 = b0.c1_2.a(b0.i_2.a, o1.c_2.z, c, 0)
                    val hashCode = c.T.hashCode()
                    val top22 = c.l()
                    val top3 = o1.a_2.c(c, rowMod)
                    val top5 = o2.j.b
                    c.g0()
                    if (c.S) c.k(top5) else c.q0()
                    c1.b_2.A(c, top4, o2.j.g)
                    c1.b_2.A(c, top22, o2.j.f)
                    val top9 = o2.j.i
                    if (c.S || c.Q() != hashCode) HashHelper.applyHash(hashCode, c, hashCode, top9)
                    c1.b_2.A(c, top3, o2.j.d)
                    // Each toggle does its own c.Q() read, so when both reads yield empty the two
                    // rows get separate ItemListController(28) objects. The row passing false
                    // comes first, then the row passing true.
                    var ss = c.Q()
                    if (ss === empty) {
                        ss = ItemListController(28)
                        c.n0(ss)
                    }
                    ToggleComposables.ToggleRow(
                        null,
                        false,
                        ss as Function1<Any?, Unit>,
                        c,
                        438
                    )
                    var ss2 = c.Q()
                    if (ss2 === empty) {
                        ss2 = ItemListController(28)
                        c.n0(ss2)
                    }
                    ToggleComposables.ToggleRow(
                        null,
                        true,
                        ss2 as Function1<Any?, Unit>,
                        c,
                        438
                    )
                    // c.q(true) is the last call in this group, made after both toggles have been
                    // emitted.
                    c.q(true)
                } else {
                    c.W()
                }

                unit
            }

            25 -> {
                val c = p1 as c1.t_2
                val it = p2 as Int
                if (c.T(it and 1, (it and 3) != 2)) {
                    g3_2.b(
                        LiveSettingsComponents.closeIcon(),
                        "Close",
                        null,
                        ThemeColors.iconTint,
                        c,
                        48,
                        4
                    )
                } else {
                    c.W()
                }

                unit
            }

            26 -> {
                val stats = p1 as c1.t_2
                p2 as Int

                OverviewScreens.Content(c1.b_2.D(1), stats)

                unit
            }

            // Less than or equal: numbers by value, anything else by its string form.
            27 -> {
                val first = p1 as Comparable<*>
                val second = p2 as Comparable<*>
                var less = false
                // The numeric test needs both arguments to be Number; a Number paired with a
                // String falls back to strings. For 9 and 10, 9.0 < 10.0 gives true. For 9 and the
                // string 10, the texts compare 9 against 10, and the character 9 sorts after 1, so
                // less stays false and AppUtils.areEqual decides.
                if (first is Number && second is Number) {
                    less = (first as Number).toDouble() < (second as Number).toDouble()
                } else {
                    val str1 = first.toString()
                    val str2 = second.toString()
                    if (str1.compareTo(str2) < 0) {
                        less = true
                    }
                }
                // Because of ||, AppUtils.areEqual is called only when the strict test is false.
                // Its third argument is false here and in kind 28.
                less || AppUtils.areEqual(first, second, false)
            }

            // Greater than or equal: numbers by value, anything else by its string form.
            28 -> {
                val first = p1 as Comparable<*>
                val second = p2 as Comparable<*>
                var more = false
                if (first is Number && second is Number) {
                    // This mirrors kind 27 with > in place of <. For the strings apple and banana,
                    // apple sorts first, so more stays false and areEqual decides. For the numbers
                    // 10 and 9, 10.0 > 9.0 gives true at once.
                    more = (first as Number).toDouble() > (second as Number).toDouble()
                } else {
                    val str1 = first.toString()
                    val str2 = second.toString()
                    if (str1.compareTo(str2) > 0) {
                        more = true
                    }
                }
                more || AppUtils.areEqual(first, second, false)
            }

            else -> {
                // Any kind outside 0 to 28, including negatives, lands here. The q and r_3 fields
                // of p2 and the scope p1 go to c0_2.a and u20.l_2.y, and that call's result is
                // returned as is.
                val scope = p1 as l1.b_2
                val ss = p2 as z2.g_2
                val pp = ss.q
                u20.l_2.y(
                    ss.r_3,
                    c0_2.a(pp, c0_2.a, scope)
                )
            }
        }
    }
}
