/*
 * Lets Java code run animatePackedColor by passing the composer itself; TextUnits.color turns the
 * packed target into a Color.
 */
package app.material;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;

/** Compose's colour animation for compiled callers: the target as a packed colour, the composer passed explicitly. */
public final class ColorAnimations {
    private ColorAnimations() {
    }

    public static State<Color> animateColor(long target, AnimationSpec<Color> spec, Composer composer) {
        // 0 is passed as the change flags, so no argument is marked as already known.
        return ColorAnimationKt.animatePackedColor(target, spec, composer, 0);
    }
}
