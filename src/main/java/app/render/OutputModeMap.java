package app.render;

import app.output.OutputMode;

/**
 * Maps OutputMode values to switch case numbers.
 */
public abstract class OutputModeMap {
    public static final int[] $SwitchMap$app$output$OutputMode;

    static {
        // The array is sized to the number of OutputMode constants. Any slot not set below stays
        // 0.
        int[] map = new int[OutputMode.values().length];
        try {
            // Reading the constant fails with NoSuchFieldError when it is missing
            OutputMode output = OutputMode.OUTPUT;
            // Index 1 maps to case 1.
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$output$OutputMode = map;
    }
}
