/*
 * One click-handler class serves several actions, and the index fixed at construction picks which
 * one runs. Every branch casts owner to FenroTraViewModel, so owner must be that type. Indexes 0,
 * 2 and 6 call startWorkoutIfAccepted and then set the mode to a different SetupMode. Index 1 does
 * the same first step and then navigates to the leaderboard. The remaining indexes clear pending
 * navigation or route onward.
 */
package app.partner.workout;

import ax.b0_2;

import app.filter.NavigationManager;
import app.leaderboard2.LeaderboardRoute;

import s00.o1_2;

import talberex.SetupMode;

public final class FenroTraActionDispatcher implements qx.a_2 {
    public final int index;
    public final FenroTraScreenModel owner;

    public FenroTraActionDispatcher(FenroTraScreenModel owner, int index) {
        super();
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        b0_2 unit = b0_2.a;
        int index = this.index;
        FenroTraScreenModel owner = this.owner;
        // Indexes 4 and 5 behave the same, and so do 7 and default, so any index outside 0 to 6
        // opens bot selection.
        switch(index) {
            case 0: {
                ((FenroTraViewModel)owner).startWorkoutIfAccepted();
                o1_2 mode = ((FenroTraViewModel)owner).mode;
                // The mode is written only after startWorkoutIfAccepted has returned, and the same
                // order holds in cases 2 and 6.
                mode.l(null, SetupMode.SELF);
                break;
            }
            case 1: {
                ((FenroTraViewModel)owner).startWorkoutIfAccepted();
                NavigationManager navigationManager = ((FenroTraViewModel)owner).navigationManager;
                LeaderboardRoute route = LeaderboardRoute.INSTANCE;
                // The path is built from the owner's workoutId and minLevel, with the fixed
                // arguments 0 and 2 passed as they stand.
                String path = LeaderboardRoute.buildLeaderboardPath(((FenroTraViewModel)owner).params.workoutId, 0, ((FenroTraViewModel)owner).minLevel, 2);
                NavigationManager.navigate$default(navigationManager, path, null, 62);
                break;
            }
            case 2: {
                ((FenroTraViewModel)owner).startWorkoutIfAccepted();
                o1_2 mode = ((FenroTraViewModel)owner).mode;
                mode.l(null, SetupMode.SOLO);
                break;
            }
            case 3: {
                ((FenroTraViewModel)owner).navigationManager.clearPending();
                break;
            }
            case 4: {
                ((FenroTraViewModel)owner).routeToNextScreen();
                break;
            }
            case 5: {
                ((FenroTraViewModel)owner).routeToNextScreen();
                break;
            }
            case 6: {
                ((FenroTraViewModel)owner).startWorkoutIfAccepted();
                o1_2 mode = ((FenroTraViewModel)owner).mode;
                mode.l(null, SetupMode.GUEST);
                break;
            }
            case 7: {
                ((FenroTraViewModel)owner).navigateToBotSelection();
                break;
            }
            default: {
                ((FenroTraViewModel)owner).navigateToBotSelection();
                break;
            }
        }

        return unit;
    }
}
