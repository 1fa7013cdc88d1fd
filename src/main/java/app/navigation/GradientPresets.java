/*
 * Holds six shared ComposableLambda constants, which the static initializer creates once when the
 * class is first loaded. Each wraps a PresetContent with its own index and gets a distinct fixed
 * integer and a false flag.
 */
package app.navigation;

import app.runtime.internal.ComposableLambda;

public abstract class GradientPresets {
    public static final ComposableLambda gradientPreset1;
    public static final ComposableLambda gradientPreset2;
    public static final ComposableLambda gradientPreset3;
    public static final ComposableLambda gradientPreset4;
    public static final ComposableLambda gradientPreset5;
    public static final ComposableLambda gradientPreset6;

    static {
        PresetContent c = new PresetContent(0);
        // Preset numbers run one above the PresetContent index: gradientPreset1 wraps
        // PresetContent(0) and gradientPreset6 wraps PresetContent(5).
        gradientPreset1 = new ComposableLambda(c, false, -918226179);
        PresetContent c2 = new PresetContent(1);
        gradientPreset2 = new ComposableLambda(c2, false, -185658380);
        PresetContent c3 = new PresetContent(2);
        gradientPreset3 = new ComposableLambda(c3, false, -1469569547);
        PresetContent c4 = new PresetContent(3);
        gradientPreset4 = new ComposableLambda(c4, false, 1541486582);
        PresetContent c5 = new PresetContent(4);
        gradientPreset5 = new ComposableLambda(c5, false, 257575415);
        PresetContent c6 = new PresetContent(5);
        gradientPreset6 = new ComposableLambda(c6, false, -1026335752);
    }
}
