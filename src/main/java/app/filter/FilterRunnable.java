/*
 * Runs one navigation request on a NavController: it first trims the back stack, then navigates to
 * the route held in query. The route is checked against the prefixes in the NavigationManager's
 * tabRoutes. A match together with exactMatch pops one more entry and navigates with
 * NavigationBuilderLambda options; otherwise NavigateOptionsLambda carries label and hasExtra.
 */
package app.filter;

import app.navigation.NavigateOptionsLambda;

import androidx.navigation.NavController;

import java.util.List;

import kotlin.text.StringsKt;

public final class FilterRunnable implements Runnable {
    public final /* synthetic */ boolean hasCount;

    public final /* synthetic */ NavController presenter;

    public final /* synthetic */ boolean closeFirst;

    public final /* synthetic */ NavigationManager filter;

    public final /* synthetic */ boolean exactMatch;

    public final /* synthetic */ String query;

    public final /* synthetic */ String label;

    public final /* synthetic */ boolean hasExtra;

    public FilterRunnable(boolean closeFirst, NavController presenter,
                              boolean hasCount, NavigationManager filter,
                              boolean exactMatch, String query,
                              String label, boolean hasExtra) {
        this.closeFirst = closeFirst;
        this.presenter = presenter;
        this.hasCount = hasCount;
        this.filter = filter;
        this.exactMatch = exactMatch;
        this.query = query;
        this.label = label;
        this.hasExtra = hasExtra;
    }

    @Override
    public final void run() {
        // closeFirst takes priority over hasCount: with closeFirst set, one pop is made for each
        // entry the back stack held before the loop, because size is read once and does not shrink
        // as entries go.
        boolean popAll = closeFirst;
        NavController navigationHost = presenter;
        if (popAll) {
            int size = navigationHost.getCurrentBackStack().getValue().size();
            for (int i=0 ; i<size; i++)
                navigationHost.popBackStack();
        } else if (hasCount) {
            navigationHost.popBackStack();
        }

        List<String> list = filter.tabRoutes;
        String workoutPlanId = query;
        boolean isInWorkoutPlan = false;
        // An empty tabRoutes skips the scan and leaves the flag false, so the call falls to the
        // plain navigate branch.
        if (list == null || !list.isEmpty()) {
            for (String step : list) {
                // The prefix test is case-sensitive: with tabRoutes ["home", "plans"], the route
                // "plans/42" matches but "Plans/42" does not.
                if (StringsKt.startsWith(workoutPlanId, step, false)) {
                    isInWorkoutPlan = true;
                    break;
                }
            }
        }

        if (exactMatch && isInWorkoutPlan) {
            navigationHost.popBackStack();
            navigationHost.navigate(workoutPlanId, (kotlin.jvm.functions.Function1) new NavigationBuilderLambda(2));
        } else {
            navigationHost.navigate(workoutPlanId, new NavigateOptionsLambda(label, hasExtra, 1));
        }
    }
}
