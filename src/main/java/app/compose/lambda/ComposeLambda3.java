/*
 * Re-invocation lambda that renders one combo composable with the captured state and tokens. Kinds
 * 0 and 1 call ComboPanel and any other kind calls ComboBanner. It always passes
 * updateChangedFlags(1), since the class keeps no flags from the original call.
 */
package app.compose.lambda;

import app.combo.ComboComponentState;
import app.composables.CollectionUtils;
import app.designsystem.tokens.DimensionTokens;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda3 implements Function2 {
    public final ComboComponentState $config;
    public final int $kind;
    public final DimensionTokens $uiState;

    /**
     * Only the last int becomes $kind, so the order of the two int arguments matters when
     * constructing.
     */
    public ComposeLambda3(ComboComponentState comboComponentState, DimensionTokens dimensionTokens, int i, int i2) {
        this.$kind = i2;
        this.$config = comboComponentState;
        this.$uiState = dimensionTokens;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                Composer it = (Composer) obj;
                ((Integer) obj2).intValue();
                CollectionUtils.ComboPanel(this.$config, this.$uiState, it, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer it2 = (Composer) obj;
                ((Integer) obj2).intValue();
                CollectionUtils.ComboPanel(this.$config, this.$uiState, it2, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Covers kind 2 and any other unlisted value, negatives included.
            default:
                Composer it3 = (Composer) obj;
                ((Integer) obj2).intValue();
                CollectionUtils.ComboBanner(this.$config, this.$uiState, it3, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
