/*
 * Builds composable lambdas once, in the static initializer. Each wraps a dispatcher, renderer or
 * switch lambda, with false as the second argument and a fixed integer key.
 */
package app.welcome;

import app.animation.layers.DestinationRenderer;

import app.profile2.SwitchLambda;

import app.screen.ComposeLambdaDispatcher;

import lambdas.ComposableLambda;

public abstract class MotionSpecs {

    public static final int STATE_NONE = 0;
    public static final int STATE_IDLE = 0;
    public static final ComposableLambda dispatcherLambda;
    public static final ComposableLambda rendererLambda;

    static {
        // Created during class initialization, so every read of this field returns the same
        // instance.
        dispatcherLambda = new ComposableLambda(
                new ComposeLambdaDispatcher(16),
                false,
                -253201001
        );
        rendererLambda = new ComposableLambda(
                new DestinationRenderer(8),
                false,
                -1047402873
        );
        new ComposableLambda(
                new SwitchLambda(15),
                false,
                1436756697
        );
    }
}
