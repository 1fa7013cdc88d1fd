/*
 * No-argument callback that forwards to one TrackerGameContract action picked by the kind code
 * fixed at construction, then returns Unit so it can serve as a Kotlin function value.
 */
package app.events.filter;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final int kind;
    public final TrackerGameContract receiver;

    public ActionInvoker(TrackerGameContract trackerGameContract, int kind) {
        this.kind = kind;
        this.receiver = trackerGameContract;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.receiver.onStart();
                break;
            case 1:
                this.receiver.onTap();
                break;
            case 2:
                this.receiver.onReset();
                break;
            case 3:
                this.receiver.onTick();
                break;
            // Kinds 4 and 5 both pause; any code outside 0 to 6 resets, like kind 2, and onStop
            // and onDispose are never called from here.
            case 4:
                this.receiver.onPause();
                break;
            case 5:
                this.receiver.onPause();
                break;
            case 6:
                this.receiver.onResume();
                break;
            default:
                this.receiver.onReset();
                break;
        }
        return Unit.INSTANCE;
    }
}
