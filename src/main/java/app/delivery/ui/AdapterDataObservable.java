/*
 * Observable that reports whether at least one observer is registered.
 */
package app.delivery.ui;

import android.database.Observable;

public final class AdapterDataObservable extends Observable {
    public final boolean hasObservers() {
        return !mObservers.isEmpty();
    }
}
