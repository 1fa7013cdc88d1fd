/*
 * Snaps once scrolling comes to rest, but only if the list actually moved since the last snap.
 * onScrolled records that movement and onScrollStateChanged uses it up.
 */
package app.delivery.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateListener extends ConsoleConnectionRepository {
    public final SnapController snapController;
    public boolean scrolled;

    public ScrollStateListener(SnapController snapController) {
        this.snapController = snapController;
        this.scrolled = false;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 0 means the scroll has stopped. The flag is cleared before snapping, so each run
        // of movement triggers one snap.
        if (newState == 0 && this.scrolled) {
            this.scrolled = false;
            this.snapController.snapToTarget();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A zero-distance callback does not count as movement.
        if (dx == 0 && dy == 0) {
            return;
        }
        this.scrolled = true;
    }
}
