/*
 * Publishes app events to whoever is collecting eventFlow at that moment. Both send overloads end
 * in dispatch, which launches one coroutine on scope to emit into events. Onboarding guide events
 * are wrapped in OnboardingGuideAppEvent first.
 */
package app.events;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EventDispatcher {
    /**
     * With a SupervisorJob, one failed emit coroutine does not cancel the scope or later launches.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
    /**
     * There is no replay and no buffer, so an event emitted while nothing collects is dropped.
     */
    public final MutableSharedFlow<EdgeAdapter> events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final SharedFlow<EdgeAdapter> eventFlow = FlowKt.asSharedFlow(this.events);

    public final void send(OnboardingGuideEvent onboardingScreensKt) {
        dispatch(new OnboardingGuideAppEvent(onboardingScreensKt));
    }

    /**
     * An event that is already an app event goes out as it is.
     */
    public final void send(EdgeAdapter edgeAdapter) {
        dispatch(edgeAdapter);
    }

    public final void dispatch(EdgeAdapter edgeAdapter) {
        // The event is emitted from a new coroutine, so the caller returns at once and never waits
        // for collectors to take it.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> this.events.emit(edgeAdapter, continuation));
    }
}
