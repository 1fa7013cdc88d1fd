/*
 * A single shared instance; the private constructor prevents any other.
 */
package app.shape;

/**
 * The one shape of DefaultTheme (theme22); one shared instance.
 */
public final class ThemeShape {
    public static final ThemeShape instance = new ThemeShape();

    private ThemeShape() {
    }
}
