/*
 * Runnable whose work is picked by kind. Kind 0 only reads a static field, kinds 1 and 3 do
 * nothing, and kind 2 walks every registered ComposeHostView while holding the shared list's lock,
 * refreshing its layout-bounds setting and redrawing trees as needed. The two private methods are
 * empty.
 */
package app.scheduling;

import android.os.Build;

import collections.ArrayBuffer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import composeview.ComposeHostView;
import composeview.LayoutBoundsSettings;

import tasks.TaskOwner;

public final class DelayedTask implements Runnable {
    public final int kind;

    public DelayedTask(int kind) {
        this.kind = kind;
    }

    private final void release() {
    }

    private final void reset() {
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Only reads the receiver's static field.
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            }
            case 1:
                break;
            case 2: {
                ArrayBuffer views = ComposeHostView.instances;
                // Holding the list's lock keeps the array and size steady while they are read;
                // count is taken once, so the loop covers exactly the views present at that
                // moment.
                synchronized (views) {
                    int sdk = Build.VERSION.SDK_INT;
                    int index = 0;
                    // Below API 30 each view re-reads the layout-bounds setting; otherwise every tree is invalidated.
                    if (sdk < 30) {
                        Object[] items = views.content;
                        int count = views.size;
                        while (index < count) {
                            Object obj = items[index];
                            ComposeHostView owner = (ComposeHostView) obj;
                            // The old setting is read before it is overwritten so the change can
                            // be detected.
                            boolean showLayoutBounds = owner.getShowLayoutBounds();
                            Class cls = ComposeHostView.reflectedClass;
                            owner.setShowLayoutBounds(LayoutBoundsSettings.isEnabled());
                            // Only a view whose setting actually flipped has its tree invalidated;
                            // false before and true after triggers a redraw, true and true does
                            // not.
                            if (showLayoutBounds != owner.getShowLayoutBounds()) {
                                ComposeHostView.invalidateTree(owner.getRoot());
                            }
                            index++;
                        }
                    } else {
                        Object[] items = views.content;
                        int count = views.size;
                        while (index < count) {
                            ComposeHostView.invalidateTree(((ComposeHostView) items[index]).getRoot());
                            index++;
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * The TaskOwner is not kept; kind 3 matches no case, so run does nothing.
     */
    public DelayedTask(TaskOwner taskOwner) {
        this.kind = 3;
    }
}
