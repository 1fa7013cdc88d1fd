package app.theme5;

import w1.l0_2;

/**
 * Brand colours, each built from a packed 32-bit ARGB value whose top byte 0xFF makes it opaque.
 */
public abstract class BrandColors {
    public static final long primary = l0_2.e(4280391411L);
    public static final long secondary = l0_2.e(4278238420L);
    public static final long tertiary = l0_2.e(4283215696L);
    public static final long error = l0_2.e(4294940672L);
    public static final long surface = l0_2.e(4294198070L);
}
