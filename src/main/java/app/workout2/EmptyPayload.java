package app.workout2;

import app.events.SessionEvent;

public final class EmptyPayload extends SessionEvent {
    /**
     * Single shared instance, and the class declares nothing else.
     */
    public static final EmptyPayload INSTANCE = new EmptyPayload();
}
