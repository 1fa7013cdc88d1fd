/*
 * Wraps seven BubbleContent render calls as a single two-argument function. The constructor
 * captures a panel state, an achievement repository, a theme controller and a selector index. Each
 * invoke passes those captured values, together with the composer it receives, to the render
 * method that the index picks. The index is final, so an instance makes the same render call every
 * time it is invoked.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.themes.ThemeController;

import app.achievements.AchievementRepository;

public final class DispatchFunction implements Function2 {
    /**
     * Picks the render call in invoke. Values 0 to 5 each map to one method, and any other value,
     * negative ones included, falls through to renderBadge.
     */
    public final int $fallthroughIndex;
    public final LiveWorkoutPlayerPanelState context;
    public final AchievementRepository repository;
    public final ThemeController handler;

    public DispatchFunction(LiveWorkoutPlayerPanelState context, AchievementRepository repository, ThemeController handler, int i, int i2) {
        this.$fallthroughIndex = i2;
        this.context = context;
        this.repository = repository;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object composerRef, Object changedValue) {
        int i = $fallthroughIndex;
        c1.t_2 composer = (c1.t_2)composerRef;
        ((Integer)changedValue).getClass();
        switch (i) {
            case 0: {
                int changedFlags = c1.b_2.D(1);
                BubbleContent.renderBubble(context, repository, handler, composer, changedFlags);
                break;
            }
            case 1: {
                int changedFlags = c1.b_2.D(1);
                BubbleContent.renderTextRow(context, repository, handler, composer, changedFlags);
                break;
            }
            case 2: {
                // This is the only branch that passes 49 to c1.b_2.D; every other branch passes 1.
                int changedFlags = c1.b_2.D(49);
                BubbleContent.renderAnimatedBubble(context, repository, handler, composer, changedFlags);
                break;
            }
            case 3: {
                int changedFlags = c1.b_2.D(1);
                BubbleContent.renderContentRow(context, repository, handler, composer, changedFlags);
                break;
            }
            case 4: {
                int changedFlags = c1.b_2.D(1);
                BubbleContent.renderSideMarker(context, repository, handler, composer, changedFlags);
                break;
            }
            case 5: {
                int changedFlags = c1.b_2.D(1);
                BubbleContent.renderActionRow(context, repository, handler, composer, changedFlags);
                break;
            }
            default: {
                int changedFlags = c1.b_2.D(1);
                BubbleContent.renderBadge(context, repository, handler, composer, changedFlags);
                break;
            }
        }
        // Returns Unit because Function2 must return an object; the caller gets no result from
        // rendering.
        return Unit.INSTANCE;
    }
}
