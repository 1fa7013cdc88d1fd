/*
 * Holds three shared tween specs, all 400 ms with no delay and FastOutSlowIn easing, so fade,
 * slide and scale animations run in step.
 */
package app.fight;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;

public abstract class AnimationSpecs {
    public static final TweenSpec fadeSpec = AnimationSpecKt.tween(400, 0, EasingKt.getFastOutSlowInEasing());
    public static final TweenSpec slideSpec = AnimationSpecKt.tween(400, 0, EasingKt.getFastOutSlowInEasing());
    public static final TweenSpec scaleSpec = AnimationSpecKt.tween(400, 0, EasingKt.getFastOutSlowInEasing());
}
