package app.membership;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import com.cynenix.android.R;
import com.cynenix.base.model.Subscription;
import com.cynenix.base.model.user.UserProfile;

import p00.d0_2;

import kotlin.jvm.functions.Function0;

import s00.o1_2;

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
		// Kind 0 starts the upgrade; every other kind navigates with a null target.
		switch (this.kind) {
		    case 0:
                AnnualUpgradeViewModel annualUpgradeViewModel = this.owner;
                o1_2 purchaseState = annualUpgradeViewModel.purchaseState;
                o1_2 _buttonTextState = annualUpgradeViewModel.buttonTextState;
                o1_2 _isContentVisible = annualUpgradeViewModel.isContentVisible;
                o1_2 _titleState = annualUpgradeViewModel.titleState;
                UserProfile userProfile = (UserProfile) annualUpgradeViewModel.userRepository.profile.getValue();
                // Without a profile or subscription nothing happens and Unit is still returned.
                if (userProfile != null) {
                    Subscription subscription = userProfile.subscription;
                    if (subscription != null) {
                        String customerId = subscription.customerId;
                        // The confirming event is tracked before any state changes.
                        annualUpgradeViewModel.trackEvent(BotDifficulty.CONFIRMING_UPGRADE);
                        SessionEventHandler sessionEventHandler = SessionEventHandler.LOADING;
                        // getClass stands as an explicit null check on each state holder before
                        // writing it.
                        purchaseState.getClass();
                        // Purchase state goes to loading first, then title is set and content
                        // hidden, before the coroutine starts.
                        purchaseState.l(null, sessionEventHandler);
                        Integer title = R.string.title_confirm_to_save;
                        _titleState.getClass();
                        _titleState.l(null, title);
                        Boolean visible = Boolean.FALSE;
                        _isContentVisible.getClass();
                        _isContentVisible.l(null, visible);
                        // The flow gets the customer id and all four state holders so it can
                        // update them when the purchase finishes; the final 3 marks both omitted
                        // launch arguments as defaults.
                        d0_2.y(ViewModelKt.getViewModelScope(annualUpgradeViewModel), null, null, new SubscriptionFlow(annualUpgradeViewModel, customerId, purchaseState, _titleState, _buttonTextState, _isContentVisible, null, 0), 3);
                    }
                }
                return Unit.INSTANCE;
            default:
                this.owner.navigationManager.navigate(null);
                return Unit.INSTANCE;
        }
	}
}
