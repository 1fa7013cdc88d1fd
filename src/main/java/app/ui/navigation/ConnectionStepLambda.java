/*
 * Turns a no-argument callback into a network-screen step chosen by the type code. Codes 0 and
 * above 2 both call runOnMain(null) on the navigation manager. Code 1 navigates to the ethernet
 * connection route, and code 2 starts a Wi-Fi scan. Every path returns Unit.
 */
package app.ui.navigation;

import app.filter.NavigationManager;
import app.setup.EthernetSetupScreen;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ConnectionStepLambda implements Function0 {

    public final int type;
    public final NetworkViewModel viewModel;

    public ConnectionStepLambda(NetworkViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.viewModel.navigationManager.runOnMain(null);
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                NavigationManager navigationManager = this.viewModel.navigationManager;
                EthernetSetupScreen ethernetSetupScreen = EthernetSetupScreen.INSTANCE;
                // The route is a fixed absolute path, so it must match the path the ethernet setup
                // screen is registered under.
                navigationManager.navigate("/ethernetConnection");
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 2:
                // The scan is started on the view model itself, not through the navigation
                // manager.
                this.viewModel.startWifiScan();
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            default:
                this.viewModel.navigationManager.runOnMain(null);
                Unit unit4 = Unit.INSTANCE;
                return unit4;
        }
    }
}
