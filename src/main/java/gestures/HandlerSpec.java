/*
 * Subclass of BleScannerBase with one shared object, instance2, whose provideSpec returns the
 * StateSpecA singleton on every call.
 */
package gestures;

import app.console2.BleScannerBase;

import app.util2.CalendarSessionList;

public final class HandlerSpec extends BleScannerBase {
    public static final HandlerSpec instance2 = new HandlerSpec();

    @Override
    public final CalendarSessionList provideSpec() {
        return StateSpecA.instance;
    }
}
