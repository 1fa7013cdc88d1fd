/*
 * Renders a heart-rate zone gauge as the content lambda of a layout: a row with one bar per entry
 * in HeartRateZones.zones, then an overlay box holding a heart marker. The constructor supplies
 * the ZoneDimensions, a 1-based activeZone, the progress inside that zone and the tint for the
 * filled heart, while invoke receives the layout receiver, the composer and a flags int. The row
 * is emitted first; after it, the marker's horizontal offset is derived from the receiver's width,
 * the bar gap and the progress. Both heart vectors are built on first use and kept in the static
 * cached fields of HeartIcon and HeartOutlinedIcon, which all instances then share.
 */
package app.zenvetia

import androidx.compose.foundation.layout.LayoutWeightElement
import app.icons.HeartIcon
import app.icons.HeartOutlinedIcon
import app.theme5.ThemeColors
import app.ui.helpers.HashHelper
import util.Placeholders
import app.dispatch.c1_2
import app.dispatch.i_2
import app.runtime.t_2
import c2.h0_2
import o2.j
import p2.l1_2
import app.animation2.r0_2
import w1.l0_2
import w1.m_2
import androidx.compose.ui.graphics.Color

/**
 * activeZone is matched against each zone.number and shifted by one in the marker offset, so zone
 * 1 starts at the row's left edge; zoneProgress scales the offset within the active bar, and
 * tintColor colors only the filled heart.
 */
