/*
 * A composable callback that stores the settings of one labeled text field: tag, elevation,
 * content flow, click handler, start and end padding, leading icon and flags. When invoked, it
 * forwards all of them, together with the given composer, to ComposeScreens.labeledTextField. Each
 * field is final, so every invocation renders with the same inputs.
 */
package app.profile4;

import lang.Unit;

import unit.Dp;

import app.runtime.Composer;
import app.runtime.ComposerUtils;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import flow.StateFlow;

public final class ProfileSection implements Function2 {
    public final String tag;
    public final float elevation;
    public final StateFlow content;
    public final Function1 onClick;
    public final Dp startPadding;
    public final Dp endPadding;
    public final Function0 leadingIcon;
    public final int flags;

    /**
     * The int before flags is not stored. flags is kept and passed unchanged as the last argument
     * of labeledTextField.
     */
    public ProfileSection(String tag, float elevation, StateFlow content,
                          Function1 onClick, Dp startPadding, Dp endPadding,
                          Function0 leadingIcon, int unused, int flags) {
        this.tag = tag;
        this.elevation = elevation;
        this.content = content;
        this.onClick = onClick;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.leadingIcon = leadingIcon;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer c0 = (Composer) value;
        int c = (Integer) changed;
        // The callee receives the result of updateChangedFlags(221233), not the changed value
        // passed to invoke.
        int newChanged = ComposerUtils.updateChangedFlags(221233);
        ComposeScreens.labeledTextField(tag, elevation, content, onClick, startPadding, endPadding,
                leadingIcon, c0, newChanged, flags);
        return Unit.INSTANCE;
    }
}
