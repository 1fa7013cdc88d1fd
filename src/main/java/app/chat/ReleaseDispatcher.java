/*
 * Wraps BubbleContent.renderIcon as a two-argument function that captures a panel state and a
 * theme controller, then draws with the composer passed to invoke.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.themes.ThemeController;

public final class ReleaseDispatcher implements Function2 {
    public final int $fallthroughIndex;
    public final LiveWorkoutPlayerPanelState context;
    public final ThemeController handler;

    public ReleaseDispatcher(LiveWorkoutPlayerPanelState context, ThemeController handler, int i, int i2) {
        this.$fallthroughIndex = i2;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object composerRef, Object changedValue) {
        int i = $fallthroughIndex;
        c1.t_2 composer = (c1.t_2)composerRef;
        ((Integer)changedValue).getClass();
        // Both branches make the same renderIcon call with the same flags, so the stored index has
        // no effect on what gets drawn.
        switch (i) {
            case 0: {
                int changedFlags = c1.b_2.D(1);
                BubbleContent.renderIcon(context, handler, composer, changedFlags);
                break;
            }
            default: {
                int changedFlags = c1.b_2.D(1);
                BubbleContent.renderIcon(context, handler, composer, changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
