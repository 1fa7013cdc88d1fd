/*
 * Flow collector that turns each emitted subscription value into a PaywallState, using the owner's
 * featureManager, and offers it to the owner's accessFlow. Kind 0 accepts ConsoleSubscription
 * values, and any other kind accepts Subscription values.
 */
package app.injection2;

import app.core.Unit;
import app.flow.Flow2;
import app.flow.MutableStateFlow;
import app.paywall.PaywallState;
import app.status.UiHelpersKt;
import app.subscription.ConsoleSubscription;
import com.cynenix.base.model.Subscription;
import kotlin.coroutines.Continuation;

public final class SubscriptionEmitter implements Flow2 {
    public final int kind;
    public final ProfileStateHolder owner;

    public SubscriptionEmitter(ProfileStateHolder owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = null;
        switch (kind) {
            case 0:
                ConsoleSubscription consoleSubscription = (ConsoleSubscription) obj;
                MutableStateFlow mutableStateFlow = this.owner.accessFlow;
                ProfileStateHolder profileStateHolder = this.owner;
                PaywallState paywallStatus = UiHelpersKt.createPaywallStatus(profileStateHolder.featureManager, consoleSubscription);
                // compareAndSet with an expected null stores the status only while accessFlow
                // holds null, so the first status wins and later emissions are dropped unless the
                // flow is set back to null.
                mutableStateFlow.compareAndSet(null, paywallStatus);
                unit = Unit.INSTANCE;
                break;
            default:
                Subscription subscription = (Subscription) obj;
                MutableStateFlow mutableStateFlow2 = this.owner.accessFlow;
                ProfileStateHolder profileStateHolder2 = this.owner;
                // The same compare-and-set rule as kind 0 applies; only the status builder
                // differs.
                PaywallState paywallStatusFromSubscription = UiHelpersKt.createPaywallStatusFromSubscription(profileStateHolder2.featureManager, subscription);
                mutableStateFlow2.compareAndSet(null, paywallStatusFromSubscription);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
