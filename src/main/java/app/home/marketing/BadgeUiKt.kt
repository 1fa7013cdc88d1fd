/*
 * Draws achievement UI with Jetpack Compose and supplies small helpers around it. AchievementBadge
 * renders a badge card whose glow and scale animate from starting values chosen by isEarned.
 * SkeletonLoadingRows shows shimmering placeholder bars, and WorkoutStatusSection lays out a
 * title, an optional subtitle and a progress bar beside a provided content slot. Each composable
 * follows the same order: it merges argument-change bits into a dirty mask, either builds its
 * content or calls W, and finally stores a lambda holding its original arguments in the scope
 * returned by u. The other functions edit v1.a_2 rectangles in place, build vector icons once into
 * top-level caches, release listeners held on views, and update the store behind vr.d_2 before
 * launching work.
 */
package app.home.marketing

import achievements.NextAchievementState
import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.d_2
import app.dispatch.c1_2
import app.dispatch.i_2
import app.dispatch.u_2
import app.model.badge.Badge
import app.runtime.b1_2
import app.runtime.t_2
import c2.m_2
import cards.BadgeCardContent
import com.cynenix.android.R
import com.segment.analytics.kotlin.core.Settings
import config.SectionConfig
import dimens.Scaling
import effects.BadgeAnimationEffect
import app.util2.p0_2
import app.util2.r0_2
import listeners.StateListenerLambda
import m4.t0_2
import o2.j
import p00.d0_2
import p00.z0
import p2.j2_2
import p2.l1_2
import recompose.BadgeRecomposeLambda
import restart.SkeletonRecomposeLambda
import scopes.StatusRecomposeLambda
import app.session.Stance
import status.StatusContentLambda
import tags.WorkoutTagModel
import theme.AppColors
import theme.AppDimens
import app.compose.material.c2_2
import app.compose.material.e8_2
import w1.l0_2
import w1.s_2

var iconCache: c2.f_2? = null
/**
 * Filled by getCheckIcon on its first call and returned by every later call, so the vector is
 * built only once.
 */
var checkIconCache: c2.f_2? = null
/**
 * Filled by getShareIcon the same way as checkIconCache.
 */
var shareIconCache: c2.f_2? = null
var iconCacheExtra: c2.f_2? = null

/**
 * Renders one badge card whose content lambda shares the brush, click callback, scale, glow flag,
 * animating flag and animated glow size. When size is null, the card falls back to
 * AppDimens.badgeHeight and a zero-pixel gradient. The state objects are stored through n0 on the
 * first pass and read back on later passes.
 */
