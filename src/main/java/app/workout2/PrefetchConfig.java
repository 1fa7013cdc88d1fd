package app.workout2;

import app.events.SessionEvent;

/**
 * Adds no members to SessionEvent, so only its type sets it apart.
 */
public final class PrefetchConfig extends SessionEvent {
}
