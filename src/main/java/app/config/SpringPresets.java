/*
 * Creates five shared LambdaHolder instances once at class load. Each wraps a DestinationRenderer
 * with its own variant, 3 through 7, a false flag and its own fixed int key. Callers reuse these
 * fields rather than building new holders.
 */
package app.config;

import app.animation.layers.DestinationRenderer;

import composables.LambdaHolder;

public abstract class SpringPresets {
    public static final LambdaHolder addPauseCounterActivityPermission;
    public static final LambdaHolder bounceSpring;
    public static final LambdaHolder fadeSpring;
    public static final LambdaHolder pulseSpring;
    public static final LambdaHolder slideSpring;

    static {
        pulseSpring = new LambdaHolder(new DestinationRenderer(3), false, -383699295);
        bounceSpring = new LambdaHolder(new DestinationRenderer(4), false, -1248445622);
        fadeSpring = new LambdaHolder(new DestinationRenderer(5), false, 1104343209);
        slideSpring = new LambdaHolder(new DestinationRenderer(6), false, -837835256);
        addPauseCounterActivityPermission = new LambdaHolder(new DestinationRenderer(7), false, 546034598);
    }
}
