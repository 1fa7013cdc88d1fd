/*
 * No-argument action bound to a WeightProfileViewModel, where kind picks the effect. Kind 0
 * submits the weight, 1 calls runOnMain(null) on the navigation manager, 2 passes an empty string
 * to onWeightChanged, and any other value sets the profile state flow to LoadDone.
 */
package app.profile6;

import app.workout2.LoadDone;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;

public final class ProfileActionInvoker implements Function0 {
    public final int kind;
    public final WeightProfileViewModel owner;

    public ProfileActionInvoker(WeightProfileViewModel weightProfileViewModel, int i) {
        this.kind = i;
        this.owner = weightProfileViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.submitWeight();
                break;
            case 1:
                this.owner.getNavigationManager().runOnMain(null);
                break;
            case 2:
                this.owner.onWeightChanged("");
                break;
            default:
                MutableStateFlow mutableStateFlow = this.owner.getProfileState();
                // Works as a null check, so a null flow throws NullPointerException here before
                // setValue.
                mutableStateFlow.getClass();
                mutableStateFlow.setValue(LoadDone.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
