/*
 * Holds the arguments for one of two deferred calls and makes that call when invoke runs. The
 * constructor used sets mode: the eight-parameter one sets mode 0, and invoke forwards to
 * AppHelpers.RoundScoreTable; the seven-parameter one sets mode 1, and invoke forwards to
 * SessionSelectionDialog.Content. The fields first to fourth are plain Object slots whose types
 * depend on mode. invoke casts them back to the types the matching constructor stored, so a
 * mismatched mode would fail with ClassCastException.
 */
package app.animation;

import ax.b0_2;

import app.runtime.b_2;
import app.runtime.t_2;

import app.workout2.WorkoutStatsPlayerState;
import app.workout2.SessionSelection;

import app.util.AppHelpers;
import app.ui.helpers.SessionSelectionDialog;

import qx.a_2;
import qx.n_2;

public final class DualModeLambda implements n_2 {
    /**
     * Fixed at 0 or 1 by the constructor; invoke sends every value other than 0 to the mode 1
     * branch.
     */
    public final int mode;
    public final int flags;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean selected;
    public final boolean dismissible;
    public final Object fourth;

    /**
     * Mode 0 layout: first and second hold the two players, third the settings and fourth the
     * continuation, and flags is later passed to RoundScoreTable as given.
     */
    public DualModeLambda(
            int updatedFlags,
            WorkoutStatsPlayerState firstPlayer,
            WorkoutStatsPlayerState secondPlayer,
            LiveSettingsState settings,
            boolean sel,
            boolean dis,
            SetupUpdateContinuation continuation,
            int ignoredBits
    ) {
        this.mode = 0;
        this.flags = updatedFlags;
        this.first = firstPlayer;
        this.second = secondPlayer;
        this.third = settings;
        this.selected = sel;
        this.dismissible = dis;
        this.fourth = continuation;
    }

    /**
     * Mode 1 layout: the callbacks go to first, third and fourth, with the selection in second;
     * includeAll is kept in the field named dismissible and reaches Content as its second
     * argument.
     */
    public DualModeLambda(
            boolean selected,
            boolean includeAll,
            a_2 onDismiss,
            SessionSelection selection,
            a_2 onCancel,
            a_2 onConfirm,
            int changedBits
    ) {
        this.mode = 1;
        this.selected = selected;
        this.dismissible = includeAll;
        this.first = onDismiss;
        this.second = selection;
        this.third = onCancel;
        this.fourth = onConfirm;
        this.flags = changedBits;
    }

    @Override
    public Object invoke(Object composer, Object changedBits) {
        switch (mode) {
            case 0:
                // This branch passes flags unchanged and uses the fixed b_2.D(577) as its last
                // argument, rather than a value derived from flags.
                AppHelpers.RoundScoreTable(
                        flags,
                        (WorkoutStatsPlayerState) first,
                        (WorkoutStatsPlayerState) second,
                        (LiveSettingsState) third,
                        selected,
                        dismissible,
                        (SetupUpdateContinuation) fourth,
                        (t_2) composer,
                        b_2.D(577)
                );
                break;

            default: // mode == 1
                ((Integer) changedBits).getClass();
                SessionSelectionDialog.Content(
                        selected,
                        dismissible,
                        (a_2) first,
                        (SessionSelection) second,
                        (a_2) third,
                        (a_2) fourth,
                        (t_2) composer,
                        b_2.D(flags | 1)
                );
                break;
        }

        // Both branches return the same b0_2.a value, so callers get no result from the forwarded
        // call.
        return b0_2.a;
    }
}
