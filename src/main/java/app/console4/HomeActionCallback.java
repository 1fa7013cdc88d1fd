/*
 * Home screen actions selected by kind, run on a ConsoleState that must be a HomeViewModel. They
 * cover connection checks, membership, loading toggles and navigation, plus the handlers for the
 * console-detected and update prompts. Every kind returns Unit, and a state of any other class
 * fails the cast with ClassCastException.
 */
package app.console4;

import analytics.NativeNavigationAnalyticsEvent;
import billing.SubscriptionStatus;
import com.cynenix.base.model.Subscription;
import com.cynenix.base.model.user.UserProfile;
import console.ConsoleService;
import app.console3.PunchTutorialPrefs;
import app.navigation2.CourseListRoute;
import app.filter.NavigationManager;
import navigation2.NavigationHelper;
import app.ui.navigation.SelectNetworkRoute;
import ax.Unit;
import qx.Function0;

public final class HomeActionCallback implements Function0 {
    public final int kind;
    public final ConsoleState state;

    public HomeActionCallback(ConsoleState consoleState, int kind) {
        this.kind = kind;
        this.state = consoleState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        SubscriptionStatus status = null;
        Unit unit = Unit.INSTANCE;
        ConsoleState consoleState = this.state;
        switch (kind) {
            case 0:
                ((HomeViewModel) consoleState).consoleBluetoothHandler.resolveBlocking();
                return unit;
            case 1:
                HomeViewModel homeViewModel = (HomeViewModel) consoleState;
                NavigationHelper navigationHelper = homeViewModel.navigationHelper;
                boolean isGen2 = homeViewModel.gen2Util.isGen2();
                // The subscription status stays null when there is no profile or no subscription,
                // and openMembership then receives null.
                UserProfile userProfile = (UserProfile) homeViewModel.userRepository.userProfile.getValue();
                if (userProfile != null) {
                    Subscription subscription = userProfile.subscription;
                    status = subscription != null ? subscription.status : null;
                }
                navigationHelper.openMembership(isGen2, status);
                return unit;
            case 2:
                ((HomeViewModel) consoleState).setLoading(true);
                return unit;
            case 3:
                ((HomeViewModel) consoleState).setLoading(false);
                return unit;
            case 4:
                ((HomeViewModel) consoleState).navigationHelper.openLanveLin();
                return unit;
            case 5:
                HomeViewModel homeViewModel2 = (HomeViewModel) consoleState;
                // openLanveLin runs only when nothing blocks, meaning all permissions are granted
                // and Bluetooth is enabled; otherwise the dialog shown by resolveBlocking takes
                // over.
                if (!homeViewModel2.consoleBluetoothHandler.resolveBlocking()) {
                    homeViewModel2.navigationHelper.openLanveLin();
                }
                return unit;
            case 6:
                NavigationManager.navigate(((HomeViewModel) consoleState).navigationManager, CourseListRoute.route, null, 62);
                return unit;
            case 7:
                HomeViewModel homeViewModel3 = (HomeViewModel) consoleState;
                // Kind 7 confirms the console-detected prompt in this order: record the event, set
                // the annual-upgrade flag, clear pending navigation, then navigate to
                // /selectNetwork.
                homeViewModel3.analytics.track(new NativeNavigationAnalyticsEvent("consoleConnect", null, null, 1000, 52));
                PunchTutorialPrefs punchTutorialPrefs = homeViewModel3.consoleStorage;
                // KEY_SHOULD_PRESENT_ANNUAL_UPGRADE is set to true only while
                // KEY_WAS_ANNUAL_UPGRADE_PRESENTED is false or absent; once that key is true, this
                // flag is left unchanged.
                if (!punchTutorialPrefs.getPreferences().getBoolean("KEY_WAS_ANNUAL_UPGRADE_PRESENTED", false)) {
                    punchTutorialPrefs.getPreferences().edit().putBoolean("KEY_SHOULD_PRESENT_ANNUAL_UPGRADE", true).apply();
                }
                homeViewModel3.navigationManager.clearPending();
                NavigationManager navigationManager = homeViewModel3.navigationHelper.navigationManager;
                SelectNetworkRoute selectNetworkRoute = SelectNetworkRoute.INSTANCE;
                NavigationManager.navigate(navigationManager, "/selectNetwork", null, 62);
                return unit;
            // Kind 8 dismisses the same prompt: it records the same event and clears pending
            // navigation, with no navigation after.
            case 8:
                HomeViewModel homeViewModel4 = (HomeViewModel) consoleState;
                homeViewModel4.analytics.track(new NativeNavigationAnalyticsEvent("consoleConnect", null, null, 1000, 52));
                homeViewModel4.navigationManager.clearPending();
                return unit;
            case 9:
                HomeViewModel homeViewModel5 = (HomeViewModel) consoleState;
                // Kind 9 confirms the update prompt: it clears pending navigation, calls
                // checkOtaUpdate, then calls openLanveLin.
                homeViewModel5.navigationManager.clearPending();
                ((ConsoleService) homeViewModel5.consoleService).checkOtaUpdate();
                homeViewModel5.navigationHelper.openLanveLin();
                return unit;
            // Kind 10, and any kind not listed above, only clears pending navigation.
            default:
                ((HomeViewModel) consoleState).navigationManager.clearPending();
                return unit;
        }
    }
}
