/*
 * Wraps one of three composable calls as a two-argument function so it can be invoked again later
 * with a Composer. The constructor captures two content arguments, a boolean, and the changed and
 * default flag ints. invoke casts the captured objects to the types the selected composable
 * expects and calls it, then returns Unit.INSTANCE.
 */
package workout.music;

import base.Unit;

import app.fitness.ui.CardState;
import app.achievements.ui.UiComponentsKt;

import app.fitness.ui.WorkoutCardKt;

import functions.Function1;
import functions.Function2;

import runtime.Composer;
import app.runtime.ComposerUtils;

import app.workout.state.TrainerCardState;

// Restart lambda for composables; switchId selects which content is recomposed.
public final class DispatchLambda implements Function2 {
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final int changed;
    public final int defaults;
    public final int switchId;

    /**
     * Sets switchId to 1, so this constructor always builds the VideoListItem variant, with typed
     * arguments.
     */
    public DispatchLambda(CardState cardStateValue, Function1 cardStateChanged, boolean flag, int changed, int defaults) {
        this.switchId = 1;
        this.first = cardStateValue;
        this.second = cardStateChanged;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * General form. first and second must match the types cast in invoke for the chosen switchId,
     * otherwise invoke throws ClassCastException.
     */
    public DispatchLambda(Object first, boolean flag, Object second, int changed, int defaults, int switchId) {
        this.switchId = switchId;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The captured changed flags get their lowest bit set through i | 1 before
        // ComposerUtils.updateChangedFlags is applied.
        int i = this.changed;
        switch (this.switchId) {
            case 0: {
                Composer p0_composer = (Composer) p0;
                // Argument order differs between cases: here and in default, flag comes before
                // second, but VideoListItem takes flag after second.
                WorkoutMusicComposablesKt.WorkoutMusicContent((WorkoutMusicState) this.first, this.flag, (WorkoutMusicStyle) this.second, p0_composer, ComposerUtils.updateChangedFlags(i | 1), this.defaults);
                p0 = Unit.INSTANCE;
                break;
            }
            case 1: {
                Composer p0_composer = (Composer) p0;
                UiComponentsKt.VideoListItem((CardState) this.first, (Function1) this.second, this.flag, p0_composer, ComposerUtils.updateChangedFlags(i | 1), this.defaults);
                p0 = Unit.INSTANCE;
                break;
            }
            // Any switchId other than 0 or 1 lands here and renders WorkoutCard.
            default: {
                Composer p0_composer = (Composer) p0;
                WorkoutCardKt.WorkoutCard((TrainerCardState) this.first, this.flag, (Function1) this.second, p0_composer, ComposerUtils.updateChangedFlags(i | 1), this.defaults);
                p0 = Unit.INSTANCE;
                break;
            }
        }
        return p0;
    }
}
