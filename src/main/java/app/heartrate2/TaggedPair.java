/*
 * SyncState variant holding a key string and a value string, both set once in the constructor.
 */
package app.heartrate2;

public final class TaggedPair extends SyncState {
    public final String key;
    public final String value;

    public TaggedPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
