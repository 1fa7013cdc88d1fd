package app.status;

/**
 * Whether a drill screen element is shown: DefaultStatus (shown) or StatusNone (hidden).
 */
public abstract class StatusOption {
}
