/*
 * Packs three leaderboard actions into one zero-argument callback. The variant fixed at
 * construction picks the action, and each one runs against the shared LeaderboardViewModel.
 * Variant 0 passes null to the view model's navigation manager through runOnMain. Variant 1 passes
 * an OpponentInfo built from the current pagingResult. Any other variant builds a
 * LeaderboardPageSource.
 */
package app.leaderboard2;

import app.filter.NavigationManager;
import app.flow.SwitchLambda;
import app.leaderboard.LeaderBoardItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DetailsCallback implements Function0 {
    public final int variant;
    public final LeaderboardViewModel viewModel;

    public DetailsCallback(LeaderboardViewModel leaderboardViewModel, int i) {
        this.variant = i;
        this.viewModel = leaderboardViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                LeaderboardViewModel leaderboardViewModel = this.viewModel;

                leaderboardViewModel.navigationManager.runOnMain(null);

                return Unit.INSTANCE;
            case 1:
                LeaderboardViewModel leaderboardViewModel2 = this.viewModel;

                NavigationManager navigationManager = leaderboardViewModel2.navigationManager;
                LeaderBoardItem leaderBoardItem = leaderboardViewModel2.pagingResult;

                // With no pagingResult this falls back to the same runOnMain(null) call that
                // variant 0 makes.
                if (leaderBoardItem == null) {
                    navigationManager.runOnMain(null);
                } else {
                    navigationManager.runOnMain(new OpponentInfo(leaderBoardItem.userId, leaderBoardItem.userName, leaderBoardItem.profileImgUrl, leaderBoardItem.gender, leaderBoardItem.id));
                }

                return Unit.INSTANCE;
            default:

                LeaderboardViewModel leaderboardViewModel3 = this.viewModel;

                // A new page source is built on every invocation, bound to the view model's
                // workout id and workouts service.
                return new LeaderboardPageSource(leaderboardViewModel3.workoutId, leaderboardViewModel3.workoutsService, new SwitchLambda(9, leaderboardViewModel3));
        }
    }
}
