/*
 * Wraps an ActivationViewModel in a no-argument callback whose variant, fixed at construction,
 * picks one of three effects: navigate back, open a fixed members web page through IntentUtil with
 * the view model's application, or start an update. invoke performs that effect and returns
 * Unit.INSTANCE.
 */
package app.account;

import util.IntentUtil;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class AccountLinkAction implements Function0 {
    // Selects which action this callback performs.
    public final int variant;
    public final ActivationViewModel host;

    public AccountLinkAction(ActivationViewModel activationViewModel, int variant) {
        this.variant = variant;
        this.host = activationViewModel;
    }

    /**
     * Variants 0, 1, 4 and 5 call goBack(null) on the view model's navigationManager, and 2 and 6
     * open the web page. Variant 3 and every other value call startUpdate, so variant 9, for
     * example, starts an update.
     */
    @Override
    public final Object invoke() {
        int i = this.variant;
        ActivationViewModel activationViewModel = this.host;
        switch (i) {
            case 0:
                activationViewModel.navigationManager.goBack(null);
                return Unit.INSTANCE;
            case 1:
                activationViewModel.navigationManager.goBack(null);
                return Unit.INSTANCE;
            case 2:
                IntentUtil.openUrl(activationViewModel.application, "https://members.example/");
                return Unit.INSTANCE;
            case 3:
                activationViewModel.startUpdate();
                return Unit.INSTANCE;
            case 4:
                activationViewModel.navigationManager.goBack(null);
                return Unit.INSTANCE;
            case 5:
                activationViewModel.navigationManager.goBack(null);
                return Unit.INSTANCE;
            case 6:
                IntentUtil.openUrl(activationViewModel.application, "https://members.example/");
                return Unit.INSTANCE;
            default:
                activationViewModel.startUpdate();
                return Unit.INSTANCE;
        }
    }
}
