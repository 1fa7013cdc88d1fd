/*
 * Composable callback for a WeightProfileViewModel that renders ScreenUtils.ProfileWeightSection
 * when kind is 0 and ScreenUtils.ProfileStateContent for any other kind.
 */
package app.profile6;

import app.network3.ScreenUtils;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileSessionInvoker implements Function2 {
    public final int kind;
    public final WeightProfileViewModel owner;

    public ProfileSessionInvoker(WeightProfileViewModel weightProfileViewModel, int i, int kind) {
        this.kind = kind;
        this.owner = weightProfileViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // The first argument must be an androidx Composer, and the unboxing below needs a non-null
        // Integer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Any kind but 0, such as 1 or -1, takes the ProfileStateContent branch. Both branches
        // pass ComposerUtils.updateChangedFlags(1) in place of the incoming integer.
        switch (i) {
            case 0:
                int changedFlags = ComposerUtils.updateChangedFlags(1);
                ScreenUtils.ProfileWeightSection(this.owner, composer, changedFlags);
                break;
            default:
                int changedFlags2 = ComposerUtils.updateChangedFlags(1);
                ScreenUtils.ProfileStateContent(this.owner, composer, changedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
