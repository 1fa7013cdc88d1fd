/*
 * Two shared dialog outcomes, confirm and cancel, typed as TrackerGameEvent values.
 */
package app.events;

import events.TrackerGameEvent;

public final class DialogAction extends TrackerGameEvent {
    public static final DialogAction confirm = new DialogAction();
    public static final DialogAction cancel = new DialogAction();
}
