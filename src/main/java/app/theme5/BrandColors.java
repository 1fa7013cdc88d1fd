/*
 * Five brand colours, each stored as the long form of a Compose Color. They are built once, when
 * the class is first initialised.
 */
package app.theme5;

import androidx.compose.ui.graphics.ColorKt;

public abstract class BrandColors {
    public static final long primary = ColorKt.Color(4280391411L);
    public static final long secondary = ColorKt.Color(4278238420L);
    public static final long tertiary = ColorKt.Color(4283215696L);
    public static final long error = ColorKt.Color(4294940672L);
    public static final long surface = ColorKt.Color(4294198070L);
}