fun AchievementBadge(
    size: m3.f_2?,
    badge: Badge,
    isEarned: Boolean,
    onAchievementClicked: (Badge) -> Unit,
    composer: t_2,
    changed: Int,
) {
    composer.e0(-346702325)
    // Each argument adds one of two bits depending on whether the composer reports it as changed:
    // 4 or 2 for size, 32 or 16 for badge, 256 or 128 for isEarned, and 2048 or 1024 for the
    // callback.
    val dirty = changed or (if (composer.f(size)) 4 else 2) or (if (composer.h(badge)) 32 else 16) or
        (if (composer.g(isEarned)) 256 else 128) or (if (composer.h(onAchievementClicked)) 2048 else 1024)
    // 0x493 keeps bit 0 plus the four "unchanged" bits. If all four checks report no change and
    // bit 0 of changed is clear, the masked value is 2|16|128|1024 = 1170, so T gets false as its
    // second argument and the else branch calls W.
    if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
        // Each of the three values below is created only when the value read back is the empty
        // marker c1.n_2.a. Later passes therefore keep the stored state instead of resetting it
        // from isEarned.
        var glowValue = composer.Q()
        val empty = c1.n_2.a
        if (glowValue === empty) {
            // The glow starts on for a badge that is not yet earned.
            glowValue = c1.b_2.u(!isEarned)
            composer.n0(glowValue)
        }
        val showGlow = glowValue as b1_2
        var scaleValue = composer.Q()
        if (scaleValue === empty) {
            // Scale starts at 0 for an earned badge and at 1 otherwise.
            scaleValue = u.c_2.a(if (isEarned) 0.0f else 1.0f)
            composer.n0(scaleValue)
        }
        val scale = scaleValue as u.b_2
        var animatingValue = composer.Q()
        if (animatingValue === empty) {
            animatingValue = c1.b_2.u(!isEarned)
            composer.n0(animatingValue)
        }
        val animating = animatingValue as b1_2
        // The glow target is 160 while showGlow holds true and 0 otherwise, so switching showGlow
        // off animates the glow back to 0.
        val glowTarget = if (showGlow.value as Boolean) 160f else 0f
        val glowSpec = u.c_2.r(1500, 0, u.v_2.e, 2)
        val label = badge.name
        var listener = composer.Q()
        if (listener === empty) {
            // The listener is built once around the animating state and is passed to the glow
            // animation below.
            listener = StateListenerLambda(animating, 10)
            composer.n0(listener)
        }
        val glowSize = u.d_2.a(glowTarget, glowSpec, label, listener as Function1<*, *>, composer, 3072, 0)
        val density = composer.j(l1_2.h) as m3.c_2
        // The size is converted to pixels through the current density. A null size gives 0, which
        // puts the gradient centre at (0, 0).
        val sizePx = if (size != null) {
            density.e0(size.q)
        } else {
            0.0f
        }
        val centerFraction: Float
        // The gradient centre sits higher only for a badge above level 1 whose detail has a value.
        // For example, with sizePx 200 the centre y is 60 in that case and 80 in every other case,
        // while x is always 100.
        if (badge.level > 1) {
            val detail = badge.detail
            centerFraction = if ((detail?.value) != null) 0.3f else 0.4f
        } else {
            centerFraction = 0.4f
        }
        val startColor = AppColors.gradientStart
        val middleColor = AppColors.gradientMiddle
        val endColor = AppColors.gradientEnd
        // Gradient centre packed as an offset: x in the high 32 bits, y in the low 32 bits.
        val brush = v5.h_2.k(
            listOf(s_2(startColor), s_2(middleColor), s_2(endColor)),
            ((0.5f * sizePx).toRawBits().toLong() shl 32) or ((sizePx * centerFraction).toRawBits().toLong() and 0xffffffffL),
            12,
        )
        val animatingKey = animating.value
        val scaleChanged = composer.h(scale)
        var effect = composer.Q()
        // The effect is rebuilt when the scale object changes. It is passed with the animating
        // flag's current value, so a new flag value reaches c1.b_2.f as a different key.
        if (scaleChanged || effect === empty) {
            effect = BadgeAnimationEffect(animating, scale, null, 1)
            composer.n0(effect)
        }
        c1.b_2.f(composer, animatingKey, effect as Function2<*, *, *>)
        val base = o1.n_2.a
        val cardModifier: o1.q
        // Without a size, only AppDimens.badgeHeight is set. With a size, one dimension is the
        // side and the other is 0.9 of it; a side of 100 gives 100 by 90.
        if (size == null) {
            cardModifier = d_2.u(base, 0.0f, AppDimens.badgeHeight, 1)
        } else {
            val side = size.q
            cardModifier = d_2.g(d_2.s(base, side), side * 0.9f)
        }
        c2_2.c(
            cardModifier, h0.f_2.a(AppDimens.cornerRadius), 0L, 0L, 0.0f,
            k1.d_2.e(
                -240268856,
                BadgeCardContent(brush, onAchievementClicked, badge, scale, showGlow, animating, glowSize),
                composer,
            ),
            composer, 1572864, 60,
        )
    } else {
        composer.W()
    }
    // The stored lambda receives the same four arguments and the original changed bits, not the
    // merged dirty mask.
    val scope = composer.u()
    if (scope != null) {
        scope.d = BadgeRecomposeLambda(size, badge, isEarned, onAchievementClicked, changed, 5)
    }
}

/**
 * Draws a placeholder card: a padded column of three shimmering bars, followed by a separate
 * shimmering block inside one row. Every bar shares the single shimmer object created at the top,
 * so all of them use that same shimmer value.
 */
