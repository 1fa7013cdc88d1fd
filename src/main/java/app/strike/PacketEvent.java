package app.strike;

/**
 * How a drill tracks strikes: Idle (no tracking), Enabled (tracking, combo or not) or AfterDelay.
 */
public abstract class PacketEvent {
}
