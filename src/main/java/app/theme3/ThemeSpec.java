/*
 * Declares a theme's fixed values as getters for DefaultTheme to return; it adds nothing to
 * ThemeTypography but these.
 */
package app.theme3;

import app.shape.ThemeShape;

/**
 * The fixed sizes of a theme (DefaultTheme holds the one set); it is the typography part of the
 * theme values that app.drill.ThemeValues hands out.
 */
public interface ThemeSpec extends ThemeTypography {
    /**
     * All getters return int except theme19 (a boolean), theme22 (a ThemeShape) and theme24 (a
     * float).
     */
    int theme1();
    int theme2();
    int theme3();
    int theme4();
    int theme5();
    int theme6();
    int theme7();
    int theme8();
    int theme9();
    int theme10();
    int theme11();
    int theme12();
    int theme13();
    int theme14();
    int theme15();
    int theme16();
    int theme17();
    int theme18();
    boolean theme19();
    int theme20();
    int theme21();
    ThemeShape theme22();
    int theme23();
    float theme24();
    int theme25();
    int theme26();
    int theme27();
    int theme28();
    int theme29();
    int theme30();
    int theme31();
}
