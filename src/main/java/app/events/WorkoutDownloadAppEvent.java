/*
 * Wraps a WorkoutDownloadEvent so it can travel as an app event. Its equality, hash and text all
 * defer to the wrapped event.
 */
package app.events;

import download.WorkoutDownloadEvent;

public final class WorkoutDownloadAppEvent implements EdgeAdapter {
    /**
     * Must not be null, because equals and hashCode call methods on it directly.
     */
    public final WorkoutDownloadEvent event;

    public WorkoutDownloadAppEvent(WorkoutDownloadEvent event) {
        this.event = event;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof WorkoutDownloadAppEvent) && this.event.equals(((WorkoutDownloadAppEvent) obj).event));
    }

    @Override
    public final int hashCode() {
        return this.event.hashCode();
    }

    public final String toString() {
        return "WorkoutDownloadAppEvent(event=" + this.event + ")";
    }
}
