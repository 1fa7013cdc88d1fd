/*
 * A callback that receives a refresh handler and a change event. PropertyRegistry stores these
 * listeners keyed by Class.
 */
package app.text.spans;

import event.ChangeEvent;

import app.transport.RefreshHandler;

public interface ValueListener {
    void onChanged(RefreshHandler handler, ChangeEvent event);
}
