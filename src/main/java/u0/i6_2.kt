/*
 * Composes a two-state control. Function a works out change bits for its arguments and builds or
 * reuses a swipe state p_2 whose anchors come from g6_2 over the pixel value of h. It keeps that
 * state tied to checked through two effects, stacks toggle, minimum-size and drag modifiers, and
 * emits one layout node whose content is drawn by b. b draws a track and a circular thumb, with
 * colors chosen from colors by enabled and checked, and an elevation that depends on interactions
 * collected from interactionSource. Each function ends by storing an f6_2 over its own arguments
 * in the scope returned by composer.u().
 */
package u0

import androidx.compose.material.MinimumInteractiveModifier

abstract class i6_2 {

    companion object {
        @JvmField val a: Float = 34f
        @JvmField val b: Float = 14f
        @JvmField val c: Float = 20f
        @JvmField val d: Float = 24f
        @JvmField val e: Float = 2f
        @JvmField val f: Float = a
        @JvmField val g: Float = c
        /**
         * This is 34 - 20 = 14. a converts it to pixels as the swipe range for the anchors.
         */
        @JvmField val h: Float = f - g
        @JvmField val i: u.u1_2 = u.u1_2(100, null, 6)
        /**
         * This is the thumb elevation used while no interaction is collected; k_2 is used while
         * any is.
         */
        @JvmField val j_2: Float = 1f
        @JvmField val k_2: Float = 6f
        /**
         * This value is converted to pixels and handed to the swipe state through h6_2, which
         * returns it unchanged.
         */
        @JvmField val l: Float = 125f

        @JvmStatic
        fun a(
            checked: Boolean,
            onCheckedChange: ((Any?) -> Any?)?,
            modifier: o1.q,
            enabled: Boolean,
            colors: d2_2,
            composer: c1.t_2,
            changed: Int,
        ) {
            composer.e0(25866825)
            var isEnabled = enabled
            val dirty: Int
            // Bits 1-2 for checked are filled only when the caller left them zero: 4 if
            // composer.g(checked) returns true, else 2.
            if ((changed and 6) == 0) {
                dirty = changed or (if (composer.g(checked)) 4 else 2)
            } else {
                dirty = changed
            }
            // onCheckedChange takes bits 4-5 (32 or 16). OR-ing 0x6d80, which is 0x180 | 0xc00 |
            // 0x6000, always sets bits 7-8, 10-11 and 13-14.
            var dirty2 = (if ((changed and 0x30) == 0) dirty or (if (composer.h(onCheckedChange)) 32 else 16) else dirty) or 0x6d80
            // colors uses bits 16-17, with 131072 when composer.f(colors) is true and 65536
            // otherwise.
            if ((changed and 0x30000) == 0) {
                dirty2 = dirty2 or if (composer.f(colors)) 131072 else 65536
            }
            val resultModifier: o1.q
            // Runs the body unless the composer allows skipping it.
            if (composer.T(dirty2 and 1, (0x12493 and dirty2) != 74898)) {
                composer.Y()
                var baseModifier: o1.q = o1.n_2.a
                // The passed modifier and enabled are kept only when bit 0 of changed is set and
                // composer.C() is false. Otherwise the modifier becomes o1.n_2.a and enabled is
                // forced to true.
                if ((changed and 1) != 0 && !composer.C()) {
                    composer.W()
                    resultModifier = modifier
                } else {
                    resultModifier = baseModifier
                    isEnabled = true
                }
                composer.r()
                composer.c0(-1604939679)
                val remembered = composer.Q()
                val empty = c1.n_2.a
                // When Q returns the c1.n_2.a sentinel, the source is made by vz.a_2.l(composer).
                val interactionSource = (if (remembered === empty) vz.a_2.l(composer) else remembered) as z.i_2
                composer.q(false)
                val density = p2.l1_2.h
                val rangePx = (composer.j(density) as m3.c_2).e0(h)
                var booleanHolder = composer.Q()
                // The holder is created with false and handed to n0 only when Q returns the
                // sentinel.
                if (booleanHolder === empty) {
                    booleanHolder = c1.b_2.u(false)
                    composer.n0(booleanHolder)
                }
                val booleanState = booleanHolder as c1.b1_2
                val limitPx = (composer.j(density) as m3.c_2).e0(l)
                val pxChanged = composer.c(rangePx) or composer.c(limitPx)
                var stateHolder = composer.Q()
                // The swipe state is rebuilt whenever composer.c reports a new range or limit in
                // pixels, so changing the density replaces the state and its anchors.
                if (pxChanged || stateHolder === empty) {
                    val anchors = c2_2.e(g6_2(rangePx))
                    val initial: Boolean = checked
                    val thresholdCallback = j.D
                    val limitProvider = h6_2(limitPx, 0)
                    val confirmCallback = j.r
                    val spec = i
                    val createdState = p_2(initial, thresholdCallback, limitProvider, spec, confirmCallback)
                    // The anchors are assigned before k(initial) is called on the new state.
                    createdState.n.value = anchors
                    createdState.k(initial)
                    composer.n0(createdState)
                    stateHolder = createdState
                }
                val swipeState = stateHolder as p_2
                // Used at the call to b: (dirty2 shr 3) and 0x380 moves bits 10-12 of dirty2 to
                // bits 7-9.
                val dirtyShifted = dirty2 shr 3
                val onCheckedChangeState = c1.b_2.z(onCheckedChange, composer)
                val checkedMask = dirty2 and 0xe
                val checkedState = c1.b_2.z(checked, composer)
                val syncChanged = composer.f(swipeState) or composer.f(checkedState) or composer.f(onCheckedChangeState)
                var syncEffect = composer.Q()
                if (syncChanged || syncEffect === empty) {
                    syncEffect = a1.r_2(swipeState, checkedState, onCheckedChangeState, booleanState, null)
                    composer.n0(syncEffect)
                }
                c1.b_2.f(composer, swipeState, syncEffect as (Any?, Any?) -> Any?)
                val flagValue = booleanState.value as Boolean
                // checkedMask equals 4 either when the caller passed 4 in bits 1-3 or when
                // composer.g(checked) returned true above.
                val keyChanged = (checkedMask == 4) or composer.f(swipeState)
                var keyEffect = composer.Q()
                if (keyChanged || keyEffect === empty) {
                    keyEffect = al.j(checked, swipeState, null, 7)
                    composer.n0(keyEffect)
                }
                // The effect is passed checked and the current flag as its keys.
                c1.b_2.g(checked, flagValue, keyEffect as (Any?, Any?) -> Any?, composer)
                val isRtl = composer.j(p2.l1_2.n) === m3.m_2.Rtl
                // Without onCheckedChange, both the toggle and base modifiers stay o1.n_2.a, so no
                // toggle or minimum-size modifier is added.
                val toggleModifier: o1.q = if (onCheckedChange != null) {
                    androidx.compose.foundation.selection.b_2.b(checked, interactionSource, isEnabled, w2.h_2(2), onCheckedChange)
                } else {
                    baseModifier
                }
                if (onCheckedChange != null) {
                    val minimumSizeLocal = i3.a
                    baseModifier = MinimumInteractiveModifier.a
                }
                // Order matters: the caller's modifier comes first, then the minimum-size
                // modifier, then the toggle.
                val combined = resultModifier.g(baseModifier).g(toggleModifier)
                val orientation = y.t0_2.Horizontal
                // Dragging is passed as enabled only when the control is enabled and has a
                // callback.
                val draggable = isEnabled && onCheckedChange != null
                val layoutModifier = androidx.compose.foundation.layout.d_2.m(
                    androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.d_2.w(
                            y.c0_2.a(
                                combined,
                                swipeState.f,
                                orientation,
                                draggable,
                                interactionSource,
                                false,
                                f_2(swipeState, null, 0),
                                isRtl,
                            ),
                            o1.c_2.u,
                            2,
                        ),
                        e,
                    ),
                )
                val measurePolicy = b0.n_2.d(o1.c_2.q, false)
                val compositeKey = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = o1.a_2.c(composer, layoutModifier)
                val nodeFactory = o2.j.b
                composer.g0()
                // composer.S chooses between k(nodeFactory) and q0() for the node.
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.q0()
                }
                c1.b_2.A(composer, measurePolicy, o2.j.g)
                c1.b_2.A(composer, localMap, o2.j.f)
                val keySetter = o2.j.i
                // The key is written when S is true or when Q differs from the current
                // compositeKey.
                if (composer.S || composer.Q() != compositeKey) {
                    s0.f_2.q(compositeKey, composer, compositeKey, keySetter)
                }
                c1.b_2.A(composer, materialized, o2.j.d)
                // b receives the value held in swipeState.h, not the checked parameter.
                val currentChecked = swipeState.h.value as Boolean
                val swipeStateChanged = composer.f(swipeState)
                var pressCallback = composer.Q()
                if (swipeStateChanged || pressCallback === empty) {
                    pressCallback = l_2(swipeState, 6)
                    composer.n0(pressCallback)
                }
                b(
                    currentChecked,
                    isEnabled,
                    colors,
                    pressCallback as () -> Any?,
                    interactionSource,
                    composer,
                    (dirtyShifted and 0x380) or 6 or ((dirty2 shr 6) and 0x1c00),
                )
                composer.q(true)
            } else {
                composer.W()
                resultModifier = modifier
            }
            val scope = composer.u()
            if (scope != null) {
                // The stored f6_2 captures resultModifier and isEnabled after the overrides above,
                // together with the original changed.
                scope.d = f6_2(checked, onCheckedChange, resultModifier, isEnabled, colors, changed)
            }
        }

        /**
         * Draws the track and thumb for function a. Each argument gets a two-bit slot in dirty:
         * boxScope 4/2, checked 32/16, enabled 256/128, colors 2048/1024, onPress 16384/8192 and
         * interactionSource 131072/65536. A slot is filled only when the caller left it zero.
         */
        @JvmStatic
        fun b(
            checked: Boolean,
            enabled: Boolean,
            colors: d2_2,
            onPress: () -> Any?,
            interactionSource: z.i_2,
            composer: c1.t_2,
            changed: Int,
        ) {
            composer.e0(70908914)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.f(boxScope)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.g(checked)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.g(enabled)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composer.f(colors)) 2048 else 1024
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or if (composer.h(onPress)) 16384 else 8192
            }
            val dirty2 = if ((0x30000 and changed) == 0) dirty or (if (composer.f(interactionSource)) 131072 else 65536) else dirty
            if (composer.T(dirty2 and 1, (dirty2 and 0x12493) != 74898)) {
                var interactionsHolder = composer.Q()
                val empty = c1.n_2.a
                if (interactionsHolder === empty) {
                    interactionsHolder = m1.n_2()
                    composer.n0(interactionsHolder)
                }
                val interactions = interactionsHolder as m1.n_2
                // This is true only when bits 16-18 hold exactly 131072, which is the value for a
                // changed interactionSource.
                val sourceChanged = (dirty2 and 0x70000) == 131072
                var collectEffect = composer.Q()
                if (sourceChanged || collectEffect === empty) {
                    collectEffect = w1_2(interactionSource, interactions, null, 1)
                    composer.n0(collectEffect)
                }
                c1.b_2.f(composer, interactionSource, collectEffect as (Any?, Any?) -> Any?)
                // Raised while any interaction is active.
                val elevation: Float
                // The value is 6 (k_2) while interactions holds anything, else 1 (j_2).
                if (!interactions.isEmpty()) {
                    elevation = k_2
                } else {
                    elevation = j_2
                }
                composer.c0(-1176343362)
                // The choices are: enabled and checked gives b, enabled and unchecked gives d,
                // disabled and checked gives f, disabled and unchecked gives h.
                val trackColor = if (enabled) (if (checked) colors.b else colors.d) else (if (checked) colors.f else colors.h)
                val trackColorState = c1.b_2.z(w1.s_2(trackColor), composer)
                composer.q(false)
                val center = o1.c_2.u
                val modifierCompanion = o1.n_2.a
                val trackModifier = androidx.compose.foundation.layout.d_2.d(boxScope.a(modifierCompanion, center), 1.0f)
                val trackChanged = composer.f(trackColorState)
                var drawTrack = composer.Q()
                if (trackChanged || drawTrack === empty) {
                    drawTrack = p2.n0_2(trackColorState, 1)
                    composer.n0(drawTrack)
                }
                s5.u_2.c(trackModifier, drawTrack as (Any?) -> Any?, composer, 0)
                composer.c0(-66424183)
                // The thumb uses the same table with a, c, e and g.
                val thumbColor = if (enabled) (if (checked) colors.a else colors.c) else (if (checked) colors.e else colors.g)
                val thumbColorState: c1.w2_2 = c1.b_2.z(w1.s_2(thumbColor), composer)
                composer.q(false)
                val elevationOverlay = composer.j(s2.a) as a2_2?
                val absoluteElevation = (composer.j(s2.b) as m3.f_2).q + elevation
                val resolvedThumbColor: Long
                // The overlay is applied only when w1.s_2.c returns true for the thumb color and
                // m1_2.a's k(), and an overlay object exists.
                if (w1.s_2.c((thumbColorState.value as w1.s_2).a, (composer.j(m1_2.a) as k1_2).k()) && elevationOverlay != null) {
                    composer.c0(1478495731)
                    resolvedThumbColor = elevationOverlay.a((thumbColorState.value as w1.s_2).a, absoluteElevation, composer, 0)
                    composer.q(false)
                } else {
                    composer.c0(1478584670)
                    composer.q(false)
                    resolvedThumbColor = (thumbColorState.value as w1.s_2).a
                }
                val animatedThumbColor = t.r0_2.a(resolvedThumbColor, null, null, composer, 0, 14)
                val thumbAligned = boxScope.a(modifierCompanion, o1.c_2.t)
                // This is true only when bits 13-15 hold exactly 16384, the value for a changed
                // onPress.
                val onPressChanged = (dirty2 and 0xe000) == 16384
                var offsetCallback = composer.Q()
                if (onPressChanged || offsetCallback === empty) {
                    offsetCallback = z3_2(1, onPress)
                    composer.n0(offsetCallback)
                }
                // The thumb is aligned with o1.c_2.t and offset through offsetCallback. It takes
                // an indication built from d (24) and is finally sized by d_2.l with c (20).
                val thumbModifier = androidx.compose.foundation.layout.d_2.l(
                    androidx.compose.foundation.c_2.a(
                        androidx.compose.foundation.layout.a_2.h(thumbAligned, offsetCallback as (Any?) -> Any?),
                        interactionSource,
                        b5_2.a(d, 4, 0L, false),
                    ),
                    c,
                )
                val circle = h0.f_2.a
                // The thumb box receives the elevation, the animated color and the circle shape.
                b0.c_2.b(
                    composer,
                    androidx.compose.foundation.a_2.b(
                        sd.h_2.j(thumbModifier, elevation, circle, 24),
                        (animatedThumbColor.value as w1.s_2).a,
                        circle,
                    ),
                )
            } else {
                composer.W()
            }
            val scope = composer.u()
            if (scope != null) {
                // Unlike a, the stored f6_2 captures b's six arguments, including onPress and
                // interactionSource.
                scope.d = f6_2(checked, enabled, colors, onPress, interactionSource, changed)
            }
        }
    }
}
