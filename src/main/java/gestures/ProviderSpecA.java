/*
 * ProfileMapper subclass whose shared instance answers provideSpec with the StateSpecA singleton,
 * so every caller gets one object.
 */
package gestures;

import app.util2.CalendarSessionList;
import app.util2.ProfileMapper;

public final class ProviderSpecA extends ProfileMapper {
    public static final ProviderSpecA instance = new ProviderSpecA();

    @Override
    public final CalendarSessionList provideSpec() {
        return StateSpecA.instance;
    }
}
