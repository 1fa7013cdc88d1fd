package app.theme5;

import w1.l0_2;

public abstract class GradientColors {
    /**
     * Only start and end are kept as fields.
     */
    public static final long start;
    public static final long end;

    static {
        l0_2.e(4283491266L);
        start = l0_2.e(4291491564L);
        l0_2.e(4280775008L);
        l0_2.e(4292297981L);
        end = l0_2.e(4294917180L);
        l0_2.e(4283076834L);
    }
}
