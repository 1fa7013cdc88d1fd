/*
 * Holds the arguments for one of two composable calls and replays them when invoked with a
 * Composer and a boxed integer, returning Unit. The type field, set by whichever constructor ran,
 * picks the call. Type 0 renders a rating section from a rating state, a string and two Function1
 * handlers. Any other type renders a winner scoreboard from two player states, a session store and
 * a panel state. The four Object slots are shared by both shapes, so their runtime types depend on
 * type, while the Function0 callback is passed through in both cases.
 */
package app.feedback;

import app.animation.SessionStore;
import app.panel.PanelState;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui3.CyneNixUiKt;
import app.sessiondetail.WorkoutRatingUiState;
import app.workout2.WorkoutStatsPlayerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeCallback implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Function0 callback;
    /**
     * 0 for the rating section and 1 for the scoreboard; invoke casts first to fourth according to
     * this value, so a mismatch would throw ClassCastException.
     */
    public final int type;

    /**
     * Always builds the scoreboard variant; the panel state goes into the fourth slot, after the
     * callback.
     */
    public ComposeCallback(WorkoutStatsPlayerState workoutStatsPlayerState, WorkoutStatsPlayerState workoutStatsPlayerState2, SessionStore sessionStore, Function0 function0, PanelState panelState, int i) {
        this.type = 1;
        this.first = workoutStatsPlayerState;
        this.second = workoutStatsPlayerState2;
        this.third = sessionStore;
        this.callback = function0;
        this.fourth = panelState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Function0 function0 = this.callback;
        switch (i) {
            case 0:
                WorkoutRatingUiState workoutRatingUiState = (WorkoutRatingUiState) this.first;
                String str = (String) this.second;
                Function1 function1 = (Function1) this.third;
                Function1 function12 = (Function1) this.fourth;
                // The changed flags are fixed per branch rather than taken from the integer
                // argument.
                int flags = ComposerUtils.updateChangedFlags(1);
                RatingComposables.RatingSection(workoutRatingUiState, str, function1, function12, function0, composer, flags);
                break;
            default:
                WorkoutStatsPlayerState workoutStatsPlayerState = (WorkoutStatsPlayerState) this.first;
                WorkoutStatsPlayerState workoutStatsPlayerState2 = (WorkoutStatsPlayerState) this.second;
                SessionStore sessionStore = (SessionStore) this.third;
                PanelState panelState = (PanelState) this.fourth;
                int flags2 = ComposerUtils.updateChangedFlags(577);
                CyneNixUiKt.WinnerScoreboard(workoutStatsPlayerState, workoutStatsPlayerState2, sessionStore, function0, panelState, composer, flags2);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Always builds the rating variant; both Function1 handlers are stored in the third and fourth
     * slots.
     */
    public ComposeCallback(WorkoutRatingUiState workoutRatingUiState, String str, Function1 function1, Function1 function12, Function0 function0, int i) {
        this.type = 0;
        this.first = workoutRatingUiState;
        this.second = str;
        this.third = function1;
        this.fourth = function12;
        this.callback = function0;
    }
}
