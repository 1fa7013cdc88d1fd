package app.console.setup;

/** HardwareType's companion object; no compiled caller reads a member of it, so it is empty. */
public final class HardwareTypeCompanion {
}
