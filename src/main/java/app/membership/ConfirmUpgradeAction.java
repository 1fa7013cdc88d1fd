/*
 * Zero-argument callback bound to an AnnualUpgradeViewModel. On the upgrade path it reads the
 * customer id from the current profile's subscription and records a tracking event. It then
 * switches the purchase, title and content-visibility flows to a loading state. Finally it
 * launches a SubscriptionFlow coroutine in the view model's scope, passing the customer id, those
 * three flows and the button-text flow. Both paths return Unit, so callers get no result from
 * either.
 */
package app.membership;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import com.cynenix.android.R;
import com.cynenix.base.model.Subscription;
import com.cynenix.base.model.user.UserProfile;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

/** Kind 0 starts confirming the upgrade of the current subscription;
    any other kind calls the navigation manager. */
public final class ConfirmUpgradeAction implements Function0 {
    public final int kind;
    public final AnnualUpgradeViewModel owner;

    public ConfirmUpgradeAction(AnnualUpgradeViewModel annualUpgradeViewModel, int i) {
        this.kind = i;
        this.owner = annualUpgradeViewModel;
    }

        @Override
        public final Object invoke() {
		// Kind 0 starts the upgrade; every other kind goes back.
		switch (this.kind) {
		    case 0:
                AnnualUpgradeViewModel annualUpgradeViewModel = this.owner;
                MutableStateFlow purchaseState = annualUpgradeViewModel.getPurchaseState();
                MutableStateFlow _buttonTextState = annualUpgradeViewModel.getButtonTextState();
                MutableStateFlow _isContentVisible = annualUpgradeViewModel.isContentVisible();
                MutableStateFlow _titleState = annualUpgradeViewModel.getTitleState();
                // If the profile or its subscription is null, nothing is tracked or changed, and
                // the call still returns Unit.
                UserProfile userProfile = (UserProfile) annualUpgradeViewModel.getUserRepository().getProfile().getValue();
                if (userProfile != null) {
                    Subscription subscription = userProfile.getSubscription();
                    if (subscription != null) {
                        String customerId = subscription.getCustomerId();
                        // The event is recorded before any state flow changes.
                        annualUpgradeViewModel.trackEvent(BotDifficulty.CONFIRMING_UPGRADE);
                        SessionEventHandler sessionEventHandler = SessionEventHandler.LOADING;
                        // Calling getClass on each flow makes a null flow throw
                        // NullPointerException before any value is written.
                        purchaseState.getClass();
                        // Loading state, the confirm title and hidden content are all set before
                        // the coroutine starts, so the screen shows loading while the work runs.
                        purchaseState.setValue(sessionEventHandler);
                        Integer title = R.string.title_confirm_to_save;
                        _titleState.getClass();
                        _titleState.setValue(title);
                        Boolean visible = Boolean.FALSE;
                        _isContentVisible.getClass();
                        _isContentVisible.setValue(visible);
                        // The coroutine runs in the view model's scope with an empty context and
                        // default start, and it receives the same flows, so it can update them
                        // later.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(annualUpgradeViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubscriptionFlow(annualUpgradeViewModel, customerId, purchaseState, _titleState, _buttonTextState, _isContentVisible, null, 0));
                    }
                }
                return Unit.INSTANCE;
            default:
                // Navigation back is requested with a null argument.
                this.owner.getNavigationManager().goBack(null);
                return Unit.INSTANCE;
        }
	}
}
