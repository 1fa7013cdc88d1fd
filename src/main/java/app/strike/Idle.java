/*
 * A stateless PacketEvent with a shared INSTANCE. Without an equals override, instances compare by
 * identity.
 */
package app.strike;

public final class Idle extends PacketEvent {
    public static final Idle INSTANCE = new Idle();

    public Idle() {
    }
}
