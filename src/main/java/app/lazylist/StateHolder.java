/*
 * Wraps a single AppComponent state in a final field.
 */
package app.lazylist;

public final class StateHolder {
    public final AppComponent state;

    public StateHolder(AppComponent state) {
        this.state = state;
    }
}
