package util;

import analytics.CustomNamedEvent;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import app.analytics.AppAnalytics;
import app.analytics.LifecycleSwitchMap;


/**
 * Routes lifecycle events to one of four targets chosen by caseIndex; the cast of target must
 * match that index.
 */
public final class LifecycleDispatcher implements LifecycleEventObserver {
    public final int caseIndex;
    public final Object target;

    public LifecycleDispatcher(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.caseIndex) {
            case 0:
                ((kotlin.jvm.functions.Function1) this.target).invoke(event);
                break;
            case 1:
                AppAnalytics appAnalytics = (AppAnalytics) this.target;
                // Only events the switch map labels 1 or 2 are tracked; all others are ignored.
                switch(LifecycleSwitchMap.$SwitchMap$androidx$lifecycle$Lifecycle$Event[event.ordinal()]) {
                    case 1:
                        // The timestamp is set before the open event is tracked.
                        appAnalytics.lastTimestamp = System.currentTimeMillis();
                        appAnalytics.track(new CustomNamedEvent("Application Opened"));
                        break;
                    case 2:
                        appAnalytics.track(new CustomNamedEvent("Application Backgrounded"));
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                // NavController's host lifecycle observer (navigation-runtime).
                final NavController holder = (NavController) this.target;
                // The target state is recorded even when the back stack is empty, but entries are
                // updated only when there are some.
                holder.setHostLifecycleState$navigation_runtime_release(event.getTargetState());
                if (!holder.getCurrentBackStack().getValue().isEmpty()) {
                    // Iterates over the back stack's published copy rather than the queue itself.
                    for (final NavBackStackEntry entry : holder.getCurrentBackStack().getValue()) {
                        entry.handleLifecycleEvent(event);
                    }
                }
                break;
            default:
                // Kinds above 2 were another library's observer; that library registers its own.
                break;
        }
    }

}