fun SkeletonLoadingRows(changed: Int, composer: t_2) {
    composer.e0(1807406272)
    // This composable has no arguments, so only the incoming changed value decides between
    // building and skipping.
    if (composer.T(changed and 1, changed != 0)) {
        val shimmer = p0_2.w(`is`.e_2.a, composer)
        val base = o1.n_2.a
        // The row uses the fixed sizes 110 and 328, with corners rounded by the same 12 that is
        // used as padding.
        val rowSize = d_2.s(d_2.g(base, 110f), 328f)
        val spacing = 12f
        val rowModifier = sc.g_2.r(
            androidx.compose.foundation.layout.a_2.p(rowSize, spacing, 0.0f, 0.0f, 0.0f, 14),
            h0.f_2.a(spacing),
        )
        val rowPolicy = c1_2.a(i_2.a, o1.c_2.z, composer, 0)
        val rowKeyHash = composer.T.hashCode()
        val rowLocals = composer.l()
        val rowMaterialized = o1.a_2.c(composer, rowModifier)
        val constructor = j.b
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        val setMeasurePolicy = j.g
        c1.b_2.A(composer, rowPolicy, setMeasurePolicy)
        val setLocals = j.f
        c1.b_2.A(composer, rowLocals, setLocals)
        val setKeyHash = j.i
        // The key-hash setter runs only when S is true or when the value read back differs from
        // the current hash. Otherwise the stored hash is left as it is.
        if (composer.S || composer.Q() != rowKeyHash) {
            s0.f_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        val setModifier = j.d
        c1.b_2.A(composer, rowMaterialized, setModifier)
        // The column is padded by 16 and 12, takes a weight of 1.0 with fill set to true, and is
        // then given the 1.0 fraction from d_2.c.
        val columnPadding = androidx.compose.foundation.layout.a_2.p(base, 0.0f, 16f, spacing, 0.0f, 9)
        if (!(1.0f > 0.0)) {
            c0.a_2.a("invalid weight; must be greater than zero")
        }
        val columnModifier = d_2.c(columnPadding.g(LayoutWeightElement(1.0f, true)), 1.0f)
        val columnPolicy = u_2.a(i_2.c, o1.c_2.C, composer, 0)
        val columnKeyHash = composer.T.hashCode()
        val columnLocals = composer.l()
        val columnMaterialized = o1.a_2.c(composer, columnModifier)
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        c1.b_2.A(composer, columnPolicy, setMeasurePolicy)
        c1.b_2.A(composer, columnLocals, setLocals)
        if (composer.S || composer.Q() != columnKeyHash) {
            s0.f_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        c1.b_2.A(composer, columnMaterialized, setModifier)
        // The three bars have the same height (spacing, 12) and radius 6, and take fractions 0.9,
        // 0.8 and 0.6 of the width, so they get shorter from top to bottom.
        val firstBar = d_2.e(d_2.g(base, spacing), 0.9f)
        val barRadius = 6f
        val firstShimmer = com.valentinilk.shimmer.a_2.a(sc.g_2.r(firstBar, h0.f_2.a(barRadius)), shimmer, composer)
        val placeholderColor = AppColors.placeholder
        val barShape = l0_2.a
        b0.n_2.a(androidx.compose.foundation.a_2.b(firstShimmer, placeholderColor, barShape), composer, 0)
        // There is an 8 gap after the first bar and a 24 gap after the second.
        b0.c_2.b(composer, d_2.g(base, 8f))
        b0.n_2.a(
            androidx.compose.foundation.a_2.b(
                com.valentinilk.shimmer.a_2.a(
                    sc.g_2.r(d_2.e(d_2.g(base, spacing), 0.8f), h0.f_2.a(barRadius)),
                    shimmer,
                    composer,
                ),
                placeholderColor,
                barShape,
            ),
            composer,
            0,
        )
        b0.c_2.b(composer, d_2.g(base, 24f))
        b0.n_2.a(
            androidx.compose.foundation.a_2.b(
                com.valentinilk.shimmer.a_2.a(
                    sc.g_2.r(d_2.e(d_2.g(base, spacing), 0.6f), h0.f_2.a(barRadius)),
                    shimmer,
                    composer,
                ),
                placeholderColor,
                barShape,
            ),
            composer,
            0,
        )
        // This closes the column, so the block below is placed in the row beside it.
        composer.q(true)
        // The trailing placeholder uses the 1.0 fraction from d_2.c and the fixed size 130.
        b0.n_2.a(
            androidx.compose.foundation.a_2.b(
                com.valentinilk.shimmer.a_2.a(d_2.s(d_2.c(base, 1.0f), 130f), shimmer, composer),
                placeholderColor,
                barShape,
            ),
            composer,
            0,
        )
        // This closes the row opened at the top.
        composer.q(true)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = SkeletonRecomposeLambda(changed, 18)
    }
}

/**
 * Shows the title and optional subtitle from NextAchievementState above a progress bar, in a
 * weighted column inside a 270-wide row. After a 10 gap, the row holds a slot whose content is
 * StatusContentLambda over the state and config.
 */
fun WorkoutStatusSection(
    state: NextAchievementState,
    modifier: o1.q,
    config: SectionConfig,
    composer: t_2,
    changed: Int,
) {
    composer.e0(1149229606)
    // A parameter is compared only when its bits in changed are zero. Otherwise the caller's bits
    // are kept as they are: 4 or 2 for state, 32 or 16 for modifier, and 256 or 128 for config.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.f(state)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(config)) 256 else 128)
    }
    // 0x93 keeps bit 0 and the three "unchanged" bits. 2|16|128 = 146 means that nothing changed,
    // so the body is skipped.
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        val width = 270f
        Scaling.scaledDp(width, composer)
        val base = o1.n_2.a
        // The caller's modifier comes first, and the fixed width of 270 is added after it.
        val rowModifier = modifier.g(d_2.s(base, width))
        val verticalAlignment = o1.c_2.A
        val rowPolicy = c1_2.a(i_2.a, verticalAlignment, composer, 48)
        val rowKeyHash = composer.T.hashCode()
        val rowLocals = composer.l()
        val rowMaterialized = o1.a_2.c(composer, rowModifier)
        val constructor = j.b
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        val setMeasurePolicy = j.g
        c1.b_2.A(composer, rowPolicy, setMeasurePolicy)
        val setLocals = j.f
        c1.b_2.A(composer, rowLocals, setLocals)
        val setKeyHash = j.i
        if (composer.S || composer.Q() != rowKeyHash) {
            s0.f_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        val setModifier = j.d
        c1.b_2.A(composer, rowMaterialized, setModifier)
        if (!(1.0f > 0.0)) {
            c0.a_2.a("invalid weight; must be greater than zero")
        }
        val element = LayoutWeightElement(1.0f, true)
        val columnPolicy = u_2.a(i_2.c, o1.c_2.C, composer, 0)
        val columnKeyHash = composer.T.hashCode()
        val columnLocals = composer.l()
        val columnMaterialized = o1.a_2.c(composer, element)
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        c1.b_2.A(composer, columnPolicy, setMeasurePolicy)
        c1.b_2.A(composer, columnLocals, setLocals)
        if (composer.S || composer.Q() != columnKeyHash) {
            s0.f_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        c1.b_2.A(composer, columnMaterialized, setModifier)
        // The title is 16 sp with a 20 sp line height. Both values go through Scaling, as does the
        // 12 sp subtitle.
        val title = state.title
        val titleWeight = androidx.compose.ui.text.font.FontWeight.x
        val lineSize = 16f
        val titleSize = Scaling.scaledSp(lineSize, composer)
        val titleLineHeight = Scaling.scaledSp(20f, composer)
        val textColor = AppColors.textPrimary
        e8_2.b(
            title, null, textColor, titleSize, titleWeight, null, 0L, null, titleLineHeight, 0, false, 0, 0, null, null,
            composer, 196608, 0, 130002,
        )
        val subtitle = state.subtitle
        // Both branches call c0, with different numbers, so the single q(false) below matches
        // either path.
        if (subtitle != null) {
            composer.c0(-1500911187)
            e8_2.b(
                subtitle, null, textColor, Scaling.scaledSp(12f, composer), null, null, 0L, null,
                Scaling.scaledSp(lineSize, composer), 0, false, 0, 0, null, null, composer, 0, 0, 130034,
            )
        } else {
            composer.c0(-1503515466)
        }
        composer.q(false)
        val trackWidth = d_2.e(base, 1.0f)
        val trackHeight = 12f
        Scaling.scaledDp(trackHeight, composer)
        // The track is a full-width box 12 high that centres the 6-high bar inside it.
        val trackModifier = d_2.g(trackWidth, trackHeight)
        val trackPolicy = b0.n_2.d(o1.c_2.t, false)
        val trackKeyHash = composer.T.hashCode()
        val trackLocals = composer.l()
        val trackMaterialized = o1.a_2.c(composer, trackModifier)
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        c1.b_2.A(composer, trackPolicy, setMeasurePolicy)
        c1.b_2.A(composer, trackLocals, setLocals)
        if (composer.S || composer.Q() != trackKeyHash) {
            s0.f_2.q(trackKeyHash, composer, trackKeyHash, setKeyHash)
        }
        c1.b_2.A(composer, trackMaterialized, setModifier)
        val barWidth = d_2.e(base, 1.0f)
        val barHeight = 6f
        Scaling.scaledDp(barHeight, composer)
        val barSize = d_2.g(barWidth, barHeight)
        val barBackground = AppColors.trackBackground
        val pillShape = h0.f_2.a
        // The background colour and pill shape are applied to the whole bar, so the unfilled part
        // shows AppColors.trackBackground.
        val barModifier = androidx.compose.foundation.a_2.b(barSize, barBackground, pillShape)
        val barPolicy = b0.n_2.d(o1.c_2.q, false)
        val barKeyHash = composer.T.hashCode()
        val barLocals = composer.l()
        val barMaterialized = o1.a_2.c(composer, barModifier)
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        c1.b_2.A(composer, barPolicy, setMeasurePolicy)
        c1.b_2.A(composer, barLocals, setLocals)
        if (composer.S || composer.Q() != barKeyHash) {
            s0.f_2.q(barKeyHash, composer, barKeyHash, setKeyHash)
        }
        c1.b_2.A(composer, barMaterialized, setModifier)
        // The fill width is the progress used as a fraction of the bar. A progress of 0.25 passes
        // 0.25 where the track passes 1.0. The same height and pill shape keep the fill level with
        // the bar.
        val fillWidth = d_2.e(base, state.progress.toFloat())
        Scaling.scaledDp(barHeight, composer)
        b0.n_2.a(
            androidx.compose.foundation.a_2.b(d_2.g(fillWidth, barHeight), AppColors.progressFill, pillShape),
            composer,
            0,
        )
        // These three calls close, in order, the bar box, the track box and the column.
        composer.q(true)
        composer.q(true)
        composer.q(true)
        val gap = 10f
        Scaling.scaledDp(gap, composer)
        b0.c_2.b(composer, d_2.s(base, gap))
        // The yu.a_2 value is built only when the value read back is the empty marker, so every
        // later pass provides the same instance to the content slot.
        var remembered = composer.Q()
        if (remembered === c1.n_2.a) {
            val builder = s20.c_2()
            builder.a(fv.e_2.a)
            builder.f(bv.b_2.c)
            s0.l_2.o(builder)
            val created = yu.a_2(builder)
            composer.n0(created)
            remembered = created
        }
        val provided = remembered as yu.a_2
        c1.b_2.a(
            ev.c_2.a.a(provided),
            k1.d_2.e(960353666, StatusContentLambda(state, config, 1), composer),
            composer,
            56,
        )
        composer.q(true)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        // The stored lambda receives the same three arguments and the original changed bits.
        scope.d = StatusRecomposeLambda(state, modifier, config, changed, 26)
    }
}

/**
 * Builds a rounded rectangle in which all four corners get the same radius pair, with x in the
 * high 32 bits and y in the low 32 bits of cornerRadius. Unpacking and repacking keeps the raw
 * float bits, so the packed value equals cornerRadius.
 */
fun createBadgeDrawable(left: Float, top: Float, right: Float, bottom: Float, cornerRadius: Long): v1.e_2 {
    val radiusX = Float.fromBits((cornerRadius shr 32).toInt())
    val radiusY = Float.fromBits((cornerRadius and 0xffffffffL).toInt())
    val packed = (radiusX.toRawBits().toLong() shl 32) or (0xffffffffL and radiusY.toRawBits().toLong())
    return v1.e_2(left, top, right, bottom, packed, packed, packed, packed)
}

/**
 * For each view yielded by r0_2.K over this view, the listener holder is fetched or created. Each
 * listener's c() is then called from the last entry to the first.
 */
fun View.releasePoolingContainers() {
    val views = r0_2.K(t0_2(this, null, 0))
    while (views.hasNext()) {
        // Fetching the holder also tags a new, empty holder onto any view that had none.
        val listeners = getPoolingContainerListenerHolder(views.next() as View).a
        for (index in listeners.lastIndex downTo 0) {
            (listeners[index] as j2_2).a.c()
        }
    }
}

/**
 * Returns without doing anything when the store behind the analytics object has no vr.w_2 entry.
 */
suspend fun checkSubscriptionStatus(analytics: vr.d_2) {
    // Both values are read before the store is checked and are captured by the job launched at the
    // end.
    val configuration = analytics.q
    val primaryValue = configuration.a
    val secondaryValue = configuration.h
    if (((analytics.r.r as w40.k).a(vr.w_2::class) as vr.w_2?) == null) {
        return
    }
    (analytics.r.r as w40.k).b(vr.v_2(false), vr.w_2::class)
    val dispatcher = analytics.r.u as z0
    d0_2.I(dispatcher, vd.o_2(analytics, primaryValue, secondaryValue, null, 3))
}

/**
 * Subtracts amount from a and b and adds it to c and d. For example, (10, 10, 20, 20) with amount
 * 2 becomes (8, 8, 22, 22). A negative amount moves the four values the other way.
 */
fun v1.a_2.inflateRect(amount: Float) {
    this.c(this.a - amount, this.b - amount, this.c + amount, this.d + amount)
}

/**
 * Builds the 24-by-24 check vector on the first call and caches it. A single filled path is made
 * from the node list, closed by c2.j.c.
 */
fun getCheckIcon(): c2.f_2 {
    val cached = checkIconCache
    if (cached != null) {
        return cached
    }
    val builder = c2.e_2("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = w1.r0_2(s_2.b)
    val nodes = ArrayList<Any>(32)
    nodes.add(c2.n_2(9.0f, 16.17f))
    nodes.add(m_2(4.83f, 12.0f))
    nodes.add(c2.u_2(-1.42f, 1.41f))
    nodes.add(m_2(9.0f, 19.0f))
    nodes.add(m_2(21.0f, 7.0f))
    nodes.add(c2.u_2(-1.41f, -1.41f))
    nodes.add(c2.j.c)
    c2.e_2.d(builder, nodes, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f)
    val icon = builder.e()
    checkIconCache = icon
    return icon
}

/**
 * Gets the holder stored on the view under the pooling-container tag, creating and storing one if
 * the tag is empty. Repeated calls on the same view therefore return the same holder.
 */
fun getPoolingContainerListenerHolder(view: View): t4.a_2 {
    var holder = view.getTag(R.id.pooling_container_listener_holder_tag) as t4.a_2?
    if (holder == null) {
        holder = t4.a_2()
        view.setTag(R.id.pooling_container_listener_holder_tag, holder)
    }
    return holder
}

/**
 * Builds the 24-by-24 share vector on the first call and caches it. Each u() closes a subpath, and
 * the full path list is added as one filled path.
 */
fun getShareIcon(): c2.f_2 {
    val cached = shareIconCache
    if (cached != null) {
        return cached
    }
    val builder = c2.e_2("Outlined.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = w1.r0_2(s_2.b)
    val path = vz.a_2.c(18.0f, 16.08f)
    path.w(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f)
    path.B(8.91f, 12.7f)
    path.w(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
    path.F(-0.04f, -0.47f, -0.09f, -0.7f)
    path.C(7.05f, -4.11f)
    path.w(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
    path.w(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
    path.F(-1.34f, -3.0f, -3.0f, -3.0f)
    path.F(-3.0f, 1.34f, -3.0f, 3.0f)
    path.w(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
    path.B(8.04f, 9.81f)
    path.v(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f)
    path.w(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
    path.F(1.34f, 3.0f, 3.0f, 3.0f)
    path.w(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f)
    path.C(7.12f, 4.16f)
    path.w(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
    path.w(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
    path.F(2.92f, -1.31f, 2.92f, -2.92f)
    path.w(0.0f, -1.61f, -1.31f, -2.92f, -2.92f, -2.92f)
    path.u()
    path.D(18.0f, 4.0f)
    path.w(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
    path.F(-0.45f, 1.0f, -1.0f, 1.0f)
    path.F(-1.0f, -0.45f, -1.0f, -1.0f)
    path.F(0.45f, -1.0f, 1.0f, -1.0f)
    path.u()
    path.D(6.0f, 13.0f)
    path.w(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
    path.F(0.45f, -1.0f, 1.0f, -1.0f)
    path.F(1.0f, 0.45f, 1.0f, 1.0f)
    path.F(-0.45f, 1.0f, -1.0f, 1.0f)
    path.u()
    path.D(18.0f, 20.02f)
    path.w(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
    path.F(0.45f, -1.0f, 1.0f, -1.0f)
    path.F(1.0f, 0.45f, 1.0f, 1.0f)
    path.F(-0.45f, 1.0f, -1.0f, 1.0f)
    path.u()
    c2.e_2.d(builder, path.r, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f)
    val icon = builder.e()
    shareIconCache = icon
    return icon
}

/**
 * The overlap test is strict: rectangles that only touch, such as this.c = 10 and other.a = 10,
 * count as not overlapping. If they overlap on both axes, other's four values go to a(...).
 * Otherwise, c(...) receives all zeros.
 */
fun v1.a_2.intersectInPlace(other: v1.a_2) {
    if (!(this.c <= other.a) && !(other.c <= this.a) && !(this.d <= other.b) && !(other.d <= this.b)) {
        this.a(other.a, other.b, other.c, other.d)
        return
    }
    this.c(0.0f, 0.0f, 0.0f, 0.0f)
}

fun Stance.isSouthpaw(): Boolean {
    return this == Stance.SOUTHPAW
}

/**
 * Returns true only when the high and low halves of e have identical bits and f, g and h equal e
 * exactly. Because raw bits are compared, 0.0 and -0.0 count as different.
 */
fun v1.e_2.isUniformCornerRadius(): Boolean {
    val radius = this.e
    return (radius ushr 32) == (0xffffffffL and radius) && radius == this.f && radius == this.g && radius == this.h
}

// Interleaves the characters of both strings; the second may be at most one character shorter.
fun valuesFor(first: String, second: String): String {
    // A difference of 0 or 1 is accepted. For example, "abc" and "de" give "adbec", and two empty
    // strings give an empty string. A second string that is longer, or shorter by 2 or more,
    // throws.
    val difference = first.length - second.length
    if (difference < 0 || difference > 1) {
        throw IllegalArgumentException("Invalid input received")
    }
    val length = first.length
    val capacity = second.length + length
    val builder = StringBuilder(capacity)
    for (index in 0 until first.length) {
        builder.append(first[index])
        if (second.length > index) {
            builder.append(second[index])
        }
    }
    return builder.toString()
}

/**
 * Copies the four values of rect into this rectangle through c.
 */
fun v1.a_2.setRect(rect: v1.d_2) {
    this.c(rect.a, rect.b, rect.c, rect.d)
}

/**
 * The receiver is not read, so every Stance gets the same southpaw tag model.
 */
fun Stance.southpawTagModel(): WorkoutTagModel {
    return WorkoutTagModel(
        R.string.label_workout_tag_southpaw,
        true,
        AppColors.tagBackground,
        AppColors.tagBorder,
        AppColors.accent,
        AppColors.textPrimary,
    )
}

/**
 * An empty other rectangle (a >= c or b >= d) leaves this one unchanged. An empty receiver takes
 * other's values. Otherwise, the result grows to cover both; for example, (0, 0, 10, 10) with (5,
 * 5, 20, 8) becomes (0, 0, 20, 10).
 */
fun v1.a_2.unionInPlace(other: v1.a_2) {
    val otherLeft = other.a
    if (!(otherLeft >= other.c) && !(other.b >= other.d)) {
        val left = this.a
        if (left < this.c && this.b < this.d) {
            this.a = Math.min(left, otherLeft)
            this.b = Math.min(this.b, other.b)
            this.c = Math.max(this.c, other.c)
            this.d = Math.max(this.d, other.d)
            return
        }
        this.c(other.a, other.b, other.c, other.d)
    }
}

/**
 * Does nothing when the store has no vr.w_2 entry.
 */
suspend fun collectPendingEvents(analytics: vr.d_2, settings: Settings) {
    val system = (analytics.r.r as w40.k).a(vr.w_2::class) as vr.w_2?
    if (system != null) {
        // The set passed to d.e_2 together with the settings is the same one assigned to update.b
        // and written back to the store under vr.w_2.
        val plugins = LinkedHashSet<Any?>()
        analytics.b().b(d.e_2(system, plugins, settings, 14))
        val store = analytics.r.r as w40.k
        val update = vr.u_2(0)
        update.b = plugins
        store.b(update, vr.w_2::class)
    }
}
