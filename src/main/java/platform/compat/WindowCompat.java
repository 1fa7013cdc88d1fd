/*
 * Static wrappers that construct window insets animation objects, set insets for a type mask on a
 * WindowInsets builder, and create a media route discovery preference builder. The two empty
 * methods do nothing when called.
 */
package platform.compat;

import android.graphics.Insets;
import android.media.RouteDiscoveryPreference;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import mp.w0;

public abstract class WindowCompat {

    public static void doNothingFirst() {}
    public static void doNothingSecond() {}

    public static WindowInsetsAnimation.Bounds createInsetsBounds(Insets lower, Insets upper) {
        // lower and upper are the two insets bounds the animation moves between.
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }

    public static RouteDiscoveryPreference.Builder createDiscoveryPreferenceBuilder(w0 features) {
        // The false argument leaves active scanning off.
        return new RouteDiscoveryPreference.Builder(features, false);
    }

    public static void setInsetsAt(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static WindowInsetsAnimation createInsetsAnimation(int typeMask, Interpolator interpolator, long duration) {
        // The framework takes this duration in milliseconds.
        return new WindowInsetsAnimation(typeMask, interpolator, duration);
    }
}
