package slider;

/**
 * One shared instance, created at class load; it carries no state.
 */
public final class DefaultSliderHolder {
    public static final DefaultSliderHolder instance = new DefaultSliderHolder();
}
