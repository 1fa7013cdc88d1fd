/*
 * ProfileMapper subclass whose shared instance answers provideSpec with the StateSpecA singleton,
 * so every caller gets one object.
 */
package gestures;

import app.util2.CalendarSessionList;
import app.util2.ProfileMapper;

public final class ProviderSpecB extends ProfileMapper {
    public static final ProviderSpecB instance = new ProviderSpecB();

    @Override
    public final CalendarSessionList provideSpec() {
        return StateSpecA.instance;
    }
}
