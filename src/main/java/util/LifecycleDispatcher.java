package util;

import analytics.CustomNamedEvent;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import app.analytics.AppAnalytics;
import app.analytics.LifecycleSwitchMap;

import java.util.ArrayList;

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
                final m8.f_2 holder = (m8.f_2) this.target;
                // The target state is recorded even when holder.c is null, but entries are updated
                // only when it is set.
                holder.r = event.getTargetState();
                if (holder.c != null) {
                    // Iterates over the collection returned by u1 for holder.f rather than
                    // holder.f itself.
                    for (final j8.k entry : (ArrayList<j8.k>) bx.p_2.u1(holder.f)) {
                        entry.getClass();
                        final m8.c_2 stateHolder = entry.x;
                        stateHolder.getClass();
                        stateHolder.a.t = event.getTargetState();
                        stateHolder.d = event.getTargetState();
                        stateHolder.b();
                    }
                }
                break;
            default:
                v8.a_2 visibility = (v8.a_2) this.target;
                // Only ON_START and ON_STOP change visibility; other events keep the last value.
                if (event == Lifecycle.Event.ON_START) {
                    visibility.h = true;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    visibility.h = false;
                }
                break;
        }
    }

}
