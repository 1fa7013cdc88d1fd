/*
 * Pairs an AppComponent state with whether scrolling is vertical; both are final.
 */
package app.lazylist;

public final class ScrollConfig {
    public final AppComponent state;
    public final boolean isVertical;

    public ScrollConfig(AppComponent state, boolean isVertical) {
        this.state = state;
        this.isVertical = isVertical;
    }
}
