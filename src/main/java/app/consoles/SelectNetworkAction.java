/*
 * Binds a ConsoleViewModel to a no-argument action: kind 0 calls the navigation manager's
 * runOnMain with null, any other kind navigates the helper's navigator to the /selectNetwork
 * route.
 */
package app.consoles;

import kotlin.Unit;

import app.filter.NavigationManager;

import app.ui.navigation.SelectNetworkRoute;

import kotlin.jvm.functions.Function0;

public final class SelectNetworkAction implements Function0 {
    public final int kind;
    public final ConsoleViewModel owner;

    public SelectNetworkAction(ConsoleViewModel consoleViewModel, int i) {
        this.kind = i;
        this.owner = consoleViewModel;
    }

    @Override // qx.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ConsoleViewModel consoleViewModel = this.owner;
        switch (this.kind) {
            case 0:
                consoleViewModel.getNavigationManager().runOnMain(null);
                break;
            default:
                // Navigation here goes through getNavigationHelper().navigator, not the
                // NavigationManager that kind 0 uses.
                NavigationManager navController = consoleViewModel.getNavigationHelper().navigator;
                SelectNetworkRoute route = SelectNetworkRoute.INSTANCE;
                navController.navigate("/selectNetwork");
                break;
        }
        return unit;
    }
}