class HrmZoneBoxContent(val config: ZoneDimensions, val activeZone: Int, val zoneProgress: Float, val tintColor: Long) : Function3<androidx.compose.foundation.layout.c_2, t_2, Int, Unit> {
    override operator fun invoke(p1: androidx.compose.foundation.layout.c_2, p2: t_2, p3: Int) {
        var flags = p3
        val receiver = p1
        val composer = p2
        // Bits 1–2 of flags are filled only when the caller left them clear: 4 when
        // composer.f(receiver) is true, otherwise 2.
        if ((flags and 6) == 0) flags = flags or (if (composer.f(receiver)) 4 else 2)
        // 0x13 masks the bits 16, 2 and 1, so the second argument is false only when 16 and 2 are
        // set and 1 is clear, as with flags 18; flags 4 or 19 give true.
        if (composer.T(flags and 1, (flags and 0x13) != 18)) {
            val maxWidth = receiver.b()
            val density = composer.j(l1_2.h) as m3.c_2
            composer.c0(-449351859)
            val barHeight = 2.0f
            Placeholders.emptyBox(barHeight, composer)
            // barGap, derived here from the 2.0 bar height, and barCorner, derived from
            // config.spacingMedium, both come from density.e0 and are used only in the marker
            // offset arithmetic further down.
            val barGap = density.e0(barHeight)
            composer.q(false)
            composer.c0(-449349176)
            val barWidth = config.spacingMedium
            Placeholders.emptyBox(barWidth, composer)
            val barCorner = density.e0(barWidth)
            composer.q(false)
            val modifierCompanion = o1.n_2.a
            val barColorAnims = androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f)
            val segmentHeight = config.gaugeSteps
            Placeholders.emptyBox(segmentHeight, composer)
            val rowHeightModifier = androidx.compose.foundation.layout.d_2.g(barColorAnims, segmentHeight)
            val rowAlignment = o1.c_2.u
            val containerBox = androidx.compose.foundation.layout.b_2.a
            val rowModifier = containerBox.a(rowHeightModifier, rowAlignment)
            val barLayout = i_2.a
            Placeholders.emptyBox(barHeight, composer)
            val accentRow = c1_2.a(i_2.g(barHeight), o1.c_2.z, composer, 0)
            val columnProvider = composer.T
            val columnProviderHash = columnProvider.hashCode()
            val composerIdentity = composer.l()
            val boxContent = o1.a_2.c(composer, rowModifier)
            val nodeFactory = j.b
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.q0()
            }
            c1.b_2.A(composer, accentRow, j.g)
            c1.b_2.A(composer, composerIdentity, j.f)
            val setColumnHash = j.i
            // HashHelper.q runs only when composer.S is true or composer.Q() no longer equals
            // columnProviderHash; an unchanged hash skips it.
            if (composer.S || composer.Q() != columnProviderHash) {
                HashHelper.q(columnProviderHash, composer, columnProviderHash, setColumnHash)
            }
            c1.b_2.A(composer, boxContent, j.d)
            composer.c0(-1370513884)
            for (zone in HeartRateZones.zones as List<HeartRateZone>) {
                // The active zone takes its full color; every other zone is its dimmed color at 30%
                // alpha, and the change animates over 300 ms.
                val zoneAlpha = if (zone.number == activeZone) zone.color else Color.b(0.3f, zone.dimmedColor)
                val animatedColor = r0_2.a(zoneAlpha, u.c_2.r(300, 0, null, 6), null, composer, 48, 12)
                if (!(1.0f > 0.0)) {
                    c0.a_2.a("invalid weight; must be greater than zero")
                }
                // Every bar gets the same weight of 1.0 with fill on, so the row width is split
                // equally among all zones, and config.gaugeSteps sets each bar's height.
                val barIndexWeight = LayoutWeightElement(1.0f, true)
                val barIndexGap = config.gaugeSteps
                Placeholders.emptyBox(barIndexGap, composer)
                val barIndexSlice = androidx.compose.foundation.layout.d_2.g(barIndexWeight, barIndexGap)
                val barRadius = 3.0f
                Placeholders.emptyBox(barRadius, composer)
                b0.n_2.a(androidx.compose.foundation.a_2.b(sc.g_2.r(barIndexSlice, h0.f_2.a(barRadius)), (animatedColor.getValue() as Color).a, l0_2.a), composer, 0)
            }
            composer.q(false)
            composer.q(true)
            // Example with five zones, maxWidthPx 340 and barGap 5: segmentWidth = (340 − 4 × 5) /
            // 5 = 64.
            val maxWidthPx = density.e0(maxWidth)
            // Width of one zone bar: the row width minus the four gaps, shared by all zones
            val segmentWidth = (maxWidthPx - 4.0f * barGap) / HeartRateZones.zones.size
            // Marker position: start of the active zone plus the progress within it
            val dotOffset = (segmentWidth - barCorner / 2.0f) * sc.d_2.w(zoneProgress, 0.0f, 1.0f) + ((segmentWidth + barGap) * (activeZone - 1) - barCorner / 4.0f)
            // Example with segmentWidth 64, barGap 5, barCorner 8, activeZone 3 and a progress
            // factor of 0.5: dotOffset = (64 − 4) × 0.5 + (69 × 2 − 2) = 30 + 136 = 166;
            // activeZone 1 with factor 0 gives −2, a quarter corner left of the row start.
            val shaderSize = u.d_2.b(dotOffset, u.c_2.q(0.5f, 1500.0f, null, 4), null, composer, 48, 28)
            val brushCenter = config.spacingMedium
            Placeholders.emptyBox(brushCenter, composer)
            // The marker box is sized by config.spacingMedium and shifted horizontally by the
            // value in shaderSize, which is built from dotOffset, so the heart sits over the
            // active bar.
            val brushCenterPx = containerBox.a(androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.o(modifierCompanion, brushCenter), density.T((shaderSize.getValue() as Number).toFloat()), 0.0f, 2), o1.c_2.t)
            val overlayAlignment = b0.n_2.d(o1.c_2.q, false)
            val overlayAlignmentHash = composer.T.hashCode()
            val gradientBrush = composer.l()
            val overlayContent = o1.a_2.c(composer, brushCenterPx)
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.q0()
            }
            c1.b_2.A(composer, overlayAlignment, j.g)
            c1.b_2.A(composer, gradientBrush, j.f)
            if (composer.S || composer.Q() != overlayAlignmentHash) {
                HashHelper.q(overlayAlignmentHash, composer, overlayAlignmentHash, setColumnHash)
            }
            c1.b_2.A(composer, overlayContent, j.d)
            // The vector is built only while HeartIcon.cached is null; every later invoke reuses
            // the stored one, so edits to these path commands take effect only when that cache is
            // empty.
            var filledIcon = HeartIcon.cached
            if (filledIcon == null) {
                val heartBuilder = c2.e_2("IcHeart", 20.0f, 20.0f, 20.0f, 20.0f, 0L, 0, false, 96)
                val heartFill = w1.r0_2(Color(4278190080L))
                val defaultFillType = h0_2.a
                val heartPath = vz.a_2.c(13.4f, 1.99f)
                heartPath.s(4.81f, 4.81f, 4.15f, 1.58f, true)
                heartPath.w(2.08f, 2.34f, 1.37f, 5.53f, -0.29f, 7.72f)
                heartPath.s(37.42f, 37.42f, -4.02f, 4.28f, true)
                heartPath.w(-0.67f, 0.63f, -1.29f, 1.19f, -1.75f, 1.6f)
                heartPath.C(-0.57f, 0.5f)
                heartPath.C(-0.17f, 0.15f)
                heartPath.C(-0.06f, 0.06f)
                heartPath.C(-0.07f, 0.06f)
                heartPath.s(0.94f, 0.94f, -0.6f, 0.22f, true)
                heartPath.w(-0.33f, 0.0f, -0.54f, -0.17f, -0.58f, -0.2f)
                heartPath.s(1.02f, 1.02f, -0.09f, -0.08f, true)
                heartPath.C(-0.01f, -0.02f)
                heartPath.C(-0.06f, -0.05f)
                heartPath.C(-0.17f, -0.15f)
                heartPath.C(-0.57f, -0.52f)
                heartPath.C(-1.76f, -1.62f)
                heartPath.r(43.18f, 43.18f, 0.0f, true, 2.8f, 11.3f)
                heartPath.v(1.08f, 9.12f, 0.42f, 5.9f, 2.5f, 3.57f)
                heartPath.C(0.22f, -0.23f)
                heartPath.s(4.84f, 4.84f, 3.94f, -1.35f, true)
                heartPath.w(1.2f, 0.11f, 2.39f, 0.6f, 3.37f, 1.37f)
                heartPath.w(1.0f, -0.76f, 2.18f, -1.26f, 3.38f, -1.37f)
                heartPath.u()
                // The filled heart passes no stroke and a 0.0 stroke width; the outline builder
                // below repeats the same path commands and differs only in its name, its fill, a
                // stroke color and a width of 1.9.
                c2.e_2.d(heartBuilder, heartPath.r, 0, heartFill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f)
                filledIcon = heartBuilder.e()
                HeartIcon.cached = filledIcon
            }
            val iconWidth = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
            val iconTint = m_2(tintColor, 5)
            val iconScale = m2.i_2.b
            // The filled heart is tinted with tintColor and the outline heart after it with
            // ThemeColors.iconOutline, both using the same width modifier and iconScale.
            sc.d_2.e(filledIcon, null, iconWidth, iconScale, iconTint, composer, 25008, 40)
            var outlineIcon = HeartOutlinedIcon.cached
            if (outlineIcon == null) {
                val outlineBuilder = c2.e_2("IcHeartOutlined", 20.0f, 20.0f, 20.0f, 20.0f, 0L, 0, false, 96)
                val outlineFill = w1.r0_2(l0_2.c(0))
                val outlineStroke = w1.r0_2(Color(4278190080L))
                val defaultFillType = h0_2.a
                val heartOutline = vz.a_2.c(13.4f, 1.99f)
                heartOutline.s(4.81f, 4.81f, 4.15f, 1.58f, true)
                heartOutline.w(2.08f, 2.34f, 1.37f, 5.53f, -0.29f, 7.72f)
                heartOutline.s(37.42f, 37.42f, -4.02f, 4.28f, true)
                heartOutline.w(-0.67f, 0.63f, -1.29f, 1.19f, -1.75f, 1.6f)
                heartOutline.C(-0.57f, 0.5f)
                heartOutline.C(-0.17f, 0.15f)
                heartOutline.C(-0.06f, 0.06f)
                heartOutline.C(-0.07f, 0.06f)
                heartOutline.s(0.94f, 0.94f, -0.6f, 0.22f, true)
                heartOutline.w(-0.33f, 0.0f, -0.54f, -0.17f, -0.58f, -0.2f)
                heartOutline.s(1.02f, 1.02f, -0.09f, -0.08f, true)
                heartOutline.C(-0.01f, -0.02f)
                heartOutline.C(-0.06f, -0.05f)
                heartOutline.C(-0.17f, -0.15f)
                heartOutline.C(-0.57f, -0.52f)
                heartOutline.C(-1.76f, -1.62f)
                heartOutline.r(43.18f, 43.18f, 0.0f, true, 2.8f, 11.3f)
                heartOutline.v(1.08f, 9.12f, 0.42f, 5.9f, 2.5f, 3.57f)
                heartOutline.C(0.22f, -0.23f)
                heartOutline.s(4.84f, 4.84f, 3.94f, -1.35f, true)
                heartOutline.w(1.2f, 0.11f, 2.39f, 0.6f, 3.37f, 1.37f)
                heartOutline.w(1.0f, -0.76f, 2.18f, -1.26f, 3.38f, -1.37f)
                heartOutline.u()
                c2.e_2.d(outlineBuilder, heartOutline.r, 0, outlineFill, 1.0f, outlineStroke, 1.0f, 1.9f, 0, 0, 4.0f)
                outlineIcon = outlineBuilder.e()
                HeartOutlinedIcon.cached = outlineIcon
            }
            val outlineWidth = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
            val outlineColor = ThemeColors.iconOutline
            sc.d_2.e(outlineIcon, null, outlineWidth, iconScale, m_2(outlineColor, 5), composer, 25008, 40)
            composer.q(true)
        } else {
            composer.W()
        }
    }
}
