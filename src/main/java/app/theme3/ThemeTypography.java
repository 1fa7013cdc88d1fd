package app.theme3;

/**
 * The typography part of a screen's theme values (app.drill.ThemeValues.typography()); ThemeSpec
 * declares its sizes.
 */
public interface ThemeTypography {
}
