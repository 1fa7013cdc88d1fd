/*
 * SyncState variant holding one name string; equals is not overridden, so equality is by identity.
 */
package app.heartrate2;

public final class TaggedName extends SyncState {
    public final String name;

    public TaggedName(String name) {
        this.name = name;
    }
}
