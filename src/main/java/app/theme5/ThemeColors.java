/*
 * A shared colour palette in which each field is a Compose Color held as a long, fixed once when
 * the class initialises. heartRate gets its value from its own initializer, which runs before the
 * static block because it comes earlier in the text. Every other blank final is assigned in the
 * static block, and the five getters return fields set there.
 */
package app.theme5;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ThemeColors {
    /**
     * Always 0: its only assignment is the first step of the static block.
     */
    public static final int zeroIndex;

    /**
     * Methods may name static fields declared further down; each getter returns the value its
     * field was given in the static block.
     */
    public static long getOutline() { return outline; }
    public static long getOnSurface() { return onSurface; }
    public static long getOnPrimary() { return onPrimary; }
    public static long getSurfaceVariant() { return surfaceVariant; }
    public static long getSurfaceDim() { return surfaceDim; }
    /**
     * Each blank final here must be assigned exactly once in the static block, or the class will
     * not compile.
     */
    public static final long black;
    public static final long white;
    public static final long transparent;
    public static final long blue;
    public static final long green;
    public static final long teal;
    public static final long cyan;
    public static final long pink;
    /** The session details' heart rate line. */
    public static final long heartRate = ColorKt.Color(4293212469L);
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
    /** The grey of lines on a dark surface (the rating sheet's divider in a dark theme). */
    public static final long darkGrey;
    public static final long ivory;
    public static final long ink;
    public static final long fog;
    public static final long steel;
    public static final long overlay;
    public static final long highlight;
    /** The background of light-themed screens such as the achievements list. */
    public static final long lightBackground;
    /** Screen backgrounds and card borders of the light and dark themes (the consoles list). */
    public static final long backgroundLight;
    public static final long backgroundDark;
    public static final long borderLight;
    public static final long borderDark;
    /** The console activation screens: the status icon, the link and the band behind the console's image. */
    public static final long iconTint;
    public static final long textLink;
    public static final long imageBackground;

    static {
        // Runs once, on the class's first use. The assignments may come in any order, since no
        // field reads another.
        zeroIndex = 0;
        // A decimal value above 2147483647 needs the L suffix to be a long literal; without it the
        // line fails to compile.
        black = ColorKt.Color(4278190080L);
        white = ColorKt.Color(4294967295L);
        // A plain int literal, so the Int overload of Color is chosen rather than the Long one.
        transparent = ColorKt.Color(0);
        blue = ColorKt.Color(4279180860L);
        green = ColorKt.Color(4280759375L);
        teal = ColorKt.Color(4281221739L);
        cyan = ColorKt.Color(4282219770L);
        pink = ColorKt.Color(4292295755L);
        amber = ColorKt.Color(4293621120L);
        purple = ColorKt.Color(4289799718L);
        lime = ColorKt.Color(4293281366L);
        orange = ColorKt.Color(4293783794L);
        outline = ColorKt.Color(4292730849L);
        grey = ColorKt.Color(4290034110L);
        // Written in hex. The leading FF byte is the alpha, so this colour is fully opaque.
        darkGrey = ColorKt.Color(0xFF424242L);
        surfaceDim = ColorKt.Color(4287731870L);
        onSurface = ColorKt.Color(4283389276L);
        navy = ColorKt.Color(4281415227L);
        onPrimary = ColorKt.Color(4279506714L);
        slate = ColorKt.Color(4281479732L);
        surfaceVariant = ColorKt.Color(4292994021L);
        rose = ColorKt.Color(4294244084L);
        sky = ColorKt.Color(4289968061L);
        sand = ColorKt.Color(4287007378L);
        mint = ColorKt.Color(4284309093L);
        indigo = ColorKt.Color(4284984831L);
        coral = ColorKt.Color(4294288931L);
        ivory = ColorKt.Color(4290795215L);
        charcoal = ColorKt.Color(4283491266L);
        ink = ColorKt.Color(4283868160L);
        ColorKt.Color(4294959872L);
        fog = ColorKt.Color(4293670197L);
        steel = ColorKt.Color(4283076834L);
        // Another int literal without L, so it takes the Int overload of Color, as transparent
        // does.
        overlay = ColorKt.Color(1712592666);
        highlight = ColorKt.Color(4283476393L);
        // 4294309365 is 0xFFF5F5F5: an opaque light grey.
        lightBackground = ColorKt.Color(4294309365L);
        // Each of these seven hex literals starts with an FF alpha byte, so all of them are fully
        // opaque.
        backgroundLight = ColorKt.Color(0xFFFFFFFFL);
        backgroundDark = ColorKt.Color(0xFF121212L);
        borderLight = ColorKt.Color(0xFFD0D0D0L);
        borderDark = ColorKt.Color(0xFF3A3A3AL);
        iconTint = ColorKt.Color(0xFFE53935L);
        textLink = ColorKt.Color(0xFF1E88E5L);
        imageBackground = ColorKt.Color(0xFFEEEEEEL);
    }
}
