/*
 * A composable callback that draws one of three network-screen sections, chosen by the type code:
 * code 0 draws the connection status, code 1 the console header, and any other code the network
 * selection content. Each branch casts the first argument to Composer and passes the view model
 * with change flags derived from 1, then returns Unit.
 */
package app.ui.navigation;

import androidx.compose.runtime.Composer;
import app.runtime.ComposerUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class WorkoutActionLambda implements Function2 {

    public final int type;
    public final NetworkViewModel viewModel;

    public WorkoutActionLambda(NetworkViewModel viewModel, int flags, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The cast happens before the switch, so a non-Composer argument fails for every type.
        switch (this.type) {
            case 0: {
                // Fresh flags from the constant 1 are used in every branch instead of the caller's
                // second argument.
                int changed = ComposerUtils.updateChangedFlags(1);
                WifiScreenComponents.INSTANCE.ConnectionStatus(this.viewModel, composer, changed);
                break;
            }
            case 1: {
                int changed = ComposerUtils.updateChangedFlags(1);
                WifiScreenComponents.INSTANCE.ConsoleHeader(this.viewModel, composer, changed);
                break;
            }
            default: {
                int changed = ComposerUtils.updateChangedFlags(1);
                WifiScreenComponents.INSTANCE.SelectNetworkContent(this.viewModel, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
