/*
 * Static one-call wrappers around newer Android APIs for a surface view, a surface sync group,
 * activity options, a cursor-anchor builder and grapheme segment finding. Each method forwards its
 * arguments to a single framework call and returns that call's result, if there is one. The
 * methods keep no state, so they can be called in any order.
 */
package platform.compat;

import android.app.ActivityOptions;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;
import android.view.SurfaceView;
import android.view.inputmethod.CursorAnchorInfo;
import android.window.SurfaceSyncGroup;

public abstract class ApiCompat {

    public static void enableSurfaceLifecycle(SurfaceView surface) {
        surface.setSurfaceLifecycle(2);
    }

    public static SurfaceSyncGroup createSurfaceSyncGroup() {
        // Every call builds a new group under the same fixed name.
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }

    public static ActivityOptions allowBackgroundActivityStart(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static void addLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }

    public static GraphemeClusterSegmentFinder createGraphemeSegmentFinder(CharSequence text, TextPaint paint) {
        return new GraphemeClusterSegmentFinder(text, paint);
    }

    /**
     * This is an unchecked cast, so an object of any other type throws ClassCastException at
     * runtime.
     */
    public static SegmentFinder toSegmentFinder(Object finder) {
        return (SegmentFinder) finder;
    }

    public static void doNothing() {}
}
