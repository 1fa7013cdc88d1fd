/*
 * Wraps one of two NotificationController actions as a no-argument function. Index 0 dispatches
 * null through the controller's dispatcher, and any other index calls refresh.
 */
package app.notify;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshAction implements Function0 {
    public final int $fallthroughIndex;
    public final NotificationController owner;

    public RefreshAction(NotificationController controller, int i) {
        this.$fallthroughIndex = i;
        this.owner = controller;
    }

    @Override
    public final Object invoke() {
        // The index is fixed per instance, so each RefreshAction runs the same one of the two
        // actions every time.
        switch ($fallthroughIndex) {
            case 0: {
                owner.dispatcher.dispatch(null);
                break;
            }
            default: {
                owner.refresh();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
