package app.theme5;

import w1.l0_2;

/**
 * Shared palette. Most colours are opaque ARGB values; transparent and overlay are built from ints
 * instead.
 */
public abstract class ThemeColors {
    public static final int zeroIndex;

    /**
     * Getters expose the same values as the public fields.
     */
    public static long getOutline() { return outline; }
    public static long getOnSurface() { return onSurface; }
    public static long getOnPrimary() { return onPrimary; }
    public static long getSurfaceVariant() { return surfaceVariant; }
    public static long getSurfaceDim() { return surfaceDim; }
    public static final long black;
    public static final long white;
    public static final long transparent;
    public static final long blue;
    public static final long green;
    public static final long teal;
    public static final long cyan;
    public static final long pink;
    public static final long amber;
    public static final long purple;
    public static final long lime;
    public static final long orange;
    public static final long outline;
    public static final long onSurface;
    public static final long onPrimary;
    public static final long surfaceVariant;
    public static final long surfaceDim;
    public static final long navy;
    public static final long slate;
    public static final long charcoal;
    public static final long rose;
    public static final long sky;
    public static final long sand;
    public static final long mint;
    public static final long indigo;
    public static final long coral;
    public static final long grey;
    public static final long ivory;
    public static final long ink;
    public static final long fog;
    public static final long steel;
    public static final long overlay;
    public static final long highlight;

    static {
        zeroIndex = 0;
        // 4278190080 is 0xFF000000: full alpha with zero red, green and blue.
        black = l0_2.e(4278190080L);
        // 4294967295 is 0xFFFFFFFF: every channel is at its maximum.
        white = l0_2.e(4294967295L);
        // Built with c from an int rather than e, so the alpha byte comes from the int itself.
        transparent = l0_2.c(0);
        blue = l0_2.e(4279180860L);
        green = l0_2.e(4280759375L);
        teal = l0_2.e(4281221739L);
        cyan = l0_2.e(4282219770L);
        pink = l0_2.e(4292295755L);
        amber = l0_2.e(4293621120L);
        purple = l0_2.e(4289799718L);
        lime = l0_2.e(4293281366L);
        orange = l0_2.e(4293783794L);
        outline = l0_2.e(4292730849L);
        grey = l0_2.e(4290034110L);
        surfaceDim = l0_2.e(4287731870L);
        onSurface = l0_2.e(4283389276L);
        navy = l0_2.e(4281415227L);
        onPrimary = l0_2.e(4279506714L);
        slate = l0_2.e(4281479732L);
        surfaceVariant = l0_2.e(4292994021L);
        rose = l0_2.e(4294244084L);
        sky = l0_2.e(4289968061L);
        sand = l0_2.e(4287007378L);
        mint = l0_2.e(4284309093L);
        indigo = l0_2.e(4284984831L);
        coral = l0_2.e(4294288931L);
        ivory = l0_2.e(4290795215L);
        charcoal = l0_2.e(4283491266L);
        ink = l0_2.e(4283868160L);
        l0_2.e(4294959872L);
        fog = l0_2.e(4293670197L);
        steel = l0_2.e(4283076834L);
        // Also built with c, so its alpha differs from the opaque colours above.
        overlay = l0_2.c(1712592666);
        highlight = l0_2.e(4283476393L);
    }
}
