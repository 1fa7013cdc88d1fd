package app.partner.workout;

import androidx.compose.runtime.Composer;

import app.console2.BleScannerBase;
import app.runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda; index 0 draws the partner selection screen and any other index draws the
 * confirm button.
 */
public final class FenroTraStateHandler implements Function2 {
    public final int index;
    public final FenroTraViewModel owner;

    public FenroTraStateHandler(FenroTraViewModel owner, int flags, int index) {
        super();
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int value = this.index;
        ((Number)changed).intValue();
        if(value != 0) {
            value = ComposerUtils.updateChangedFlags(1);
            BleScannerBase.renderConfirmButton(this.owner, ((Composer)composer), value);
        }
        else {
            value = ComposerUtils.updateChangedFlags(1);
            BleScannerBase.partnerSelectionScreen(this.owner, ((Composer)composer), value);
        }

        return Unit.INSTANCE;
    }
}
