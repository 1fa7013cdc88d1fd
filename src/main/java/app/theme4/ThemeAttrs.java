/*
 * Holds one shared array of twelve attribute resource ids, filled when the class loads.
 */
package app.theme4;

public abstract class ThemeAttrs {
    // Styleable attribute resource ids.
    public static final int[] ATTRS = { 16842948, 16842987, 16842993, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969231, 2130969579, 2130969656, 2130969667 };
}
