/*
 * A composable callback that draws the Wi-Fi content for its view model, passing the float
 * captured at construction. It casts the first argument to Composer and passes change flags
 * derived from 1.
 */
package app.ui.navigation;

import androidx.compose.runtime.Composer;
import app.runtime.ComposerUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class PowerLambda implements Function2 {

    public final NetworkViewModel viewModel;
    public final float x;

    public PowerLambda(NetworkViewModel networkViewModel, float f, int i) {
        this.viewModel = networkViewModel;
        this.x = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The caller's second argument is not used; the flags are always derived from the constant
        // 1.
        int changed = ComposerUtils.updateChangedFlags(1);
        WifiScreenComponents.INSTANCE.WifiContent(this.viewModel, this.x, composer, changed);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
