/*
 * Stores newly received layout coordinates on the captured state and on that state's current
 * layout result. When enabled, it also recomputes the start, end and cursor handle visibility
 * flags, choosing by whether the handle state is Selection or Cursor. It then calls i0.w0.v with
 * the state, measure input and offset mapping. Finally it sends layout, transform and bounds data
 * to the input session, but only if every one of a chain of preconditions holds.
 */
package app.flow

import p2.o2_2

/**
 * Updates the text field state once new layout coordinates are known and, when
 * enabled, refreshes handle visibility and the focused rectangle.
 */
class StateUpdateLambda(
    val viewModel: i0.a1_2,
    val enabled: Boolean,
    val stateHolder: o2_2,
    val selectionTracker: t0.m0_2,
    val measureInput: e3.x_2,
    val textLayout: e3.q,
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any {
        val state = viewModel
        // This holds the visibility holder object itself, not its current value; both handle-state
        // branches below write through it.
        val cursorHandleVisible = state.o
        val coordinates = p as m2.x_2
        // The coordinates are also copied onto the layout result, and the focused-rect step
        // further down reads them back from there as innerCoordinates.
        state.h = coordinates
        val layoutResult = state.d()
        if (layoutResult != null) {
            layoutResult.b = coordinates
        }
        if (enabled) {
            val handleState = state.a()
            val manager: t0.m0_2 = selectionTracker
            val value: e3.x_2 = measureInput
            if (handleState == i0.p0_2.Selection) {
                // The && short-circuits, so stateHolder is cast to p2.w1_2 only when l is true; if
                // that cast runs on a different o2_2 type, it throws ClassCastException.
                if ((state.l.value as Boolean) && (stateHolder as p2.w1_2).a.value as Boolean) {
                    manager.q()
                } else {
                    manager.n()
                }
                val startVisible = sc.c_2.m(manager, true)
                state.m.value = startVisible
                val endVisible = sc.c_2.m(manager, false)
                state.n.value = endVisible
                cursorHandleVisible.value = z2.m0_2.c(value.b)
            } else if (state.a() == i0.p0_2.Cursor) {
                cursorHandleVisible.value = sc.c_2.m(manager, true)
            }
            val offsetMapping: e3.q = textLayout
            // This runs whenever enabled is true, whatever the handle state.
            i0.w0.v(state, value, offsetMapping)
            val currentLayoutResult = state.d()
            if (currentLayoutResult != null) {
                val inputSession = state.e
                // Nothing is sent if any of these fail: there is no session, b() is false, the
                // inner coordinates are missing or l() is false, or there are no decoration
                // coordinates.
                if (inputSession != null && state.b()) {
                    val innerCoordinates = currentLayoutResult.b
                    if (innerCoordinates != null && innerCoordinates.l()) {
                        val decorationCoordinates = currentLayoutResult.c
                        if (decorationCoordinates != null) {
                            val textLayoutResult = currentLayoutResult.a
                            val transform = bz.b_2(6, innerCoordinates)
                            val innerBounds = s8.y0.p(innerCoordinates)
                            val decorationBounds = innerCoordinates.S(decorationCoordinates, false)
                            // Only the session currently held in its owner's a.b reference gets
                            // the update, so a session that has since been replaced is skipped.
                            if (inputSession.a.b.get() == inputSession) {
                                inputSession.b.g(value, offsetMapping, textLayoutResult, transform, innerBounds, decorationBounds)
                            }
                        }
                    }
                }
            }
        }
        return Unit
    }
}
