/*
 * Reacts only to ON_STOP: it calls onPause on the view held by viewHolder when that view is a
 * GLSurfaceView, then calls W(false) on playerHolder cast to b6.i0_2.
 */
package util;

import android.opengl.GLSurfaceView;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import i8.c0_2;

import app.ui.util.n0_2;

public final class LifecycleStopObserver implements LifecycleEventObserver {
    /**
     * Both holders are public and may be null; each is checked on its own, so either one alone is
     * still handled.
     */
    public c0_2 viewHolder;

    public n0_2 playerHolder;

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP) {
            View view;
            if (viewHolder != null) {
                view = viewHolder.t;
                if (view instanceof GLSurfaceView) {
                    ((GLSurfaceView)view).onPause();
                }
            }
            if (playerHolder != null) {
                ((b6.i0_2) (s5.e_2) playerHolder).W(false);
            }
        }
    }
}
