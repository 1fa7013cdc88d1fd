package app.injection2;

import android.content.Context;

import app.async.CoroutineLauncher;
import app.async.Dispatchers;
import app.util2.CalendarSessionList;
import app.events.EventDispatcher;
import app.scope.ScopeHolder;
import app.federation.FederationSessionService;

public final class AppInitializer {

    public final Context context;
    public final EventDispatcher settings;
    public final FederationSessionService preferences;
    public final ScopeHolder scope;

    public AppInitializer(Context context, EventDispatcher settings, FederationSessionService preferences) {
        this.context = context;
        this.settings = settings;
        this.preferences = preferences;
        // A fresh job on the default dispatcher gives this initializer its own scope that others
        // cannot cancel.
        scope = CoroutineLauncher.createScope(CalendarSessionList.plusContext(CoroutineLauncher.createJob(), Dispatchers.DEFAULT));
        // Collection starts right away in the constructor, so the context and services must
        // already be set above.
        CoroutineLauncher.launch(this.scope, null, null, new SessionCollectLambda(this, null, /* kind = */ 0), 3);
    }

}
