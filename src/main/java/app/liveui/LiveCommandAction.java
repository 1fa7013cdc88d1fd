/*
 * Composable callback that draws a calendar session row through CalendarSessionList.render, using
 * values captured at construction.
 */
package app.liveui;

import app.runtime.ComposeContext;
import app.runtime.ComposerUtils;
import app.util2.CalendarSessionList;

import core.VoidResult;

import functions.Callback2;

import ui.Modifier;

public final class LiveCommandAction implements Callback2 {
    public final Modifier afternoonRouteModifierState; public final String arrivalDate; public final String enabled;
    public final float fontSizeScale; public final String isChecked;
    public final boolean onFood3Swipe; public final int onItemAction;
    public final int tipActions;
    public LiveCommandAction(Modifier modifier, String arrivalDate, String text, float fontSizeScale, String isChecked, boolean onFood3Swipe, int onItemAction,
                             int tipActions) {
        // The text constructor argument is kept in the field enabled and passed as render's third
        // argument.
        afternoonRouteModifierState = modifier; this.arrivalDate = arrivalDate; enabled = text;
        this.fontSizeScale = fontSizeScale; this.isChecked = isChecked; this.onFood3Swipe = onFood3Swipe; this.onItemAction = onItemAction; this.tipActions = tipActions;
    }
    @Override
    public final Object invoke(Object onStartNavigation, Object toDate) {
        ComposeContext BellScreen = (ComposeContext) onStartNavigation;
        ((Integer) toDate).getClass(); int flags = ComposerUtils.updateFlags(onItemAction | 1);
        // onItemAction with bit 0 forced on becomes the flags, so 2 becomes 3. tipActions is
        // passed unchanged after the flags.
        CalendarSessionList.render(afternoonRouteModifierState, arrivalDate, enabled, fontSizeScale, isChecked, onFood3Swipe, BellScreen, flags, tipActions);
        return VoidResult.INSTANCE;
    }
}
