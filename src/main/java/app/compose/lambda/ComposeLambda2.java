/*
 * Re-invocation lambda for the ComboRow composable: called with a Composer, it runs ComboRow again
 * with the captured combo state and dimension tokens. Both $kind branches make the same call, so
 * the kind value does not change behavior.
 */
package app.compose.lambda;

import app.combo.ComboComponentState;
import app.composables.CollectionUtils;
import app.designsystem.tokens.DimensionTokens;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda2 implements Function2 {
    public final int $kind;
    public final ComboComponentState $config;
    public final DimensionTokens $uiState;
    public final int $flags;

    public ComposeLambda2(ComboComponentState comboComponentState, DimensionTokens dimensionTokens, int $flags2, int i) {
        this.$kind = i;
        this.$config = comboComponentState;
        this.$uiState = dimensionTokens;
        this.$flags = $flags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                Composer it = (Composer) obj;
                ((Integer) obj2).intValue();
                // The captured $flags is or-ed with 1 before updateChangedFlags, so the low bit is
                // always set; for example, $flags 6 becomes 7.
                CollectionUtils.ComboRow(this.$config, this.$uiState, it, ComposerUtils.updateChangedFlags(this.$flags | 1));
                return Unit.INSTANCE;
            default:
                Composer it2 = (Composer) obj;
                ((Integer) obj2).intValue();
                CollectionUtils.ComboRow(this.$config, this.$uiState, it2, ComposerUtils.updateChangedFlags(this.$flags | 1));
                return Unit.INSTANCE;
        }
    }
}
