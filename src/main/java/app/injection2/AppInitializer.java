/*
 * Holds a context and two services and owns its own coroutine scope on the default dispatcher.
 * Construction immediately starts one background job, and retrySessionUpload starts another on the
 * same scope.
 */
package app.injection2;

import android.content.Context;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import app.events.EventDispatcher;
import app.federation.FederationSessionService;

public final class AppInitializer {

    public final Context context;
    public final EventDispatcher settings;
    public final FederationSessionService preferences;
    public final CoroutineScope scope;

    public AppInitializer(Context context, EventDispatcher settings, FederationSessionService preferences) {
        this.context = context;
        this.settings = settings;
        this.preferences = preferences;
        // A fresh Job plus Dispatchers.Default gives this instance its own scope, so its
        // coroutines run on background threads under one shared parent job.
        scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getDefault()));
        // Launching last means the job sees every field already assigned; the lambda gets kind 0
        // here and kind 1 in retrySessionUpload.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionCollectLambda(this, null, /* kind = */ 0));
    }

    /**
     * Uploads the pending sessions again (the retry of the upload-failed notification).
     */
    public final void retrySessionUpload() {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionCollectLambda(this, null, 1));
    }

}
